/*
 * Holds one subscribed house listing as a row of table subscribe_house_resource_info, mapped by
 * the xUtils db annotations, together with helpers that turn its stored codes into display text.
 * Fields marked @Transient are not stored. getUserInfo, getArea and
 * getHouseResourceDescriptionExtra fall back to a DAO lookup whenever such a field is unset, and
 * the picture getters query HouseResourcePictureDao by houseId on every call. Visit times live in
 * two comma-joined columns and in a six-slot boolean array. getVisitTime parses the columns into
 * the array and a label, while setVisitTime rebuilds the columns from the array, so
 * setTempCheckItem edits work only after the array exists.
 */
package com.galravia.houseproperty.potato.findhouse.subscrib;

import android.text.TextUtils;

import com.galravia.houseproperty.potato.DataModel;
import com.galravia.houseproperty.potato.housearea.HouseArea;
import com.galravia.houseproperty.potato.housearea.HouseAreaDao;
import com.galravia.houseproperty.potato.houseresource.HouseResourceDescription;
import com.galravia.houseproperty.potato.houseresource.HouseResourceDescriptionDao;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePictureDao;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePictureType;
import com.galravia.houseproperty.potato.thrift.CertificateStatusDte;
import com.galravia.houseproperty.potato.thrift.HouseOrientationDte;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.util.List;

@Table(name = "subscribe_house_resource_info")
public class SubscribeHouseResourceInfo implements DataModel{
	
	public static final String HOUSE_IMAGE_SPLIT = "#_#";
	/**
	 * Separator between the period names stored in both visit-time columns; getVisitTime splits on
	 * it and setVisitTime joins with it.
	 */
	public static final String VISIT_TIME_SPLIT = ",";
	public static final int maxFloorCount = 50;
	
	/**
	 * Not persisted; getUserInfo returns it when set and otherwise looks the user up by userId.
	 */
	@Transient
	private UserInfo userInfo;
	
	@Column(column = "subscribeId")
	private Long subscribeId;
	
	@Column(column = "userId")
	private int userId;
	
	@Column(column = "houseId")
	private int houseId;
	
	@Column(column = "houseIdentifyStatus")
	private int houseIdentifyStatus;
	
	@Column(column = "listedNum")
	private String listedNum;
	
	@Column(column = "areaId")
	private int areaId;
	
	/**
	 * Not persisted; getArea falls back to a lookup by areaId while this is null.
	 */
	@Transient
	private HouseArea area;
	
	@Column(column = "cityName")
	private String cityName;
	
	/**
	 * Weekend visit periods as names from getVisitStr joined by commas, for example "上午,晚上"; an
	 * empty or null value means none.
	 */
	@Column(column = "receiveVisitTimeNoWorkingDay")
	private String receiveVisitTimeNoWorkingDay;
	
	@Column(column = "receiveVisitTimeWorkingDay")
	private String receiveVisitTimeWorkingDay;
	
	@Column(column = "housePaymentType")
	private Integer housePaymentType;
	
	@Column(column = "address")
	private String address;
	
	@Column(column = "filterType")
	private int filterType;
	
	@Column(column = "star")
	private int star;
	
	@Column(column = "houseShapeAddress")
	private String houseShapeAddress;
	
	@Column(column = "housePictureList")
	private String housePictureList;
	
	@Column(column = "listedPrice")
	private int listedPrice;
	
	@Column(column = "size")
	private double size;
	
	@Column(column = "houseOrientation")
	private Integer houseOrientation;
	
	@Column(column = "hallCount")
	private int hallCount;
	
	@Column(column = "roomCount")
	private int roomCount;
	
	@Column(column = "washRoomCount")
	private int washRoomCount;
	
	@Column(column = "decorateInfo")
	private Integer decorateInfo;

	@Column(column = "livingStatus")
	private Integer livingStatus;
	
	@Column(column = "housePropertyNature")
	private Integer housePropertyNature;
	
	@Column(column = "parkingInfo")
	private Integer parkingInfo;
	
	@Column(column = "houseDescription")
	private String houseDescription;
	
	@Column(column = "houseResourceStatus")
	private Integer houseResourceStatus;
	
	@Column(column = "isOnly")
	private Boolean isOnly;
	
