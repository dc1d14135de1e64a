/*
 * Maps one favorited house to a row of favorite_house_resource through xUtils column annotations,
 * holding the listing details, with collectorId identifying who saved it. Fields marked @Transient
 * stay in memory only. getArea, getUserInfo and getHouseResourceDescriptionExtra return the
 * transient value when one was set; otherwise they query a fresh DAO by areaId, userId or houseId
 * on each call without storing the result. Integer and Boolean columns can be null, unlike the
 * primitive ones, which default to 0 or false.
 */
package com.galravia.houseproperty.potato.house.collection;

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
 * 用户收藏的房源
 * 
 */
@Table(name = "favorite_house_resource")
public class FavoriteHouseResource implements DataModel {

	/**
	 * Returns the same 50 as maxFloorCount, but as a separate literal, so changing one does not
	 * change the other.
	 */
	public static final int getMaxFloorCount() {
		return 50;
	}

	/**
	 * Not auto-incremented: the id must be assigned before the row is stored.
	 */
	@Id(column = "id")
	@NoAutoIncrement
	private long id;

	/**
	 * An int, unlike the long collectorId. getUserInfo passes it to UserDao.findUserById when no
	 * UserInfo was set.
	 */
	@Column(column = "userId")
	private int userId;

	/**
	 * Key used by getHouseResourceDescriptionExtra for its local lookup and for the fallback
	 * description it creates.
	 */
	@Column(column = "houseId")
	private int houseId;

	@Column(column = "star")
	private int star;

	@Column(column = "houseShapeAddress")
	private String houseShapeAddress;

	@Column(column = "address")
	private String address;

	@Column(column = "buildYear")
	private int buildYear;

	@Column(column = "lastViewListPrice")
	private int lastViewListPrice;

	/**
	 * Matched by FavoriteHouseDao.findByCollectorId when FavoriteAbstract loads a user's
	 * favorites, so it must hold that user's id.
	 */
	@Column(column = "collectorId")
	private long collectorId;

	@Column(column = "favoriteTime")
	private long favoriteTime;

	@Column(column = "lastViewStar")
	private int lastViewStar;

	@Column(column = "listedPrice")
	private int listedPrice;

	@Column(column = "houseDescription")
	private String houseDescription;

	@Column(column = "areaId")
	private int areaId;

	@Column(column = "defaultPic")
	private String defaultPic;

	/**
	 * Kept as Integer so the column can be null; getHouseResourceStatus turns null into 0.
	 */
	@Column(column = "houseResourceStatus")
	private Integer houseResourceStatus;

	@Column(column = "cityName")
	private String cityName;

	public static final String VISIT_TIME_SPLIT = ",";

	public static final String HOUSE_IMAGE_SPLIT = "#_#";

	/**
	 * A wrapper type that may be null, like isOnly and hasElevator; unboxing a null getter result
	 * into boolean throws NullPointerException.
	 */
	@Column(column = "exceedFiveYear")
	private Boolean exceedFiveYear;

	@Column(column = "size")
	private double size;

	@Column(column = "roomCount")
	private int roomCount;

	@Column(column = "hallCount")
	private int hallCount;

	@Column(column = "washRoomCount")
	private int washRoomCount;

	@Column(column = "isOnly")
	private Boolean isOnly;

	/**
	 * These Integer code columns may also be null and are stored as they are.
	 */
	@Column(column = "houseStructure")
	private Integer houseStructure;

	@Column(column = "livingStatus")
	private Integer livingStatus;

	@Column(column = "houseOrientation")
	private Integer houseOrientation;

	@Column(column = "decorateInfo")
	private Integer decorateInfo;

	@Column(column = "housePaymentType")
	private Integer housePaymentType;

	@Column(column = "parkingInfo")
	private Integer parkingInfo;

	@Column(column = "floorHouseholdCount")
	private int floorHouseholdCount;

	/**
	 * In-memory override for getHouseResourceDescriptionExtra, set through
	 * setHouseResourceDescriptionExtra and never stored in the table.
	 */
	@Transient
	private HouseResourceDescription houseResourceDescription;

	/**
	 * 是否拥有电梯
	 */
	@Column(column = "hasElevator")
	private Boolean hasElevator;

	/**
	 * 总楼层
	 */
	@Column(column = "totalFloorCount")
	private int totalFloorCount;

	/**
	 * 电梯数量
	 */
	@Column(column = "elevatorCount")
	private int elevatorCount;

	/**
	 * 楼层位置
	 */
	@Column(column = "floorPosition")
	private String floorPosition;

	@Column(column = "receiveVisitTimeNoWorkingDay")
	private String receiveVisitTimeNoWorkingDay;

