/*
 * Holds one consult session as a row of the consult_session table, mapped through xUtils
 * annotations. It links a buyer, a seller and the current user to one house resource, and keeps a
 * copy of that listing's details. Fields marked @Transient are never stored. The getters for
 * buyer, seller, house area and the description fall back to DAO lookups by the stored ids when
 * those fields are unset. The lookup result is returned but not kept, so each such call queries
 * again. Unread counts are never stored and are read from ConsultDao on every call.
 * ConsultRemindFragment edits the remark.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

import com.galravia.houseproperty.potato.DataModel;
import com.galravia.houseproperty.potato.housearea.HouseArea;
import com.galravia.houseproperty.potato.housearea.HouseAreaDao;
import com.galravia.houseproperty.potato.houseresource.HouseResourceDescription;
import com.galravia.houseproperty.potato.houseresource.HouseResourceDescriptionDao;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.util.List;

/**
 * Implements DataModel. The class holds no logic beyond the getter fallbacks and the unread
 * counters.
 */
@Table(name="consult_session")
public class ConsultSession  implements DataModel{
		
		@Id(column="id")
		@NoAutoIncrement
		private long id;
		/**
		 * Stored only as an id. getHouseArea resolves it through HouseAreaDao when no HouseArea
		 * object has been set.
		 */
		@Column(column="houseAreaId")
		private int houseAreaId;
		@Column(column="cityName")
		private String cityName;
		
		/**
		 * The id of the user who owns this session view. buyerId and sellerId are the two parties,
		 * and each is resolved lazily by its getter.
		 */
		@Column(column="userId")
		private int userId;
		@Column(column="buyerId")
		private int buyerId;
		@Column(column="sellerId")
		private int sellerId;
	
		@Column(column="defaultPic")
		private String defaultPic;
		/**
		 * Held as one String column, separate from transientHouseResourcePictureList, which is
		 * never stored.
		 */
		@Column(column="housePictureList")
		private String housePictureList;
		
		@Column(column="listedPrice")
		private int listedPrice;
		@Column(column="size")
		private double size;
		@Column(column="address")
		private String address;
		
		@Column(column="houseShapeAddress")
		private String houseShapeAddress;
		
		/**
		 * A long here, but getHouseResourceDescriptionExtra narrows it to int for the local
		 * lookup.
		 */
		@Column(column="houseResourceId")
		private long houseResourceId;
	
		@Column(column="star")
		private int star;
		
		@Column(column="lastConsultTime")
		private long lastConsultTime;
		
		/**
		 * Boxed Integer and Boolean columns can be null, so "not set" is kept apart from 0 or
		 * false. Primitive columns such as hallCount read 0 when unset.
		 */
		@Column(column="housePropertyNature")
		private Integer  housePropertyNature;
		@Column(column="housePaymentType")
		private Integer housePaymentType;
		
		@Column(column="houseStructure")
		private Integer houseStructure;
		
		@Column(column="hallCount")
		private int  hallCount;
		
		@Column(column="roomCount")
		private int roomCount;
		
		@Column(column="floorPosition")
		private String floorPosition;
		
		@Column(column="totalFloorCount")
		private int totalFloorCount;
		
		@Column(column="buildYear")
		private int buildYear;
		
		@Column(column="washRoomCount")
		private int washRoomCount;
		
		@Column(column="extraHouseSize")
		private double extraHouseSize;
		
		@Column(column="houseOrientation")
		private Integer houseOrientation;
		
		@Column(column="isOnly")
		private Boolean isOnly;
		
		@Column(column="livingStatus")
		private Integer livingStatus;
		
		@Column(column="decorateInfo")
		private Integer decorateInfo;
		
		@Column(column="hasElevator")
		private Boolean hasElevator;
		
		@Column(column="floorHouseholdCount")
		private int floorHouseholdCount;
		
		@Column(column="elevatorCount")
		private int elevatorCount;
		
		@Column(column="parkingInfo")
		private Integer parkingInfo;
		
		@Column(column="listedNum")
		private String listedNum;
		
		@Column(column="exceedFiveYear")
		private Boolean exceedFiveYear;
		
		@Column(column="houseDescription")
		private String houseDescription;
		
		@Column(column="receiveVisitTimeWorkingDay")
		private String receiveVisitTimeWorkingDay;
		