	/**
	 * Not persisted; read through getHouseResourceDescriptionExtra, which looks the description up
	 * by houseId while this is null.
	 */
	@Transient
	private HouseResourceDescription houseResourceDescription;
	
	
	//用来存放查询实例时Transient为true的值
	@Transient
	private List<HouseResourcePicture> transientHouseResourcePictureList;
	
	@Column(column = "houseStructure")
	private Integer houseStructure;
	
	@Column(column = "floorPosition")
	private String floorPosition;
	
	@Column(column = "totalFloorCount")
	private int totalFloorCount;
	
	@Column(column = "floorHouseholdCount")
	private int floorHouseholdCount;
	
	@Column(column = "hasElevator")
	private Boolean hasElevator;
	
	@Column(column = "elevatorCount")
	private int elevatorCount;
	
	@Column(column = "buildYear")
	private int buildYear;
	
	@Column(column = "exceedFiveYear")
	private Boolean exceedFiveYear;
	
	@Column(column = "defaultPic")
	private String defaultPic;
	
	@Id(column = "id")
	private long id;
	
	@Column(column = "pushTime")
	private long pushTime;
	
	/**
	 * Returns the literal 50, the same value as maxFloorCount.
	 */
	public static int getMaxFloorCount(){
		return 50;
	}
	
	/**
	 * Position i is the label for decorateInfo code i; the fourth entry has no counterpart in the
	 * array used by getDecorateStr.
	 */
	public static String[] getDecorateStrList(){
		return new String[]{"毛坯", "简装", "精装", "不限"};
	}
	
	public static String[] getPayStr(){
		return new String[]{"仅现金", "可贷款", "不限"};
	}
	
	public static String[] getHouseStructureStr(){
		return new String[]{"平层", "复式"};
	}
	
	public static String[] getHousePropertyNatureStr(){
		return new String[]{"住宅", "办公", "商业"};
	}
	
	public static String[] getAllOrientationStr(){
		return new String[]{"朝南", "朝北", "南北通", "其他"};
	}
	
	/**
	 * Six flags: working-day morning, afternoon and evening at 0 to 2 and the weekend ones at 3 to
	 * 5, in getVisitStr order; filled by getVisitTime and read by setVisitTime.
	 */
	@Transient
	private boolean[] visitimeCheckedItems;

	@Transient
	private boolean isContactForVisitor;
	
	/**
	 * The order here fixes the slot of each period in visitimeCheckedItems, so reordering changes
	 * which flag a stored name sets.
	 */
	public static String[] getVisitStr(){
		return new String[]{"上午", "下午", "晚上"};
	}
	
	public static String[] getVisitDays(){
		return new String[]{"工作日", "周末"};
	}
	
	/**
	 * Each call makes a new DAO and queries by houseId; nothing is cached here.
	 */
	public List<HouseResourcePicture> getAllHouseResourcePictureList(){
		HouseResourcePictureDao houseResourcePictureDao = new HouseResourcePictureDao();
		return houseResourcePictureDao.getAllHouseResourcePictureList(houseId);
	}
	
	public List<HouseResourcePicture> getEffectHouseResourcePictureList(){
		HouseResourcePictureDao houseResourcePictureDao = new HouseResourcePictureDao();
		return houseResourcePictureDao.getHousePictureByType(houseId, HouseResourcePictureType.HOUSE_EFFECT.value());
	}
	
	/**
	 * Returns the first floor-plan picture of the house, or null when the query finds none.
	 */
	public HouseResourcePicture getHouseShapePicture(){
		HouseResourcePictureDao houseResourcePictureDao = new HouseResourcePictureDao();
		List<HouseResourcePicture> pictures = houseResourcePictureDao.getHousePictureByType(houseId, HouseResourcePictureType.HOUSE_SHAPE.value());
		return pictures.isEmpty() ? null : pictures.get(0);
	}
	
