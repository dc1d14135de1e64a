/*
 * Holds one recommended house as a row of the local "recommendHouseResource" table, which the
 * xUtils annotations map to the columns. Fields marked @Transient stay out of the table and keep
 * related objects in memory only. The area, user and description getters return those objects when
 * they are set. Otherwise they look them up through a DAO by areaId, userId or houseId. The
 * picture getters query HouseResourcePictureDao by houseId on every call. The label getters supply
 * option texts, and getDecorateStr and getOrientationStr turn stored numbers into one of those
 * texts.
 */
package com.galravia.houseproperty.potato.house.recommend;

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

@Table(name = "recommendHouseResource")
public class RecommendHouseInfo implements DataModel {

	/**
	 * Each static label getter builds a new array on every call, so a caller can change its copy
	 * without affecting any other caller. This list has four entries, while getDecorateStr below
	 * indexes only the first three.
	 */
	public static String[] getDecorateStrList() {
		return new String[] { "毛坯", "简装", "精装", "不限" };
	}

	public static String[] getPayStr() {
		return new String[] { "仅现金", "可贷款", "不限" };
	}

	public static String[] getVisitDays() {
		return new String[] { "工作日", "周末" };
	}

	public static String[] getVisitStr() {
		return new String[] { "上午", "下午", "晚上" };
	}

	public static String[] getAllOrientationStr() {
		return new String[] { "朝南", "朝北", "南北通", "其他" };
	}

	public static String[] getHouseStructureStr() {
		return new String[] { "平层", "复式" };
	}
	public static String[] getHousePropertyNatureStr() {
		return new String[] { "住宅", "办公", "商业" };
	}
	
	/**
	 * Kept in memory only, so a row read back from the table starts with false until
	 * setContactForVisitor is called.
	 */
	@Transient
	private boolean isContactForVisitor;

	/**
	 * The table key is a long and is separate from houseId; every DAO lookup in this class uses
	 * houseId, not this id.
	 */
	@Id(column = "id")
	private long id;
	@Column(column = "address")
	private String address;
	@Column(column = "areaId")
	private int areaId;
	@Column(column = "buildYear")
	private int buildYear;
	@Column(column = "cityName")
	private String cityName;
	/**
	 * The nullable Integer and Boolean columns keep "not set" apart from 0 or false.
	 * getDecorateStr and getOrientationStr return "" when their field is null.
	 */
	@Column(column = "decorateInfo")
	private Integer decorateInfo;
	@Column(column = "defaultPic")
	private String defaultPic;
	@Column(column = "elevatorCount")
	private int elevatorCount;
	@Column(column = "exceedFiveYear")
	private Boolean exceedFiveYear;
	@Column(column = "floorPosition")
	private String floorPosition;
	@Column(column = "hallCount")
	private int hallCount;
	@Column(column = "hasElevator")
	private Boolean hasElevator;
	@Column(column = "houseDescription")
	private String houseDescription;
	@Column(column = "houseId")
	private int houseId;
	@Column(column = "houseIdentifyStatus")
	private int houseIdentifyStatus;
	@Column(column = "houseOrientation")
	private Integer houseOrientation;
	@Column(column = "housePaymentType")
	private Integer housePaymentType;

	@Column(column = "housePropertyNature")
	private Integer housePropertyNature;
	@Column(column = "houseResourceStatus")
	private Integer houseResourceStatus;
	@Column(column = "houseStructure")
	private Integer houseStructure;
	@Column(column = "isOnly")
	private Boolean isOnly;
	@Column(column = "listedNum")
	private String listedNum;
	@Column(column = "listedPrice")
	private int listedPrice;
	@Column(column = "livingStatus")
	private Integer livingStatus;
	@Column(column = "roomCount")
	private int roomCount;
	@Column(column = "size")
	private double size;
	@Column(column = "star")
	private int star;
	@Column(column = "totalFloorCount")
	private int totalFloorCount;
	@Column(column = "userId")
	private int userId;
	@Column(column = "washRoomCount")
	private int washRoomCount;
	@Column(column = "floorHouseholdCount")
	private int floorHouseholdCount;
	@Column(column = "parkingInfo")
	private Integer parkingInfo;
	@Column(column = "houseShapeAddress")
	private String houseShapeAddress;
	/**
	 * Stored as a single text column. The picture getters below never read it and query
	 * HouseResourcePictureDao by houseId instead.
	 */
	@Column(column = "housePictureList")
	private String housePictureList;