		@Column(column="receiveVisitTimeNoWorkingDay")
		private String receiveVisitTimeNoWorkingDay;
		
		/**
		 * Free text that ConsultRemindFragment loads into its field and sends through
		 * ConsultManager. When it is blank, the fragment opens the keyboard.
		 */
		@Column(column="remark")
		private String remark;
		
		@Transient
		private boolean[] visitimeCheckedItems;
		
		
		@Transient
		private List<HouseResourcePicture> transientHouseResourcePictureList;
	
		@Transient
		private boolean isContactForVisitor;
		
		@Transient
		private HouseArea houseArea;
		
		@Transient
		private UserInfo buyer;
		
		@Transient
		private UserInfo seller;
		
		/**
		 * Unlike buyer and seller, this field has no lookup fallback. getUserInfo returns null
		 * unless setUserInfo was called.
		 */
		@Transient
		private UserInfo userInfo;
		
		@Transient
		private HouseResourceDescription houseResourceDescription;
		
		
		public String getAddress() {
			return address;
		}


		public int getBuildYear() {
			return buildYear;
		}



		/**
		 * Returns the set buyer if present. Otherwise it asks UserDao for buyerId on each call,
		 * without storing the result.
		 */
		public UserInfo getBuyer() {
			return buyer==null?new UserDao().findUserById(buyerId):buyer;
		}



		public int getBuyerId() {
			return buyerId;
		}



		/**
		 * Asks ConsultDao on every call, keyed by this session's id and buyerId, so the number
		 * reflects the database at call time.
		 */
		public int getBuyerUnReadCount() {
			ConsultDao consultDao=new ConsultDao();
			return  consultDao.getNoReadMessageCountForBuyer(id,buyerId);
		}

		



		public String getCityName() {
			return cityName;
		}

		public Integer getDecorateInfo() {
			return decorateInfo;
		}



		public String getDefaultPic() {
			return defaultPic;
		}



		public int getElevatorCount() {
			return elevatorCount;
		}



		public Boolean getExceedFiveYear() {
			return exceedFiveYear;
		}



		public double getExtraHouseSize() {
			return extraHouseSize;
		}



		public int getFloorHouseholdCount() {
			return floorHouseholdCount;
		}



		public String getFloorPosition() {
			return floorPosition;
		}



		public int getHallCount() {
			return hallCount;
		}



		public Boolean getHasElevator() {
			return hasElevator;
		}

		/**
		 * Falls back to HouseAreaDao.getLocalAreaById(houseAreaId) on each call while no HouseArea
		 * has been set. The result is not cached.
		 */
		public HouseArea getHouseArea() {
			return houseArea==null?new HouseAreaDao().getLocalAreaById(houseAreaId):houseArea;
		}

		

		public int getHouseAreaId() {
			return houseAreaId;
		}



		public String getHouseDescription() {
			return houseDescription;
		}



		public Integer getHouseOrientation() {
			return houseOrientation;
		}



		public Integer getHousePaymentType() {
			return housePaymentType;
		}



		public String getHousePictureList() {
			return housePictureList;
		}



		public Integer getHousePropertyNature() {
			return housePropertyNature;
		}


		/**
		 * Never returns null. It returns the set description, or a local lookup, or a new empty
		 * one that carries only the house id.
		 */
		public HouseResourceDescription getHouseResourceDescriptionExtra(){
			HouseResourceDescription resourceDescription=houseResourceDescription;
			// Checks the field, not the local copy. A lookup result is returned but not saved, so
			// the next call looks it up again.
			if(houseResourceDescription==null){
				 HouseResourceDescriptionDao houseResourceDescriptionDao=new HouseResourceDescriptionDao();
				 // The (int) cast keeps the low 32 bits. For example, a houseResourceId of
				 // 4294967301 is looked up as 5.
				 resourceDescription=houseResourceDescriptionDao.getLocalUserHouseById((int)houseResourceId);
				 // If nothing is stored locally, for example for id 42, a blank description is
				 // built with setHouseId(42), so callers can still read the id.
				 if(resourceDescription==null){
					 resourceDescription=new HouseResourceDescription();
					 resourceDescription.setHouseId(houseResourceId);
				 }
			}
			return resourceDescription;
		}

		public long getHouseResourceId() {
			return houseResourceId;
		}



		public String getHouseShapeAddress() {
			return houseShapeAddress;
		}



		public Integer getHouseStructure() {
			return houseStructure;
		}