	/**
	 * Rebuilds visitimeCheckedItems from the two visit-time columns and returns a label; for
	 * example working "上午,下午" and weekend "" give "工作日上午、下午" with flags 0 and 1 set.
	 */
	public String getVisitTime(){
		StringBuffer visitTimeBuffer = new StringBuffer();
		
		if(visitimeCheckedItems == null){
			// Sized lazily to 3 periods times 2 kinds of day, 6 slots.
			visitimeCheckedItems = new boolean[getVisitStr().length * 2];
		}
		
		// Clears flags from any earlier call so only the current columns decide the result.
		for (int i = 0; i < visitimeCheckedItems.length; i++) {
			visitimeCheckedItems[i] = false;
		}
		
		// A null column becomes an empty array so the length checks below need no null test.
		String[] noWorkingDays = null;
		if(receiveVisitTimeNoWorkingDay != null){
			noWorkingDays = receiveVisitTimeNoWorkingDay.split(VISIT_TIME_SPLIT);
		} else {
			noWorkingDays = new String[0];
		}
		
		String[] workingDays = null;
		if(receiveVisitTimeWorkingDay != null){
			workingDays = receiveVisitTimeWorkingDay.split(VISIT_TIME_SPLIT);
		} else {
			workingDays = new String[0];
		}
		
		// Three periods on both kinds of day set every slot, and the label is "不限" alone.
		if(workingDays.length == 3 && noWorkingDays.length == 3){
			for (int i = 0; i < visitimeCheckedItems.length; i++) {
				visitimeCheckedItems[i] = true;
			}
			return "不限";
		}
		
		//对工作日安排条件进行处理
		if(!TextUtils.isEmpty(receiveVisitTimeWorkingDay) && (workingDays != null && workingDays.length > 0)){
			// The isEmpty test on this branch matters because splitting "" yields one empty
			// element, which would otherwise print the day label with nothing after it.
			visitTimeBuffer.append(getVisitDays()[0]);
			// All three periods collapse to "全天", and the segment still ends in "；" like the
			// partial case.
			if(workingDays.length == 3){
				visitTimeBuffer.append("全天");
				visitTimeBuffer.append("；");
				for (int i = 0; i < 3; i++) {
					visitimeCheckedItems[i] = true;
				}
			} else {
				// Names are joined with "、" and the last one ends with "；"; each name matching a
				// getVisitStr entry also sets its flag, while an unknown name is shown but sets
				// nothing.
				for (int j = 0; j < workingDays.length; j++) {
					visitTimeBuffer.append(workingDays[j]);
					
					if(j == workingDays.length - 1){
						visitTimeBuffer.append("；");
					} else {
						visitTimeBuffer.append("、");
					}
					
					for (int i = 0; i < getVisitStr().length; i++) {
						if(getVisitStr()[i].equals(workingDays[j])){
							visitimeCheckedItems[i] = true;
							break;
						}
					}
				}
				
			}
		}
		
		//对休息日安排条件进行处理
		if(!TextUtils.isEmpty(receiveVisitTimeNoWorkingDay) && (noWorkingDays != null && noWorkingDays.length > 0)){
			// Weekend text follows the working-day text; here every name, including the last, is
			// followed by "、".
			visitTimeBuffer.append(getVisitDays()[1]);
			if(noWorkingDays.length == 3){
				visitTimeBuffer.append("全天");
				visitTimeBuffer.append("；");
				// Sets slots 3 up to the end of the array, the weekend half.
				for (int i = 3; i < visitimeCheckedItems.length; i++) {
					visitimeCheckedItems[i] = true;
				}
			} else {
				for (int j = 0; j < noWorkingDays.length; j++) {
					visitTimeBuffer.append(noWorkingDays[j]);
					visitTimeBuffer.append("、");
					
					for (int i = 0; i < getVisitStr().length; i++) {
						if(getVisitStr()[i].equals(noWorkingDays[j])){
							// The offset getVisitStr().length, which is 3, moves weekend matches
							// into slots 3 to 5.
							visitimeCheckedItems[i + getVisitStr().length] = true;
							break;
						}
					}
				}
				
			}
		}
		
		// Drops the trailing separator, "；" or "、", so working "上午" and weekend "下午" yield
		// "工作日上午；周末下午"; an empty buffer gives "".
		if(visitTimeBuffer.length() > 1){
			visitTimeBuffer.deleteCharAt(visitTimeBuffer.length() - 1);
		}
		
		return visitTimeBuffer.toString();
	}
	
	/**
	 * 设置指定位置的勾选状态
	 */
	public void setTempCheckItem(int indext, boolean value){
		// Needs visitimeCheckedItems already set, by getVisitTime or setVisitimeCheckedItems, and
		// indext within 0 to 5 for the default size; setVisitTime must run afterwards to carry the
		// change into the columns.
		visitimeCheckedItems[indext] = value;
	}