	@Column(column = "receiveVisitTimeWorkingDay")
	private String receiveVisitTimeWorkingDay;

	/**
	 * Held by reference: the setter stores the caller's array as is, so later changes to it show
	 * through the getter.
	 */
	@Transient
	private boolean[] visitimeCheckedItems;

	@Transient
	private boolean isContactForVisitor;

	@Transient
	private UserInfo userInfo;

	@Transient
	private HouseArea area;

	public static final int maxFloorCount = 50;

	@Column(column = "housePropertyNature")
	private Integer housePropertyNature;

	@Column(column = "listedNum")
	private String listedNum;

	/**
	 * Stored as one string column; the transient picture list below is separate and is not written
	 * to the table.
	 */
	@Column(column = "housePictureList")
	private String housePictureList;

	@Transient
	private List<HouseResourcePicture> transientHouseResourcePictureList;

	/**
	 * The public no-argument constructor lets the database mapping create instances reflectively
	 * when it reads rows.
	 */
	public FavoriteHouseResource() {
	}

	public String getAddress() {
		return address;
	}

	public HouseArea getArea() {
		// Each call without a set area runs a new query, because the looked-up HouseArea is not
		// kept in the area field.
		return null == area ? (new HouseAreaDao()).getLocalAreaById(areaId)
				: area;
	}

	public int getAreaId() {
		return areaId;
	}

	public int getBuildYear() {
		return buildYear;
	}

	public String getCityName() {
		return cityName;
	}