		public long getId() {
			return id;
		}



		public Boolean getIsOnly() {
			return isOnly;
		}



		public long getLastConsultTime() {
			return lastConsultTime;
		}



		public String getListedNum() {
			return listedNum;
		}



		public int getListedPrice() {
			return listedPrice;
		}



		public Integer getLivingStatus() {
			return livingStatus;
		}



		public Integer getParkingInfo() {
			return parkingInfo;
		}



		public String getReceiveVisitTimeNoWorkingDay() {
			return receiveVisitTimeNoWorkingDay;
		}



		public String getReceiveVisitTimeWorkingDay() {
			return receiveVisitTimeWorkingDay;
		}



		public String getRemark() {
			return remark;
		}



		public int getRoomCount() {
			return roomCount;
		}



		/**
		 * Same fallback as getBuyer: it queries UserDao by sellerId on each call while no seller
		 * object has been set.
		 */
		public UserInfo getSeller() {
			return seller==null?new UserDao().findUserById(sellerId):seller;
		}



		public int getSellerId() {
			return sellerId;
		}

		/**
		 * Counts the seller side through ConsultDao by session id and sellerId. It is never
		 * cached.
		 */
		public int getSellerUnReadCount() {
			ConsultDao consultDao=new ConsultDao();
			return  consultDao.getNoReadMessageCountForSeller(id,sellerId);
		}

		



		public double getSize() {
			return size;
		}

		public int getStar() {
			return star;
		}



		public int getTotalFloorCount() {
			return totalFloorCount;
		}

		






		public List<HouseResourcePicture> getTransientHouseResourcePictureList() {
			return transientHouseResourcePictureList;
		}

		public int getUserId() {
			return userId;
		}


		public UserInfo getUserInfo() {
			return userInfo;
		}


		/**
		 * Returns the stored array itself, so changes made by the caller show up in this session.
		 */
		public boolean[] getVisitimeCheckedItems() {
			return visitimeCheckedItems;
		}


		public int getWashRoomCount() {
			return washRoomCount;
		}

		public boolean isContactForVisitor() {
			return isContactForVisitor;
		}

		/**
		 * Unboxes exceedFiveYear, so a null value raises NullPointerException here.
		 * getExceedFiveYear returns the null as it is.
		 */
		public boolean isExceedFiveYear() {
			return exceedFiveYear;
		}



		/**
		 * Unboxes isOnly like isExceedFiveYear does, so it fails when the value is null. getIsOnly
		 * returns the Boolean unchanged.
		 */
		public boolean isOnly() {
			return isOnly;
		}

		
		public void setAddress(String address) {
			this.address = address;
		}

		public void setBuildYear(int buildYear) {
			this.buildYear = buildYear;
		}


		public void setBuyer(UserInfo buyer) {
			this.buyer = buyer;
		}

		public void setBuyerId(int buyerId) {
			this.buyerId = buyerId;
		}

		public void setCityName(String cityName) {
			this.cityName = cityName;
		}

		public void setContactForVisitor(boolean isContactForVisitor) {
			this.isContactForVisitor = isContactForVisitor;
		}

		public void setDecorateInfo(Integer decorateInfo) {
			this.decorateInfo = decorateInfo;
		}

		public void setDefaultPic(String defaultPic) {
			this.defaultPic = defaultPic;
		}


		public void setElevatorCount(int elevatorCount) {
			this.elevatorCount = elevatorCount;
		}

		
		/**
		 * The Boolean overload can store null. The boolean overload below autoboxes, so it always
		 * stores true or false.
		 */
		public void setExceedFiveYear(Boolean exceedFiveYear) {
			this.exceedFiveYear = exceedFiveYear;
		}
		public void setExceedFiveYear(boolean exceedFiveYear) {
			this.exceedFiveYear = exceedFiveYear;
		}

		public void setExtraHouseSize(double extraHouseSize) {
			this.extraHouseSize = extraHouseSize;
		}


		public void setFloorHouseholdCount(int floorHouseholdCount) {
			this.floorHouseholdCount = floorHouseholdCount;
		}


		public void setFloorPosition(String floorPosition) {
			this.floorPosition = floorPosition;
		}


		public void setHallCount(int hallCount) {
			this.hallCount = hallCount;
		}

		public void setHasElevator(Boolean hasElevator) {
			this.hasElevator = hasElevator;
		}