	/**
	 * Boxes the primitive id, so the result is never null.
	 */
	public Long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getHouseId() {
		return houseId;
	}

	public void setHouseId(int houseId) {
		this.houseId = houseId;
	}

	public String getListedNum() {
		return listedNum;
	}

	public void setListedNum(String listedNum) {
		this.listedNum = listedNum;
	}

	public boolean isContactForVisitor() {
		return isContactForVisitor;
	}

	public void setContactForVisitor(boolean isContactForVisitor) {
		this.isContactForVisitor = isContactForVisitor;
	}

	/**
	 * Writes both visit-time columns from visitimeCheckedItems, which must be non-null; for
	 * example flags true, true, false, false, false, true give working "上午,下午" and weekend "晚上".
	 */
	public void setVisitTime() {
		receiveVisitTimeWorkingDay = "";
		receiveVisitTimeNoWorkingDay = "";
		
		StringBuffer workingBuffer = new StringBuffer();
		StringBuffer noWorkingBuffer = new StringBuffer();
		
		for (int i = 0; i < visitimeCheckedItems.length; i++) {
			// Slots past index 5 match no case and are ignored.
			switch (i) {
				case 0:
					if(visitimeCheckedItems[i]){
						workingBuffer.append("上午");
						workingBuffer.append(VISIT_TIME_SPLIT);
					}
				break;
				case 1:
					if(visitimeCheckedItems[i]){
						workingBuffer.append("下午");
						workingBuffer.append(VISIT_TIME_SPLIT);
					}
				break;
				case 2:
					if(visitimeCheckedItems[i]){
						workingBuffer.append("晚上");
					} else {
						if(workingBuffer.length() > 1){
							workingBuffer.deleteCharAt(workingBuffer.length() - 1);
						}
					}
				break;
				case 3:
					if(visitimeCheckedItems[i]){
						noWorkingBuffer.append("上午");
						noWorkingBuffer.append(VISIT_TIME_SPLIT);
					}
				break;
				case 4:
					if(visitimeCheckedItems[i]){
						noWorkingBuffer.append("下午");
						noWorkingBuffer.append(VISIT_TIME_SPLIT);
					}
				break;
				case 5:
					if(visitimeCheckedItems[i]){
						noWorkingBuffer.append("晚上");
					} else {
						if(noWorkingBuffer.length() > 1){
							noWorkingBuffer.deleteCharAt(noWorkingBuffer.length() - 1);
						}
					}
				break;
			}
			
			// Reassigned on every pass, so the columns hold the final text once the loop ends; an
			// empty array leaves both as "".
			receiveVisitTimeWorkingDay = workingBuffer.toString();
			receiveVisitTimeNoWorkingDay = noWorkingBuffer.toString();
		}
	}
	
	public double getSize() {
		return size;
	}

	public void setSize(double size) {
		this.size = size;
	}

	public Integer getDecorateInfo() {
		return decorateInfo;
	}

	public void setDecorateInfo(Integer decorateInfo) {
		this.decorateInfo = decorateInfo;
	}
	
	/**
	 * houseOrientation is used directly as an index, so it must be 0 to 3 when set; null gives "".
	 */
	public String getOrientationStr(){
		String[] orientationStr = {"朝南", "朝北", "南北通", "其他"};
		return houseOrientation != null ? orientationStr[houseOrientation] : "";
	}
	
