/*
 * Holds one house listing's data for display and editing. It is built by the static getInstance
 * overloads from a generic resource, a recommendation, a favourite, a subscription or a consult
 * session, and the change*ToVo methods convert whole lists the same way. Area, owner and
 * description getters fall back to a local DAO lookup by id when their object was not set. Visit
 * reception times are kept in two forms: a comma-joined string per day type, and a six-slot
 * checkbox array that getVisitTime fills from the strings and setVisitTime turns back into
 * strings. Static arrays supply the labels for the integer codes by index.
 */
package com.galravia.houseproperty.potato.houseresource;

import android.text.TextUtils;

import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeHouseResourceInfo;
import com.galravia.houseproperty.potato.house.collection.FavoriteHouseResource;
import com.galravia.houseproperty.potato.house.recommend.RecommendHouseInfo;
import com.galravia.houseproperty.potato.housearea.HouseArea;
import com.galravia.houseproperty.potato.housearea.HouseAreaDao;
import com.galravia.houseproperty.potato.houseresource.consult.ConsultSession;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePictureDao;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePictureType;
import com.galravia.houseproperty.potato.thrift.HouseOrientationDte;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HouseResourceVo implements Serializable
{
	/**
	 * Read and written by two accessor pairs, isHasCollected/setHasCollected and
	 * getCollected/setCollected, which share this one field.
	 */
	private boolean hasCollected;
	private long pushTime;// 数据发布时间
	@Transient
	private boolean isContactForVisitor;
	/**
	 * Six checkbox slots: 0 to 2 are the workday morning, afternoon and evening, and 3 to 5 are
	 * the same three for the weekend, in getVisitStr order. The field stays null until
	 * getVisitTime or setVisitimeCheckedItems sets it.
	 */
	@Transient
	private boolean[] visitimeCheckedItems;

	// 交易关键数据
	private int houseId;// 房源ID
	private int areaId;// 城市区域id
	private String cityName;
	private String floorPosition;// 楼层
	private double size; // 面积
	private int roomCount; // 房间数
	private int hallCount; // 厅数量
	private int totalFloorCount; // 总层数
	/**
	 * Stored as getVisitStr labels joined by VISIT_TIME_SPLIT, for example "上午,下午"; the next field
	 * uses the same format.
	 */
	private String receiveVisitTimeWorkingDay; // 工作日接待看房时间
	private String receiveVisitTimeNoWorkingDay; // 周末及其他时间
	private int washRoomCount;// 卫生间数量
	private Integer housePaymentType;// 付款方式
	private String houseDescription;// 房源描述
	private Integer livingStatus;// 入住情况
	private Integer parkingInfo;// 停车信息
	private String listedNum;// 挂牌编号
	private Boolean isOnly;

	// 房源其他属性
	private Integer housePropertyNature;// 房产性质，0住宅，1办公，2商业
	private Integer houseStructure;// 0(平层)1（複式）
	private String housePictureList;// 户型图
	private int buildYear;// 建筑年代
	private String houseShapeAddress;// 户型图地址
	/**
	 * Only filled when a getInstance copy passes a list in; the picture getters below ignore it
	 * and query HouseResourcePictureDao instead.
	 */
	private List<HouseResourcePicture> transientHouseResourcePictureList;

	private int listedPrice;
	private String address;

	private String defaultPic;// 缺省的封面图
	private Boolean hasElevator;
	private Integer decorateInfo;// 装修信息，毛胚=0,简装=1,精装=2；
	private int elevatorCount;
	private Boolean exceedFiveYear;
	private Long subscribeId;
	private int star;
	private Integer houseResourceStatus;
	private int userId;
	/**
	 * When this is null, getUserInfo looks the owner up by userId instead.
	 */
	private UserInfo userInfo;
	/**
	 * When this is null, getArea looks the area up by areaId instead.
	 */
	private HouseArea area;
	private Integer houseOrientation;
	private int floorHouseholdCount;
	/**
	 * When this is null, getHouseResourceDescription looks the description up by houseId instead.
	 */
	private HouseResourceDescription houseResourceDescription;

	public List<HouseResourcePicture> getTransientHouseResourcePictureList() {
		return transientHouseResourcePictureList;
	}

	public void setTransientHouseResourcePictureList(
			List<HouseResourcePicture> transientHouseResourcePictureList) {
		this.transientHouseResourcePictureList = transientHouseResourcePictureList;
	}

	/**
	 * Queries the local picture store on every call and returns the first house-shape picture for
	 * houseId, or null when there is none. isEmpty is called directly on the DAO result.
	 */
	public HouseResourcePicture getHouseShapePicture() {
		List<HouseResourcePicture> houseShapeList = new HouseResourcePictureDao()
				.getHousePictureByType(houseId,
						HouseResourcePictureType.HOUSE_SHAPE.value());
		if (!houseShapeList.isEmpty()) {
			return houseShapeList.get(0);
		} else {
			return null;
		}
	}

	/**
	 * 房间户型、效果
	 * 
	 * @return
	 */
	public List<HouseResourcePicture> getAllHouseResourcePictureList() {
		// A new DAO is created and queried on each call, so repeated calls read the store again
		// rather than any cached list.
		return new HouseResourcePictureDao()
				.getAllHouseResourcePictureList(houseId);
	}

	/**
	 * 效果图
	 * 
	 * @return
	 */
	public List<HouseResourcePicture> getEffectHouseResourcePictureList() {
		// Same query path as getHouseShapePicture, but returns every picture of the effect type
		// instead of only the first.
		return new HouseResourcePictureDao().getHousePictureByType(houseId,
				HouseResourcePictureType.HOUSE_EFFECT.value());
	}

	public Integer getHouseResourceStatus() {
		return houseResourceStatus;
	}

	public void setHouseResourceStatus(Integer houseResourceStatus) {
		this.houseResourceStatus = houseResourceStatus;
	}

	public Integer getHouseOrientation() {
		return houseOrientation;
	}

	public void setHouseOrientation(Integer houseOrientation) {
		this.houseOrientation = houseOrientation;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public HouseArea getArea() {
		// The looked-up area is returned but not stored, so while area stays null every call
		// repeats the query.
		return area != null ? area : new HouseAreaDao()
				.getLocalAreaById(areaId);
	}

	public void setArea(HouseArea area) {
		this.area = area;
	}

	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * The index in this array matches the houseStructure code, so 0 gives "平层". A new array is
	 * built on each call.
	 */
	public static String[] getHouseStructureStr() {
		return new String[] { "平层", "复式" };
	}

	/**
	 * The first three entries line up with getDecorateStr's table for decorateInfo 0 to 2. Index
	 * 3, "不限", has no counterpart there.
	 */
	public static String[] getDecorateStrList() {
		return new String[] { "毛坯", "简装", "精装", "不限" };
	}

	/**
	 * Index equals the housePropertyNature code. A fresh array is returned on each call, so
	 * callers may change it freely.
	 */
	public static String[] getHousePropertyNatureStr() {
		return new String[] { "住宅", "办公", "商业" };
	}

	public int getListedPrice() {
		return listedPrice;
	}

	public void setListedPrice(int listedPrice) {
		this.listedPrice = listedPrice;
	}

	/**
	 * Same order as the table in getOrientationStr, so index n is the label for houseOrientation
	 * n.
	 */
	public static String[] getAllOrientationStr() {
		return new String[] { "朝南", "朝北", "南北通", "其他" };
	}

	/**
	 * Converts each element in order through the subscription getInstance. A null list throws
	 * NullPointerException in the for-each, and a null element adds a null entry to the result.
	 */
	public static List<HouseResourceVo> changeToVo(
			List<SubscribeHouseResourceInfo> houseResourceList) {
		List<HouseResourceVo> houseResourceVoList = new ArrayList<HouseResourceVo>();
		for (SubscribeHouseResourceInfo houseResource : houseResourceList) {
			houseResourceVoList.add(HouseResourceVo.getInstance(houseResource));
		}
		return houseResourceVoList;
	}

	public static List<HouseResourceVo> changeRecommendToVo(
			List<RecommendHouseInfo> houseResourceList) {
		// Same conversion as changeToVo, using the recommendation overload; the loop variable name
		// has no bearing on its type.
		List<HouseResourceVo> houseResourceVoList = new ArrayList<HouseResourceVo>();
		for (RecommendHouseInfo city : houseResourceList) {
			houseResourceVoList.add(HouseResourceVo.getInstance(city));
		}
		return houseResourceVoList;
	}

	// 收藏变成 Vo
	public static List<HouseResourceVo> changeFavToVo(
			List<FavoriteHouseResource> houseResourceList) {
		// Favourite-list counterpart of changeToVo, with the same null behaviour for the list and
		// its elements.
		List<HouseResourceVo> houseResourceVoList = new ArrayList<HouseResourceVo>();
		for (FavoriteHouseResource city : houseResourceList) {
			houseResourceVoList.add(HouseResourceVo.getInstance(city));
		}
		return houseResourceVoList;
	}

	/**
	 * Copies the listing fields one by one from the source record. A null source returns null.
	 * This overload does not copy pushTime.
	 */
	public static HouseResourceVo getInstance(HouseResource houseResource) {
		HouseResourceVo vo = null;
		if (houseResource == null) {
			return null;
		} else {
			vo = new HouseResourceVo();
		}
		vo.setAddress(houseResource.getAddress());
		// The source's area must be non-null, since getAreaId is called on it before any check.
		HouseArea area = houseResource.getArea();
		vo.setAreaId(area.getAreaId());
		vo.setArea(area);
		vo.setCityName(houseResource.getCityName());
		vo.setDecorateInfo((houseResource.getDecorateInfo()));
		vo.setDefaultPic(houseResource.getDefaultPic());
		vo.setElevatorCount(houseResource.getElevatorCount());
		vo.setExceedFiveYear(houseResource.getExceedFiveYear());
		vo.setFloorHouseholdCount(houseResource.getFloorHouseholdCount());
		vo.setFloorPosition(houseResource.getFloorPosition());
		vo.setHallCount(houseResource.getHallCount());
		vo.setHasElevator(houseResource.getHasElevator());
		vo.setHouseId(houseResource.getHouseId());
		vo.setHouseOrientation(houseResource.getHouseOrientation());
		vo.setHouseResourceStatus(houseResource.getHouseResourceStatus());
		vo.setListedPrice(houseResource.getListedPrice());
		vo.setIsOnly(houseResource.getIsOnly());
		vo.setStar(houseResource.getStar());
		vo.setReceiveVisitTimeWorkingDay(houseResource
				.getReceiveVisitTimeWorkingDay());
		vo.setReceiveVisitTimeNoWorkingDay(houseResource
				.getReceiveVisitTimeNoWorkingDay());
		vo.setRoomCount(houseResource.getRoomCount());
		vo.setSize(houseResource.getSize());
		vo.setTotalFloorCount(houseResource.getTotalFloorCount());
		vo.setUserId(houseResource.getUserId());
		vo.setUserInfo(houseResource.getUserInfo());
		vo.setContactForVisitor(houseResource.isContactForVisitor());
		vo.setWashRoomCount(houseResource.getWashRoomCount());
		vo.setHousePaymentType(houseResource.getHousePaymentType());
		vo.setHouseDescription(houseResource.getHouseDescription());
		vo.setLivingStatus(houseResource.getLivingStatus());
		vo.setParkingInfo(houseResource.getParkingInfo());
		vo.setListedNum(houseResource.getListedNum());

		vo.setHousePropertyNature(houseResource.getHousePropertyNature());
		vo.setHouseStructure(houseResource.getHouseStructure());
		vo.setHouseShapeAddress(houseResource.getHouseShapeAddress());
		// Integer.valueOf wraps the source value and the int setter then unboxes it, so a null or
		// unparsable year fails here.
		vo.setBuildYear(Integer.valueOf(houseResource.getBuildYear()));
		vo.setTransientHouseResourcePictureList(vo
				.getTransientHouseResourcePictureList());
		return vo;
	}

	// 推荐
	public static HouseResourceVo getInstance(RecommendHouseInfo houseResource) {
		HouseResourceVo vo = null;
		if (houseResource == null) {
			return null;
		} else {
			vo = new HouseResourceVo();
		}
		vo.setAddress(houseResource.getAddress());
		// The area must be non-null here too; the area id is read from it before setArea.
		HouseArea area = houseResource.getArea();
		vo.setAreaId(area.getAreaId());
		vo.setArea(area);
		vo.setCityName(houseResource.getCityName());
		vo.setDecorateInfo((houseResource.getDecorateInfo()));
		vo.setDefaultPic(houseResource.getDefaultPic());
		vo.setElevatorCount(houseResource.getElevatorCount());
		vo.setExceedFiveYear(houseResource.getExceedFiveYear());
		vo.setFloorHouseholdCount(houseResource.getFloorHouseholdCount());
		vo.setFloorPosition(houseResource.getFloorPosition());
		vo.setHallCount(houseResource.getHallCount());
		vo.setHasElevator(houseResource.getHasElevator());
		vo.setHouseId(houseResource.getHouseId());
		vo.setHouseOrientation(houseResource.getHouseOrientation());
		vo.setHouseResourceStatus(houseResource.getHouseResourceStatus());
		vo.setListedPrice(houseResource.getListedPrice());
		vo.setIsOnly(houseResource.getIsOnly());
		vo.setStar(houseResource.getStar());
		vo.setRoomCount(houseResource.getRoomCount());
		vo.setSize(houseResource.getSize());
		vo.setTotalFloorCount(houseResource.getTotalFloorCount());
		vo.setUserId(houseResource.getUserId());
		vo.setUserInfo(houseResource.getUserInfo());
		vo.setContactForVisitor(houseResource.isContactForVisitor());
		vo.setWashRoomCount(houseResource.getWashRoomCount());
		vo.setHousePaymentType(houseResource.getHousePaymentType());
		vo.setHouseDescription(houseResource.getHouseDescription());
		vo.setLivingStatus(houseResource.getLivingStatus());
		vo.setParkingInfo(houseResource.getParkingInfo());
		vo.setListedNum(houseResource.getListedNum());

		vo.setHousePropertyNature(houseResource.getHousePropertyNature());
		vo.setHouseStructure(houseResource.getHouseStructure());
		vo.setHouseShapeAddress(houseResource.getHouseShapeAddress());
		vo.setBuildYear(Integer.valueOf(houseResource.getBuildYear()));
		vo.setTransientHouseResourcePictureList(houseResource
				.getTransientHouseResourcePictureList());

		return vo;
	}

	// 收藏用
	public static HouseResourceVo getInstance(
			FavoriteHouseResource houseResource) {
		// Favourite overload: copies the same fields as the generic one, including both visit-time
		// strings, and takes the picture list from the source.
		HouseResourceVo vo = null;
		if (houseResource == null) {
			return null;
		} else {
			vo = new HouseResourceVo();
		}
		vo.setAddress(houseResource.getAddress());
		HouseArea area = houseResource.getArea();
		vo.setAreaId(area.getAreaId());
		vo.setArea(area);
		vo.setCityName(houseResource.getCityName());
		vo.setDecorateInfo((houseResource.getDecorateInfo()));
		vo.setDefaultPic(houseResource.getDefaultPic());
		vo.setElevatorCount(houseResource.getElevatorCount());
		vo.setExceedFiveYear(houseResource.getExceedFiveYear());
		vo.setFloorHouseholdCount(houseResource.getFloorHouseholdCount());
		vo.setFloorPosition(houseResource.getFloorPosition());
		vo.setHallCount(houseResource.getHallCount());
		vo.setHasElevator(houseResource.getHasElevator());
		vo.setHouseId(houseResource.getHouseId());
		vo.setStar(houseResource.getStar());

		vo.setHouseOrientation(houseResource.getHouseOrientation());
		vo.setHouseResourceStatus(houseResource.getHouseResourceStatus());
		vo.setListedPrice(houseResource.getListedPrice());
		vo.setIsOnly(houseResource.getIsOnly());
		vo.setReceiveVisitTimeWorkingDay(houseResource
				.getReceiveVisitTimeWorkingDay());
		vo.setReceiveVisitTimeNoWorkingDay(houseResource
				.getReceiveVisitTimeNoWorkingDay());
		vo.setRoomCount(houseResource.getRoomCount());
		vo.setSize(houseResource.getSize());
		vo.setTotalFloorCount(houseResource.getTotalFloorCount());
		vo.setUserId(houseResource.getUserId());
		vo.setUserInfo(houseResource.getUserInfo());
		vo.setContactForVisitor(houseResource.isContactForVisitor());
		vo.setWashRoomCount(houseResource.getWashRoomCount());
		vo.setHousePaymentType(houseResource.getHousePaymentType());
		vo.setHouseDescription(houseResource.getHouseDescription());
		vo.setLivingStatus(houseResource.getLivingStatus());
		vo.setParkingInfo(houseResource.getParkingInfo());
		vo.setListedNum(houseResource.getListedNum());

		vo.setHousePropertyNature(houseResource.getHousePropertyNature());
		vo.setHouseStructure(houseResource.getHouseStructure());
		vo.setHouseShapeAddress(houseResource.getHouseShapeAddress());
		vo.setBuildYear(Integer.valueOf(houseResource.getBuildYear()));
		vo.setTransientHouseResourcePictureList(houseResource
				.getTransientHouseResourcePictureList());

		return vo;
	}

	// 订阅用
	public static HouseResourceVo getInstance(
			SubscribeHouseResourceInfo houseResource) {
		// Subscription overload, and the only getInstance that copies pushTime; all other
		// overloads leave it at 0.
		HouseResourceVo vo = null;
		if (houseResource == null) {
			return null;
		} else {
			vo = new HouseResourceVo();
		}
		vo.setAddress(houseResource.getAddress());
		HouseArea area = houseResource.getArea();
		vo.setAreaId(area.getAreaId());
		vo.setArea(area);
		vo.setCityName(houseResource.getCityName());
		vo.setDecorateInfo((houseResource.getDecorateInfo()));
		vo.setDefaultPic(houseResource.getDefaultPic());
		vo.setElevatorCount(houseResource.getElevatorCount());
		vo.setExceedFiveYear(houseResource.getExceedFiveYear());
		vo.setFloorHouseholdCount(houseResource.getFloorHouseholdCount());
		vo.setFloorPosition(houseResource.getFloorPosition());
		vo.setHallCount(houseResource.getHallCount());
		vo.setHasElevator(houseResource.getHasElevator());
		vo.setHouseId(houseResource.getHouseId());
		vo.setHouseOrientation(houseResource.getHouseOrientation());
		vo.setHouseResourceStatus(houseResource.getHouseResourceStatus());
		vo.setListedPrice(houseResource.getListedPrice());
		vo.setIsOnly(houseResource.getIsOnly());
		vo.setStar(houseResource.getStar());
		// pushTime is a primitive long here, so the source's value is copied as is.
		vo.setPushTime(houseResource.getPushTime());
		vo.setReceiveVisitTimeWorkingDay(houseResource
				.getReceiveVisitTimeWorkingDay());
		vo.setReceiveVisitTimeNoWorkingDay(houseResource
				.getReceiveVisitTimeNoWorkingDay());
		vo.setRoomCount(houseResource.getRoomCount());
		vo.setSize(houseResource.getSize());
		vo.setTotalFloorCount(houseResource.getTotalFloorCount());
		vo.setUserId(houseResource.getUserId());
		vo.setUserInfo(houseResource.getUserInfo());
		vo.setContactForVisitor(houseResource.isContactForVisitor());
		vo.setWashRoomCount(houseResource.getWashRoomCount());
		vo.setHousePaymentType(houseResource.getHousePaymentType());
		vo.setHouseDescription(houseResource.getHouseDescription());
		vo.setLivingStatus(houseResource.getLivingStatus());
		vo.setParkingInfo(houseResource.getParkingInfo());
		vo.setListedNum(houseResource.getListedNum());

		vo.setHousePropertyNature(houseResource.getHousePropertyNature());
		vo.setHouseStructure(houseResource.getHouseStructure());
		vo.setHouseShapeAddress(houseResource.getHouseShapeAddress());
		vo.setBuildYear(Integer.valueOf(houseResource.getBuildYear()));
		vo.setTransientHouseResourcePictureList(houseResource
				.getTransientHouseResourcePictureList());

		return vo;
	}

	/**
	 * Builds a view from a consult session, whose getter names differ from the listing records:
	 * getHouseArea, getHouseResourceId, getSellerId and isOnly. housePaymentType and
	 * houseResourceStatus are not copied and stay null.
	 */
	public static HouseResourceVo getInstance(ConsultSession consultSession) {
		HouseResourceVo houseResourceVo = null;
		if (consultSession == null) {
			return null;
		} else {
			houseResourceVo = new HouseResourceVo();

		}
		HouseArea houseArea = consultSession.getHouseArea();
		houseResourceVo.setAreaId(houseArea.getAreaId());
		houseResourceVo.setArea(houseArea);
		houseResourceVo.setExceedFiveYear(consultSession.isExceedFiveYear());
		houseResourceVo.setFloorPosition(consultSession.getFloorPosition());
		houseResourceVo.setHallCount(consultSession.getHallCount());
		// The cast keeps only the low 32 bits, so an id above Integer.MAX_VALUE becomes a
		// different int.
		houseResourceVo.setHouseId((int) consultSession.getHouseResourceId());
		houseResourceVo.setListedPrice(consultSession.getListedPrice());
		houseResourceVo.setIsOnly(consultSession.isOnly());
		// userId is set twice in this method; the later setUserId(getUserId()) call is the value
		// the object keeps.
		houseResourceVo.setUserId(consultSession.getSellerId());
		houseResourceVo.setRoomCount(consultSession.getRoomCount());
		houseResourceVo.setSize(consultSession.getSize());
		houseResourceVo.setAddress(consultSession.getAddress());
		houseResourceVo.setTotalFloorCount(consultSession.getTotalFloorCount());
		houseResourceVo.setWashRoomCount(consultSession.getWashRoomCount());
		houseResourceVo
				.setTransientHouseResourcePictureList(consultSession
						.getTransientHouseResourcePictureList());
		houseResourceVo.setReceiveVisitTimeWorkingDay(consultSession
				.getReceiveVisitTimeWorkingDay());
		houseResourceVo.setReceiveVisitTimeNoWorkingDay(consultSession
				.getReceiveVisitTimeNoWorkingDay());
		houseResourceVo.setCityName(consultSession.getCityName());
		houseResourceVo.setDecorateInfo(consultSession.getDecorateInfo());
		houseResourceVo.setDefaultPic(consultSession.getDefaultPic());
		houseResourceVo.setElevatorCount(consultSession.getElevatorCount());
		houseResourceVo.setHasElevator(consultSession.getHasElevator());
		houseResourceVo.setStar(consultSession.getStar());
		houseResourceVo.setHouseOrientation(consultSession.getHouseOrientation());
		houseResourceVo.setUserId(consultSession.getUserId());
		houseResourceVo.setUserInfo(consultSession.getUserInfo());
		houseResourceVo.setContactForVisitor(consultSession.isContactForVisitor());
		houseResourceVo.setHouseDescription(consultSession.getHouseDescription());
		houseResourceVo.setLivingStatus(consultSession.getLivingStatus());
		houseResourceVo.setParkingInfo(consultSession.getParkingInfo());
		houseResourceVo.setListedNum(consultSession.getListedNum());
		houseResourceVo.setHousePropertyNature(consultSession.getHousePropertyNature());
		houseResourceVo.setHouseStructure(consultSession.getHouseStructure());
		houseResourceVo.setHouseShapeAddress(consultSession.getHouseShapeAddress());
		houseResourceVo.setBuildYear(Integer.valueOf(consultSession.getBuildYear()));
		return houseResourceVo;
	}

	/**
	 * 装修信息
	 * 
	 * @return
	 */
	public String getDecorateStr() {
		// Maps decorateInfo to a label, where 0 is "毛坯", 1 is "简装" and 2 is "精装", and returns ""
		// when it is null. Any other value throws ArrayIndexOutOfBoundsException.
		String[] strs = { "毛坯", "简装", "精装" };
		String str = "";
		if (decorateInfo != null) {
			str = strs[decorateInfo.intValue()];
		}
		return str;
	}

	public HouseResourceDescription getHouseResourceDescription() {
		// Uses the set description if there is one, otherwise loads it by houseId on each call
		// without storing it.
		return houseResourceDescription == null ? new HouseResourceDescriptionDao()
				.getLocalUserHouseById(houseId) : houseResourceDescription;
	}

	public static String[] getPayStr() {
		// Labels for payment options; the last entry means no restriction.
		return new String[] { "仅现金", "可贷款", "不限" };

	}

	/**
	 * 接待时间
	 * 
	 * @return
	 */
	public static String[] getVisitStr() {
		// The order matters: getVisitTime maps label j to checkbox slot j for workdays and slot j
		// + 3 for weekends, and setVisitTime writes the same three labels in this order.
		return new String[] { "上午", "下午", "晚上" };
	}

	public static String[] getVisitDays() {
		// Index 0 prefixes the workday part of getVisitTime's text and index 1 the weekend part.
		return new String[] { "工作日", "周末" };
	}

	public void setTempCheckItem(int which, boolean isChecked) {
		// Requires visitimeCheckedItems to be set first, usually by getVisitTime, and which must
		// be 0 to 5 for the six-slot layout.
		this.visitimeCheckedItems[which] = isChecked;
	}

	public boolean[] getVisitimeCheckedItems() {
		return visitimeCheckedItems;
	}

	public void setVisitimeCheckedItems(boolean[] visitimeCheckedItems) {
		this.visitimeCheckedItems = visitimeCheckedItems;
	}

	public Integer getHousePaymentType() {
		return housePaymentType;
	}

	public void setHousePaymentType(Integer housePaymentType) {
		this.housePaymentType = housePaymentType;
	}

	public String getHouseDescription() {
		return houseDescription;
	}

	public void setHouseDescription(String houseDescription) {
		this.houseDescription = houseDescription;
	}

	public Integer getLivingStatus() {
		return livingStatus;
	}

	public void setLivingStatus(Integer livingStatus) {
		this.livingStatus = livingStatus;
	}

	public Integer getParkingInfo() {
		return parkingInfo;
	}

	public void setParkingInfo(Integer parkingInfo) {
		this.parkingInfo = parkingInfo;
	}

	public String getListedNum() {
		return listedNum;
	}

	public void setListedNum(String listedNum) {
		this.listedNum = listedNum;
	}

	public Integer getHousePropertyNature() {
		return housePropertyNature;
	}

	public void setHousePropertyNature(Integer housePropertyNature) {
		this.housePropertyNature = housePropertyNature;
	}

	public Integer getHouseStructure() {
		return houseStructure;
	}

	public void setHouseStructure(Integer houseStructure) {
		this.houseStructure = houseStructure;
	}

	public String getHousePictureList() {
		return housePictureList;
	}

	public void setHousePictureList(String housePictureList) {
		this.housePictureList = housePictureList;
	}

	public int getBuildYear() {
		return buildYear;
	}

	public void setBuildYear(int buildYear) {
		this.buildYear = buildYear;
	}

	public String getHouseShapeAddress() {
		return houseShapeAddress;
	}

	public void setHouseShapeAddress(String houseShapeAddress) {
		this.houseShapeAddress = houseShapeAddress;
	}

	/**
	 * Rebuilds both visit-time strings from visitimeCheckedItems, which must be non-null. Slots 0
	 * to 2 feed the workday string and slots 3 to 5 the weekend string. Only indices 0 to 5 are
	 * handled, so a shorter array leaves the later slots unused.
	 */
	public void setVisitTime() {
		this.receiveVisitTimeWorkingDay = "";
		this.receiveVisitTimeNoWorkingDay = "";
		StringBuffer workingTimeSb = new StringBuffer();
		StringBuffer noWorkingTimeSb = new StringBuffer();
		// Each selected morning or afternoon label is followed by a separator. The evening case
		// then either appends its label, or drops the trailing separator left by the earlier
		// slots.
		for (int i = 0; i < this.visitimeCheckedItems.length; i++) {
			switch (i) {
			case 0:
				if (this.visitimeCheckedItems[i]) {
					workingTimeSb.append("上午");
					workingTimeSb.append(VISIT_TIME_SPLIT);
				}
				break;
			case 1:
				if (this.visitimeCheckedItems[i]) {
					workingTimeSb.append("下午");
					workingTimeSb.append(VISIT_TIME_SPLIT);
				}
				break;
			case 2:
				if (this.visitimeCheckedItems[i]) {
					// Example: slots true, true, false give "上午," then "下午," and the trailing
					// comma is removed here, so the result is "上午,下午". With slot 0 only, the
					// result is "上午".
					workingTimeSb.append("晚上");
				} else if (workingTimeSb.length() > 1) {
					// 去掉末尾的分隔符
					workingTimeSb.deleteCharAt(workingTimeSb.length() - 1);
				}
				break;
			case 3:
				if (this.visitimeCheckedItems[i]) {
					noWorkingTimeSb.append("上午");
					noWorkingTimeSb.append(VISIT_TIME_SPLIT);
				}
				break;
			case 4:
				if (this.visitimeCheckedItems[i]) {
					noWorkingTimeSb.append("下午");
					noWorkingTimeSb.append(VISIT_TIME_SPLIT);
				}
				break;
			case 5:
				if (this.visitimeCheckedItems[i]) {
					noWorkingTimeSb.append("晚上");
				} else if (noWorkingTimeSb.length() > 1) {
					// Same trailing-separator removal for the weekend string. With no weekend slot
					// selected the buffer is empty and nothing is removed.
					noWorkingTimeSb.deleteCharAt(noWorkingTimeSb.length() - 1);
				}
				break;
			}
			// Assigned on every pass, so the fields hold the finished strings once the loop ends.
			this.receiveVisitTimeWorkingDay = workingTimeSb.toString();
			this.receiveVisitTimeNoWorkingDay = noWorkingTimeSb.toString();
		}
	}

	/**
	 * Parses the two stored strings into visitimeCheckedItems and returns a readable summary. It
	 * is also what prepares the checkbox array for setTempCheckItem and setVisitTime.
	 */
	public String getVisitTime() {
		StringBuffer visitTimeSb = new StringBuffer();
		if (visitimeCheckedItems == null) {
			// Sized as three labels times two day types, giving six slots.
			visitimeCheckedItems = new boolean[getVisitStr().length * 2];
		}
		// 先清零
		for (int i = 0; i < visitimeCheckedItems.length; i++) {
			// Cleared first so slots from an earlier call or edit do not carry over into the new
			// parse.
			visitimeCheckedItems[i] = false;
		}
		String[] noWorkingTime;
		if (receiveVisitTimeNoWorkingDay != null) {
			// String.split takes a regex, but a lone comma matches literally. An empty string
			// splits into one empty element, which is why the later branches also check
			// TextUtils.isEmpty.
			noWorkingTime = receiveVisitTimeNoWorkingDay.split(VISIT_TIME_SPLIT);
		} else {
			noWorkingTime = new String[] {};
		}
		String[] workingTime;
		if (receiveVisitTimeWorkingDay != null) {
			workingTime = receiveVisitTimeWorkingDay.split(VISIT_TIME_SPLIT);
		} else {
			workingTime = new String[] {};
		}
		// Three pieces on both sides count as every slot chosen, so the result is "不限". The
		// pieces' content is not checked, only how many there are.
		if (workingTime.length == 3 && noWorkingTime.length == 3) {
			// 不限
			for (int i = 0; i < visitimeCheckedItems.length; i++) {
				visitimeCheckedItems[i] = true;
			}
			return "不限";
		} else {
			if (!TextUtils.isEmpty(receiveVisitTimeWorkingDay)
					&& workingTime != null && workingTime.length > 0) {
				visitTimeSb.append(getVisitDays()[0]);
				if (workingTime.length == 3) {
					// Three workday pieces are shown as "全天" and tick slots 0 to 2 without looking
					// at the labels.
					visitTimeSb.append("全天");
					visitTimeSb.append("；");
					for (int i = 0; i < 3; i++) {
						visitimeCheckedItems[i] = true;
					}
				} else {
					// Pieces are joined with "、" and the last one is followed by "；". This
					// separates the workday part from a weekend part that may follow.
					for (int i = 0; i < workingTime.length; i++) {
						visitTimeSb.append(workingTime[i]);
						if (i == workingTime.length - 1) {
							visitTimeSb.append("；");
						} else {
							visitTimeSb.append("、");
						}
						// Ticks the slot whose label equals the piece. A piece matching no
						// getVisitStr label is still shown in the text but ticks nothing.
						for (int j = 0; j < getVisitStr().length; j++) {
							if (getVisitStr()[j].equals(workingTime[i])) {
								visitimeCheckedItems[j] = true;
								break;
							}
						}
					}
				}
			}
			if (!TextUtils.isEmpty(receiveVisitTimeNoWorkingDay)
					&& noWorkingTime != null && noWorkingTime.length > 0) {
				// The weekend part follows the same rules, but every piece ends with "、", and only
				// the final trim below removes the last one.
				visitTimeSb.append(getVisitDays()[1]);
				if (noWorkingTime.length == 3) {
					visitTimeSb.append("全天");
					visitTimeSb.append("；");
					for (int i = 3; i < visitimeCheckedItems.length; i++) {
						visitimeCheckedItems[i] = true;
					}

				} else {
					for (int i = 0; i < noWorkingTime.length; i++) {
						visitTimeSb.append(noWorkingTime[i]);
						visitTimeSb.append("、");
						for (int j = 0; j < getVisitStr().length; j++) {
							if (getVisitStr()[j].equals(noWorkingTime[i])) {
								// Weekend slots sit three after their workday counterparts, so
								// "晚上" maps to slot 2 + 3 = 5.
								visitimeCheckedItems[j
										+ getVisitStr().length] = true;
								break;
							}
						}
					}
				}
			}
			// Removes the final "；" or "、". Example: workday "上午,下午" and weekend "晚上" give
			// "工作日上午、下午；周末晚上、", which is trimmed to "工作日上午、下午；周末晚上".
			if (visitTimeSb.length() > 1) {
				visitTimeSb.deleteCharAt(visitTimeSb.length() - 1);
			}
			return visitTimeSb.toString();
		}

	}

	public String getReceiveVisitTimeWorkingDay() {
		return receiveVisitTimeWorkingDay;
	}

	public void setReceiveVisitTimeWorkingDay(
			String receiveVisitTimeWorkingDay) {
		this.receiveVisitTimeWorkingDay = receiveVisitTimeWorkingDay;
	}

	public String getReceiveVisitTimeNoWorkingDay() {
		return receiveVisitTimeNoWorkingDay;
	}

	public void setReceiveVisitTimeNoWorkingDay(
			String receiveVisitTimeNoWorkingDay) {
		this.receiveVisitTimeNoWorkingDay = receiveVisitTimeNoWorkingDay;
	}

	public Boolean getHasElevator() {
		return hasElevator;
	}

	public void setHasElevator(Boolean hasElevator) {
		this.hasElevator = hasElevator;
	}

	public Integer getDecorateInfo() {
		return decorateInfo;
	}

	public void setDecorateInfo(Integer decorateInfo) {
		this.decorateInfo = decorateInfo;
	}

	public int getElevatorCount() {
		return elevatorCount;
	}

	public void setElevatorCount(int elevatorCount) {
		this.elevatorCount = elevatorCount;
	}

	public String getDefaultPic() {
		return defaultPic;
	}

	public void setDefaultPic(String defaultPic) {
		this.defaultPic = defaultPic;

	}

	public Boolean getExceedFiveYear() {
		return exceedFiveYear;
	}

	public void setExceedFiveYear(Boolean exceedFiveYear) {
		this.exceedFiveYear = exceedFiveYear;
	}

	public String getFloorPosition() {
		return floorPosition;
	}

	public void setFloorPosition(String floorPosition) {
		this.floorPosition = floorPosition;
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

	public double getSize() {
		return size;
	}

	public void setSize(double size) {
		this.size = size;
	}

	public int getWashRoomCount() {
		return washRoomCount;
	}

	public void setWashRoomCount(int washRoomCount) {
		this.washRoomCount = washRoomCount;
	}

	public int getTotalFloorCount() {
		return totalFloorCount;
	}

	public void setTotalFloorCount(int totalFloorCount) {
		this.totalFloorCount = totalFloorCount;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public UserInfo getUserInfo() {
		// Falls back to a UserDao lookup by userId when no UserInfo was set. The result is not
		// stored, so each call queries again.
		return userInfo != null ? userInfo : new UserDao()
				.findUserById(userId);
	}

	public int getHouseId() {
		return houseId;
	}

	public void setHouseId(int houseId) {
		this.houseId = houseId;
	}

	public boolean isHasCollected() {
		return hasCollected;
	}

	public void setHasCollected(boolean hasCollected) {
		this.hasCollected = hasCollected;
	}

	/**
	 * Reads the same hasCollected field as isHasCollected.
	 */
	public boolean getCollected() {
		return hasCollected;
	}

	public void setCollected(boolean hasCollected) {
		this.hasCollected = hasCollected;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityName() {
		return cityName;
	}

	public Long getSubscribeId() {
		return subscribeId;
	}

	public void setSubscribeId(Long subscribeId) {
		this.subscribeId = subscribeId;
	}

	/**
	 * Used both to join labels in setVisitTime and to split the stored strings in getVisitTime, so
	 * changing it affects both directions.
	 */
	public static final String VISIT_TIME_SPLIT = ",";

	public void setIsOnly(Boolean only) {
		this.isOnly = only;
	}

	public Boolean getIsOnly() {
		return isOnly;
	}

	public void setPushTime(long pushTime) {
		this.pushTime = pushTime;
	}

	public long getPushTime() {
		return pushTime;
	}

	public void setContactForVisitor(boolean isContactForVisitor) {
		this.isContactForVisitor = isContactForVisitor;
	}

	public boolean isContactForVisitor() {
		return isContactForVisitor;
	}

	public String[] getHouseIdentifyStatusStr() {
		// Labels for identification states, returned in a fixed order for callers to index.
		return new String[] { "未认证", "认证中", "已认证", "认证失败" };
	}

	public String[] getHouseStatusStr() {
		// Labels for listing states in a fixed order; a new array is built on every call.
		return new String[] { "已发布", "已过期", "未发布", "已出售", "已关闭" };
	}

	public int getFloorHouseholdCount() {
		return floorHouseholdCount;
	}

	public void setFloorHouseholdCount(int floorHouseholdCount) {
		this.floorHouseholdCount = floorHouseholdCount;
	}

	public String getOrientationStr() {
		// Maps houseOrientation to a label using the same table as getAllOrientationStr. Null
		// gives "", and any value outside 0 to 3 throws ArrayIndexOutOfBoundsException.
		String[] strs = { "朝南", "朝北", "南北通", "其他" };
		String str = "";
		if (houseOrientation != null) {
			str = strs[houseOrientation.intValue()];
		}
		return str;
	}

	public boolean isSourthOrientation() {
		// True only when the orientation equals the SOUTH or SOUTHNORTH value of
		// HouseOrientationDte. Null and every other value give false.
		if (houseOrientation != null) {
			if (houseOrientation == HouseOrientationDte.SOUTH.getValue()
					|| houseOrientation == HouseOrientationDte.SOUTHNORTH
							.getValue()) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

}