		public void setHouseArea(HouseArea houseArea) {
			this.houseArea = houseArea;
		}

		public void setHouseAreaId(int houseAreaId) {
			this.houseAreaId = houseAreaId;
		}

		public void setHouseDescription(String houseDescription) {
			this.houseDescription = houseDescription;
		}


		public void setHouseOrientation(Integer houseOrientation) {
			this.houseOrientation = houseOrientation;
		}


		public void setHousePaymentType(Integer housePaymentType) {
			this.housePaymentType = housePaymentType;
		}


		public void setHousePictureList(String housePictureList) {
			this.housePictureList = housePictureList;
		}


		public void setHousePropertyNature(Integer housePropertyNature) {
			this.housePropertyNature = housePropertyNature;
		}


		/**
		 * Sets the in-memory description that getHouseResourceDescriptionExtra returns before any
		 * lookup. It is not stored.
		 */
		public void setHouseResourceDescriptionExtra(HouseResourceDescription houseResourceDescription) {
			this.houseResourceDescription = houseResourceDescription;
		}


		public void setHouseResourceId(long houseResourceId) {
			this.houseResourceId = houseResourceId;
		}



		public void setHouseShapeAddress(String houseShapeAddress) {
			this.houseShapeAddress = houseShapeAddress;
		}


		public void setHouseStructure(Integer houseStructure) {
			this.houseStructure = houseStructure;
		}


		/**
		 * The caller supplies the primary key, because id is not auto-incremented.
		 */
		public void setId(long id) {
			this.id = id;
		}

		/**
		 * Accepts null. setOnly writes the same field from a primitive, so it never stores null.
		 */
		public void setIsOnly(Boolean isOnly) {
			this.isOnly = isOnly;
		}

		public void setLastConsultTime(long lastConsultTime) {
			this.lastConsultTime = lastConsultTime;
		}


		public void setListedNum(String listedNum) {
			this.listedNum = listedNum;
		}

		public void setListedPrice(int listedPrice) {
			this.listedPrice = listedPrice;
		}

		public void setLivingStatus(Integer livingStatus) {
			this.livingStatus = livingStatus;
		}
		
		public void setOnly(boolean isOnly) {
			this.isOnly = isOnly;
		}
		public void setParkingInfo(Integer parkingInfo) {
			this.parkingInfo = parkingInfo;
		}


		public void setReceiveVisitTimeNoWorkingDay(String receiveVisitTimeNoWorkingDay) {
			this.receiveVisitTimeNoWorkingDay = receiveVisitTimeNoWorkingDay;
		}
		public void setReceiveVisitTimeWorkingDay(String receiveVisitTimeWorkingDay) {
			this.receiveVisitTimeWorkingDay = receiveVisitTimeWorkingDay;
		}
		/**
		 * Changes only this object. ConsultRemindFragment passes the text to ConsultManager
		 * instead of calling this setter.
		 */
		public void setRemark(String remark) {
			this.remark = remark;
		}
		public void setRoomCount(int roomCount) {
			this.roomCount = roomCount;
		}
		public void setSeller(UserInfo seller) {
			this.seller = seller;
		}
		public void setSellerId(int sellerId) {
			this.sellerId = sellerId;
		}


		public void setSize(double size) {
			this.size = size;
		}
		public void setStar(int star) {
			this.star = star;
		}
		public void setTotalFloorCount(int totalFloorCount) {
			this.totalFloorCount = totalFloorCount;
		}

		public void setTransientHouseResourcePictureList(
				List<HouseResourcePicture> transientHouseResourcePictureList) {
			this.transientHouseResourcePictureList = transientHouseResourcePictureList;
		}
		public void setUserId(int userId) {
			this.userId = userId;
		}

		public void setUserInfo(UserInfo userInfo) {
			this.userInfo = userInfo;
		}

		/**
		 * Keeps the passed array by reference. Later writes by the caller change this session's
		 * state, and the value is never persisted.
		 */
		public void setVisitimeCheckedItems(boolean[] visitimeCheckedItems) {
			this.visitimeCheckedItems = visitimeCheckedItems;
		}


		/**
		 * A plain column setter. The new value reaches the database only when this object is saved
		 * through the xUtils mapping.
		 */
		public void setWashRoomCount(int washRoomCount) {
			this.washRoomCount = washRoomCount;
		}



		
}