	/**
	 * Indexes a three-entry array, so decorateInfo must be 0 to 2 when set; null gives "".
	 */
	public String getDecorateStr(){
		String[] decorateStr = {"毛坯", "简装", "精装"};
		return decorateInfo != null ? decorateStr[decorateInfo] : "";
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Integer getLivingStatus() {
		return livingStatus;
	}

	public void setLivingStatus(Integer livingStatus) {
		this.livingStatus = livingStatus;
	}

	public String getReceiveVisitTimeNoWorkingDay() {
		return receiveVisitTimeNoWorkingDay;
	}

	public void setReceiveVisitTimeNoWorkingDay(String receiveVisitTimeNoWorkingDay) {
		this.receiveVisitTimeNoWorkingDay = receiveVisitTimeNoWorkingDay;
	}

	public String getReceiveVisitTimeWorkingDay() {
		return receiveVisitTimeWorkingDay;
	}

	public void setReceiveVisitTimeWorkingDay(String receiveVisitTimeWorkingDay) {
		this.receiveVisitTimeWorkingDay = receiveVisitTimeWorkingDay;
	}

	public Integer getHousePaymentType() {
		return housePaymentType;
	}

	public void setHousePaymentType(Integer housePaymentType) {
		this.housePaymentType = housePaymentType;
	}

	public Integer getHouseOrientation() {
		return houseOrientation;
	}

	public void setHouseOrientation(Integer houseOrientation) {
		this.houseOrientation = houseOrientation;
	}

	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public int getListedPrice() {
		return listedPrice;
	}

	public void setListedPrice(int listedPrice) {
		this.listedPrice = listedPrice;
	}

	public int getHallCount() {
		return hallCount;
	}

	public void setHallCount(int hallCount) {
		this.hallCount = hallCount;
	}

	public int getRoomCount() {
		return roomCount;
	}

	public void setRoomCount(int roomCount) {
		this.roomCount = roomCount;
	}

	public int getWashRoomCount() {
		return washRoomCount;
	}

	public void setWashRoomCount(int washRoomCount) {
		this.washRoomCount = washRoomCount;
	}

	public Integer getHousePropertyNature() {
		return housePropertyNature;
	}

	public void setHousePropertyNature(Integer housePropertyNature) {
		this.housePropertyNature = housePropertyNature;
	}

	public Integer getParkingInfo() {
		return parkingInfo;
	}

	public void setParkingInfo(Integer parkingInfo) {
		this.parkingInfo = parkingInfo;
	}

	public String getHouseDescription() {
		return houseDescription;
	}

	public void setHouseDescription(String houseDescription) {
		this.houseDescription = houseDescription;
	}

	public int getHouseIdentifyStatus() {
		return houseIdentifyStatus;
	}

	public void setHouseIdentifyStatus(int houseIdentifyStatus) {
		this.houseIdentifyStatus = houseIdentifyStatus;
	}

	public Integer getHouseResourceStatus() {
		return houseResourceStatus;
	}

	public void setHouseResourceStatus(Integer houseResourceStatus) {
		this.houseResourceStatus = houseResourceStatus;
	}

	public String[] getHouseIdentifyStatusStr(){
		return new String[]{"未认证", "认证中", "已认证", "认证失败"};
	}
	
	public String[] getHouseStatusStr(){
		return new String[]{"已发布", "已过期", "未发布", "已出售", "已关闭"};
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public int getFilterType() {
		return filterType;
	}

	public void setFilterType(int filterType) {
		this.filterType = filterType;
	}

	public Long getSubscribeId() {
		return subscribeId;
	}

	public void setSubscribeId(Long subscribeId) {
		this.subscribeId = subscribeId;
	}

	/**
	 * Returns the set user, otherwise a lookup by userId on every call, since the result is not
	 * stored.
	 */
	public UserInfo getUserInfo() {
		if(userInfo != null){
			return userInfo;
		}
		
		UserDao userDao = new UserDao();
		return userDao.findUserById(userId);
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * A set area wins; otherwise each call looks it up by areaId without storing the result.
	 */
	public HouseArea getArea() {
		if(area == null){
			HouseAreaDao houseAreaDao = new HouseAreaDao();
			return houseAreaDao.getLocalAreaById(areaId);
		}
		return area;
	}

	public void setArea(HouseArea area) {
		this.area = area;
	}

	public boolean[] getVisitimeCheckedItems() {
		return visitimeCheckedItems;
	}

	public void setVisitimeCheckedItems(boolean[] visitimeCheckedItems) {
		this.visitimeCheckedItems = visitimeCheckedItems;
	}

	public long getPushTime() {
		return pushTime;
	}

	public void setPushTime(long date) {
		this.pushTime = date;
	}

	public String getHouseShapeAddress() {
		return houseShapeAddress;
	}

	public void setHouseShapeAddress(String houseShapeAddress) {
		this.houseShapeAddress = houseShapeAddress;
	}

	public void setHousePictureList(String housePictureList) {
		this.housePictureList = housePictureList;
	}

	/**
	 * houseOrientation is unboxed for the comparison, so it must be non-null here; the result is
	 * true for the SOUTH and SOUTHNORTH codes.
	 */
	public boolean isSourthOrientation() {
		return houseOrientation == HouseOrientationDte.SOUTH.getValue() || houseOrientation == HouseOrientationDte.SOUTHNORTH.getValue();
	}

	public Boolean getIsOnly() {
		return isOnly;
	}

	public void setIsOnly(Boolean isOnly) {
		this.isOnly = isOnly;
	}

	/**
	 * Only the DONE status adds the listed number, giving "已认证 - 编号 #" plus listedNum; a status
	 * matching none of the four codes yields "".
	 */
	public String getIdentifyInfo() {
		if(houseIdentifyStatus == CertificateStatusDte.DONE.getValue()){
			return "已认证 - 编号 #" + listedNum;
		} else if (houseIdentifyStatus == CertificateStatusDte.DOING.getValue()){
			return "认证中";
		} else if (houseIdentifyStatus == CertificateStatusDte.FAIL.getValue()){
			return "认证失败";
		} else if (houseIdentifyStatus == CertificateStatusDte.NO.getValue()){
			return "未认证";
		}
		return "";
	}

	/**
	 * The local variable shadows the field, so a looked-up description is returned but not kept,
	 * and the next call queries again.
	 */
	public HouseResourceDescription getHouseResourceDescriptionExtra() {
		if(houseResourceDescription == null){
			HouseResourceDescriptionDao houseResourceDescriptionDao = new HouseResourceDescriptionDao();
			HouseResourceDescription houseResourceDescription = houseResourceDescriptionDao.getLocalUserHouseById(getHouseId());
			//本地没有记录时，返回只设置了houseId的空描述
			if(houseResourceDescription == null){
				houseResourceDescription = new HouseResourceDescription();
				houseResourceDescription.setHouseId(getHouseId());
				return houseResourceDescription;
			}
			
			return houseResourceDescription;
		}
		return houseResourceDescription;
	}

	public void setHouseResourceDescriptionExtra(HouseResourceDescription houseResourceDescription) {
		this.houseResourceDescription = houseResourceDescription;
	}

	public Integer getHouseStructure() {
		return houseStructure;
	}

	public void setHouseStructure(Integer houseStructure) {
		this.houseStructure = houseStructure;
	}

	public String getFloorPosition() {
		return floorPosition;
	}

	public void setFloorPosition(String floorPosition) {
		this.floorPosition = floorPosition;
	}

	public int getTotalFloorCount() {
		return totalFloorCount;
	}

	public void setTotalFloorCount(int totalFloorCount) {
		this.totalFloorCount = totalFloorCount;
	}

	public int getFloorHouseholdCount() {
		return floorHouseholdCount;
	}

	public void setFloorHouseholdCount(int floorHouseholdCount) {
		this.floorHouseholdCount = floorHouseholdCount;
	}

	/**
	 * Boxed, so it can be null as well as true or false.
	 */
	public Boolean getHasElevator() {
		return hasElevator;
	}

	public void setHasElevator(Boolean hasElevator) {
		this.hasElevator = hasElevator;
	}

	public int getElevatorCount() {
		return elevatorCount;
	}

	public void setElevatorCount(int elevatorCount) {
		this.elevatorCount = elevatorCount;
	}

	public int getBuildYear() {
		return buildYear;
	}

	public void setBuildYear(int buildYear) {
		this.buildYear = buildYear;
	}

	public Boolean getExceedFiveYear() {
		return exceedFiveYear;
	}

	public void setExceedFiveYear(Boolean exceedFiveYear) {
		this.exceedFiveYear = exceedFiveYear;
	}

	/**
	 * Filled only through the setter below; no other method in this class reads or loads it.
	 */
	public List<HouseResourcePicture> getTransientHouseResourcePictureList() {
		return transientHouseResourcePictureList;
	}

	public void setTransientHouseResourcePictureList(List<HouseResourcePicture> transientHouseResourcePictureList) {
		this.transientHouseResourcePictureList = transientHouseResourcePictureList;
	}
	
	public String getDefaultPic() {
		return defaultPic;
	}

	public void setDefaultPic(String defaultPic) {
		this.defaultPic = defaultPic;
	}

	
}