	public long getCollectorId() {
		return collectorId;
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

	public long getFavoriteTime() {
		return favoriteTime;
	}

	public int getFloorHouseholdCount() {
		return floorHouseholdCount;
	}

	/**
	 * @return the floorPosition
	 */
	public String getFloorPosition() {
		return floorPosition;
	}

	public int getHallCount() {
		return hallCount;
	}

	public Boolean getHasElevator() {
		return hasElevator;
	}

	public String getHouseDescription() {
		return houseDescription;
	}

	public int getHouseId() {
		return houseId;
	}

	public Integer getHouseOrientation() {
		return houseOrientation;
	}

	public Integer getHousePaymentType() {
		return housePaymentType;
	}

	/**
	 * @return the housePictureList
	 */
	public String getHousePictureList() {
		return housePictureList;
	}

	public Integer getHousePropertyNature() {
		return housePropertyNature;
	}

	/**
	 * 未设置时从本地查询房源描述, 查不到则新建一个只带房源 id 的描述.
	 */
	public HouseResourceDescription getHouseResourceDescriptionExtra() {
		HouseResourceDescription description;
		// Only a set field short-circuits the lookup; a looked-up or newly built description is
		// returned without being stored. For houseId 12 with no local row, each call returns a
		// fresh description carrying houseId 12, so edits to it are lost unless passed to
		// setHouseResourceDescriptionExtra.
		if (houseResourceDescription == null) {
			HouseResourceDescriptionDao dao = new HouseResourceDescriptionDao();
			description = dao.getLocalUserHouseById(houseId);
			if (description == null) {
				description = new HouseResourceDescription();
				description.setHouseId(houseId);
			}
		} else {
			description = houseResourceDescription;
		}
		return description;
	}

	public int getHouseResourceStatus() {
		// The field is an Integer unboxed to int; an unset status reads 0, like the int columns.
		return houseResourceStatus == null ? 0 : houseResourceStatus;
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

	public int getLastViewListPrice() {
		return lastViewListPrice;
	}

	public int getLastViewStar() {
		return lastViewStar;
	}

	/**
	 * @return the listedNum
	 */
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

	public int getRoomCount() {
		return roomCount;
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

	/**
	 * @return the transientHouseResourcePictureList
	 */
	public List<HouseResourcePicture> getTransientHouseResourcePictureList() {
		return transientHouseResourcePictureList;
	}

	public int getUserId() {
		return userId;
	}

	/**
	 * 获取房源所属用户的信息, 未设置时从本地查询
	 * 
	 * @return
	 */
	public UserInfo getUserInfo() {
		// Same lazy pattern as getArea: without a set UserInfo, every call queries UserDao and
		// keeps nothing.
		return null == userInfo ? (new UserDao()).findUserById(userId)
				: userInfo;
	}

	public boolean[] getVisitimeCheckedItems() {
		return visitimeCheckedItems;
	}

	public int getWashRoomCount() {
		return washRoomCount;
	}

	public boolean isContactForVisitor() {
		return isContactForVisitor;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setArea(HouseArea area) {
		this.area = area;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public void setBuildYear(int buildYear) {
		this.buildYear = buildYear;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCollectorId(long collectorId) {
		this.collectorId = collectorId;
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

	public void setExceedFiveYear(Boolean exceedFiveYear) {
		this.exceedFiveYear = exceedFiveYear;
	}

	public void setFavoriteTime(long favoriteTime) {
		this.favoriteTime = favoriteTime;
	}

	public void setFloorHouseholdCount(int floorHouseholdCount) {
		this.floorHouseholdCount = floorHouseholdCount;
	}

	/**
	 * @param floorPosition
	 *            the floorPosition to set
	 */
	public void setFloorPosition(String floorPosition) {
		this.floorPosition = floorPosition;
	}

	public void setHallCount(int hallCount) {
		this.hallCount = hallCount;
	}

	public void setHasElevator(Boolean hasElevator) {
		this.hasElevator = hasElevator;
	}

	public void setHouseDescription(String houseDescription) {
		this.houseDescription = houseDescription;
	}

	public void setHouseId(int houseId) {
		this.houseId = houseId;
	}

	public void setHouseOrientation(Integer houseOrientation) {
		this.houseOrientation = houseOrientation;
	}

	public void setHousePaymentType(Integer housePaymentType) {
		this.housePaymentType = housePaymentType;
	}

	/**
	 * @param housePictureList
	 *            the housePictureList to set
	 */
	public void setHousePictureList(String housePictureList) {
		this.housePictureList = housePictureList;
	}

	public void setHousePropertyNature(Integer housePropertyNature) {
		this.housePropertyNature = housePropertyNature;
	}

	public void setHouseResourceDescriptionExtra(
			HouseResourceDescription houseResourceDescription) {
		this.houseResourceDescription = houseResourceDescription;
	}

	/**
	 * Boxes the int into the Integer field. A call with a literal null can only match the Integer
	 * overload below.
	 */
	public void setHouseResourceStatus(int houseResourceStatus) {
		this.houseResourceStatus = houseResourceStatus;
	}

	public void setHouseResourceStatus(Integer houseResourceStatus) {
		this.houseResourceStatus = houseResourceStatus;
	}

	public void setHouseShapeAddress(String houseShapeAddress) {
		this.houseShapeAddress = houseShapeAddress;
	}

	public void setHouseStructure(Integer houseStructure) {
		this.houseStructure = houseStructure;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setIsOnly(Boolean isOnly) {
		this.isOnly = isOnly;
	}

	public void setLastViewListPrice(int lastViewListPrice) {
		this.lastViewListPrice = lastViewListPrice;
	}

	public void setLastViewStar(int lastViewStar) {
		this.lastViewStar = lastViewStar;
	}

	/**
	 * @param listedNum
	 *            the listedNum to set
	 */
	public void setListedNum(String listedNum) {
		this.listedNum = listedNum;
	}

	public void setListedPrice(int listedPrice) {
		this.listedPrice = listedPrice;
	}

	public void setLivingStatus(Integer livingStatus) {
		this.livingStatus = livingStatus;
	}

	public void setParkingInfo(Integer parkingInfo) {
		this.parkingInfo = parkingInfo;
	}

	public void setReceiveVisitTimeNoWorkingDay(
			String receiveVisitTimeNoWorkingDay) {
		this.receiveVisitTimeNoWorkingDay = receiveVisitTimeNoWorkingDay;
	}

	public void setReceiveVisitTimeWorkingDay(String receiveVisitTimeWorkingDay) {
		this.receiveVisitTimeWorkingDay = receiveVisitTimeWorkingDay;
	}

	public void setRoomCount(int roomCount) {
		this.roomCount = roomCount;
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

	/**
	 * @param transientHouseResourcePictureList
	 *            the transientHouseResourcePictureList to set
	 */
	public void setTransientHouseResourcePictureList(
			List<HouseResourcePicture> transientHouseResourcePictureList) {
		this.transientHouseResourcePictureList = transientHouseResourcePictureList;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	/**
	 * 设置房源所属用户的信息
	 * 
	 * @param sellInfo
	 */
	public void setUserInfo(UserInfo sellInfo) {
		// A non-null value overrides the database lookup in getUserInfo, and setting null brings
		// that lookup back. setArea and setHouseResourceDescriptionExtra work the same way.
		this.userInfo = sellInfo;
	}

	public void setVisitimeCheckedItems(boolean[] visitimeCheckedItems) {
		this.visitimeCheckedItems = visitimeCheckedItems;
	}

	public void setWashRoomCount(int washRoomCount) {
		this.washRoomCount = washRoomCount;
	}
}