	/**
	 * None of these are written to the table, so they are null after a row is loaded until their
	 * setters are called.
	 */
	@Transient
	private List<HouseResourcePicture> transientHouseResourcePictureList;
	@Transient
	private HouseArea area;
	@Transient
	private UserInfo userInfo;
	@Transient
	private HouseResourceDescription houseResourceDescription;
	
	public String getAddress() {
		return address;
	}

	/**
	 * Runs a new DAO query on each call and does not cache the result on this object.
	 */
	public List<HouseResourcePicture> getAllHouseResourcePictureList() {
		List<HouseResourcePicture> allHouseResourcePictureList = new HouseResourcePictureDao()
				.getAllHouseResourcePictureList(houseId);
		return allHouseResourcePictureList;
	}

	/**
	 * When area is unset, the lookup by areaId runs on every call because the result is not
	 * stored. Calling setArea avoids the repeated query.
	 */
	public HouseArea getArea() {
		if (area == null) {
			return new HouseAreaDao().getLocalAreaById(areaId);
		} else {
			return area;
		}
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

	public Integer getDecorateInfo() {
		return decorateInfo;
	}

	/**
	 * Uses decorateInfo directly as an index into a three-entry array, so it expects 0, 1 or 2.
	 * For example, 1 returns the second label.
	 */
	public String getDecorateStr() {
		String[] strs = { "毛坯", "简装", "精装"};
		return decorateInfo != null ? strs[decorateInfo] : "";
	}

	public String getDefaultPic() {
		return defaultPic;
	}

	/**
	 * Queries pictures of type HOUSE_EFFECT for houseId anew on each call.
	 */
	public List<HouseResourcePicture> getEffectHouseResourcePictureList() {
		List<HouseResourcePicture> effectHouseResourcePictureList = new HouseResourcePictureDao()
				.getHousePictureByType(houseId,
						HouseResourcePictureType.HOUSE_EFFECT.value());
		return effectHouseResourcePictureList;
	}

	public int getElevatorCount() {
		return elevatorCount;
	}

	public Boolean getExceedFiveYear() {
		return exceedFiveYear;
	}

	public String getFloorPosition() {
		return floorPosition;
	}

	public int getFloorHouseholdCount() {
		return floorHouseholdCount;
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

	public int getHouseIdentifyStatus() {
		return houseIdentifyStatus;
	}

	/**
	 * getIdentifyInfo does not use these labels. It builds its text by comparing
	 * houseIdentifyStatus with CertificateStatusDte values.
	 */
	public String[] getHouseIdentifyStatusStr() {
		return new String[] { "未认证", "认证中", "已认证", "认证失败" };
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

	public HouseResourceDescription getHouseResourceDescription() {
		return houseResourceDescription;
	}

	/**
	 * Unlike getHouseResourceDescription, this getter does not return null when the field is
	 * unset. It returns the local record for houseId, or else a new empty description that carries
	 * houseId. Neither result is stored back, so each call repeats the lookup. Changes made to a
	 * newly created description are kept only if it is passed to setHouseResourceDescriptionExtra.
	 */
	public HouseResourceDescription getHouseResourceDescriptionExtra() {
		HouseResourceDescription hrd;
		if (houseResourceDescription == null) {
			hrd = new HouseResourceDescriptionDao()
					.getLocalUserHouseById(houseId);
			if (hrd == null) {
				hrd = new HouseResourceDescription();
				hrd.setHouseId(houseId);
			}
		} else {
			hrd = houseResourceDescription;
		}
		return hrd;
	}

	public Integer getHouseResourceStatus() {
		return houseResourceStatus;
	}

	public String getHouseShapeAddress() {
		return houseShapeAddress;
	}

	/**
	 * Returns the first HOUSE_SHAPE picture in the order the DAO gives, or null when there is
	 * none. It calls isEmpty on the DAO result directly.
	 */
	public HouseResourcePicture getHouseShapePicture() {
		List<HouseResourcePicture> pictureList = new HouseResourcePictureDao()
				.getHousePictureByType(houseId,
						HouseResourcePictureType.HOUSE_SHAPE.value());
		if (!pictureList.isEmpty()) {
			return pictureList.get(0);
		}
		return null;
	}

	public String[] getHouseStatusStr() {
		return new String[] { "已发布", "已过期", "未发布", "已出售", "已关闭" };
	}

	public Integer getHouseStructure() {
		return houseStructure;
	}

	public long getId() {
		return id;
	}

	/**
	 * For DONE, the listed number is appended after "#", so a listedNum of "A12" gives text ending
	 * in "#A12". A status that matches none of the four values gives "".
	 */
	public String getIdentifyInfo() {
		String str = "";
		if (houseIdentifyStatus == CertificateStatusDte.DONE.getValue()) {
			str = "已认证 - 编号 #" + listedNum;
		} else if (houseIdentifyStatus == CertificateStatusDte.DOING.getValue()) {
			str = "认证中";
		} else if (houseIdentifyStatus == CertificateStatusDte.FAIL.getValue()) {
			str = "认证失败";
		} else if (houseIdentifyStatus == CertificateStatusDte.NO.getValue()) {
			str = "未认证";
		} else {
			str = "";
		}
		return str;
	}

	public Boolean getIsOnly() {
		return isOnly;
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

	/**
	 * Uses the same index rule with a four-entry array, so it expects 0 to 3. For example, 2
	 * returns the third label.
	 */
	public String getOrientationStr() {
		String[] strs = { "朝南", "朝北", "南北通","其他" };
		return houseOrientation != null ? strs[houseOrientation] : "";
	}

	public Integer getParkingInfo() {
		return parkingInfo;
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

	public List<HouseResourcePicture> getTransientHouseResourcePictureList() {
		return transientHouseResourcePictureList;
	}

	public int getUserId() {
		return userId;
	}

	/**
	 * Follows the same rule as getArea: when userInfo is unset, UserDao is queried by userId on
	 * every call and the result is not kept.
	 */
	public UserInfo getUserInfo() {
		if (userInfo == null) {
			return new UserDao().findUserById(userId);
		} else {
			return userInfo;
		}
	}

	public int getWashRoomCount() {
		return washRoomCount;
	}

	public boolean isContactForVisitor() {
		return isContactForVisitor;
	}

	/**
	 * Returns true only when the orientation equals the SOUTH or SOUTHNORTH value of
	 * HouseOrientationDte, and false when it is null. This compares against enum values, while
	 * getOrientationStr uses the same field as an array index.
	 */
	public boolean isSourthOrientation() {
		if (houseOrientation != null && (houseOrientation.intValue() == HouseOrientationDte.SOUTH.getValue()
				|| houseOrientation.intValue() == HouseOrientationDte.SOUTHNORTH
						.getValue())) {
			return true;
		}
		return false;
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

	public void setHouseDescription(String houseDescription) {
		this.houseDescription = houseDescription;
	}

	public void setHouseId(int houseId) {
		this.houseId = houseId;
	}

	public void setHouseIdentifyStatus(int houseIdentifyStatus) {
		this.houseIdentifyStatus = houseIdentifyStatus;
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

	public void setHouseResourceDescription(
			HouseResourceDescription houseResourceDescription) {
		this.houseResourceDescription = houseResourceDescription;
	}

	/**
	 * Writes the same field as setHouseResourceDescription, so after either setter
	 * getHouseResourceDescriptionExtra returns the given object without a DAO lookup.
	 */
	public void setHouseResourceDescriptionExtra(
			HouseResourceDescription houseResourceDescription) {
		this.houseResourceDescription = houseResourceDescription;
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

	public void setWashRoomCount(int washRoomCount) {
		this.washRoomCount = washRoomCount;
	}

}
