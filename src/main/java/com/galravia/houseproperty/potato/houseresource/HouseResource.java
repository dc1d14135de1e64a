/*
 * Models one house listing as a row of the houseResoure table (mapped by xUtils DbUtils) and adds
 * helpers for its pictures, its visit-time choices and its display labels. Picture work goes
 * through HouseResourceDao or DbUtils, always keyed by houseId, not by the row's id. getArea,
 * getUserInfo and getHouseResourceDescriptionExtra use the transient field when it is set and
 * otherwise query a DAO. Visit times are stored as two comma-joined strings: getVisitTime parses
 * them into a six-flag array and a display text, and setVisitTime rebuilds the strings from that
 * array, so the array must exist before setVisitTime or setTempCheckItem is called.
 */
package com.galravia.houseproperty.potato.houseresource;

import android.text.TextUtils;

import com.galravia.houseproperty.potato.DataModel;
import com.galravia.houseproperty.potato.housearea.HouseArea;
import com.galravia.houseproperty.potato.housearea.HouseAreaDao;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePictureType;
import com.galravia.houseproperty.potato.thrift.CertificateStatusDte;
import com.galravia.houseproperty.potato.thrift.HouseResourcePictureDto;
import com.galravia.houseproperty.potato.thrift.HouseShapeDrawStatusDte;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Table: houseResoure
 */
@Table(name="houseResoure")
public class HouseResource implements DataModel {
    private static final long serialVersionUID = 2094002529027423333L;

    /**
     * Primary key that DbUtils uses for findById and update; it is separate from houseId, which
     * links pictures and descriptions to this listing.
     */
    @Id(column = "id")
    private int             id;

    @Column(column="userId")
    private int             userId;

    /**
     * Every picture and description lookup in this class filters on this value, so it must be set
     * before any picture method is called.
     */
    @Column(column="houseId")
    private int             houseId;

    /**
     * Used by getArea to load the area from the local store when the transient area field has not
     * been set.
     */
    @Column(column="areaId")
    private int             areaId;

    //小区
    @Transient
    private HouseArea       area;

    @Column(column="houseResourceStatus")
    private int             houseResourceStatus;

    @Column(column="star")
    private int             star;

    @Column(column="size")
    private double          size;

    @Column(column="offLineTime")
    private long            offLineTime;

    @Column(column="pushCount")
    private int             pushCount;

    @Column(column="viewRate")
    private double          viewRate;

    @Column(column="viewCount")
    private int             viewCount;

    @Column(column="buildYear")
    private int             buildYear;

    //楼层
    @Column(column="floorPosition")
    private String          floorPosition;

    @Column(column="totalFloorCount")
    private int             totalFloorCount;

    @Column(column="floorHouseholdCount")
    private int             floorHouseholdCount;

    @Column(column="elevatorCount")
    private int             elevatorCount;

    /**
     * Index into getAllParkingStr (0 to 2); getParkingStr indexes that array directly, so any
     * other non-null value throws ArrayIndexOutOfBoundsException.
     */
    @Column(column="parkingInfo")
    private Integer         parkingInfo;

    @Column(column="hasElevator")
    private Boolean         hasElevator;

    @Column(column="housePictureList")
    private String          housePictureList;

    @Column(column="houseDescription")
    private String          houseDescription;

    //房屋描述
    @Transient
    private HouseResourceDescription houseResourceDescription;

    @Column(column = "certificateTime")
    private String          certificateTime;

    //户型 - 室
    @Column(column="roomCount")
    private int             roomCount;

    //户型 - 厅
    @Column(column="hallCount")
    private int             hallCount;

    //户型 - 卫
    @Column(column="washRoomCount")
    private int             washRoomCount;

    @Column(column="extraHouseSize")
    private double          extraHouseSize;

    @Column(column="defaultPic")
    private String          defaultPic;

    @Column(column="houseStructure")
    private int             houseStructure;

    @Column(column="cityName")
    private String          cityName;

    //物业性质
    @Column(column="housePropertyNature")
    private int             housePropertyNature;

    //地址
    @Column(column="address")
    private String          address;

    @Column(column="houseIdentifyStatus")
    private Integer         houseIdentifyStatus;

    @Column(column="listedPrice")
    private int             listedPrice;

    //方便看房
    @Column(column = "receiveVisitTimeNoWorkingDay")
    private String receiveVisitTimeNoWorkingDay;
    /**
     * Holds a comma-joined subset of the getVisitStr names, for example "上午,晚上";
     * receiveVisitTimeNoWorkingDay above has the same format for the weekend.
     */
    @Column(column = "receiveVisitTimeWorkingDay")
    private String receiveVisitTimeWorkingDay;

    /**
     * Six flags, not persisted: 0 to 2 are working-day morning, afternoon and evening, and 3 to 5
     * are the same periods at the weekend. getVisitTime allocates and fills the array, and
     * setVisitTime reads it back.
     */
    @Transient
    private boolean[] visitimeCheckedItems;

    @Column(column="completeness")
    private double          completeness;

    @Column(column = "isOnly")
    private Boolean         isOnly;

    @Column(column = "minQuotePrice")
    private int             minQuotePrice;
    @Column(column = "maxQuotePrice")
    private int             maxQuotePrice;

    @Column(column = "hasCheckIn")
    private Boolean         hasCheckIn;

    @Column(column = "listedTime")
    private long            listedTime;

    @Column(column = "tagName")
    private String          tagName;

    /**
     * Transient, so it is never stored in or read from the table and only lives as long as this
     * object.
     */
    @Transient
    private boolean         isContactForVisitor;//是否接收该用户看房

    //House shape
    @Column(column = "houseShapeDrawStatus")
    private Integer houseShapeDrawStatus;

    @Column(column = "houseShapeAddress")
    private String houseShapeAddress;

    @Column(column = "houseShapeDrawComplete")
    private boolean  houseShapeDrawComplete;

    @Column(column = "houseShapeDrawFailReason")
    private String houseShapeDrawFailReason;
    //編號
    @Column(column="listedNum")
    private String          listedNum;

    //付款方式
    @Column(column="housePaymentType")
    private Integer         housePaymentType;

    //使用情况
    @Column(column="livingStatus")
    private Integer         livingStatus;

    /**
     * Index into the three labels used by getDecorateStr (0 to 2); the fourth entry of
     * getDecorateStrList has no matching label in getDecorateStr.
     */
    @Column(column="decorateInfo")
    private Integer         decorateInfo;

    @Column(column="identifyType")
    private Integer         identifyType;
    //朝向
    @Column(column="houseOrientation")
    private Integer         houseOrientation;

    /**
     * Transient cache; when it is null, getUserInfo queries UserDao on every call.
     */
    @Transient
    private UserInfo userInfo;

    @Column(column="qrcodeUrl")
    private String qrcodeUrl;
    //5年以上
    @Column(column="exceedFiveYear")
    private Boolean exceedFiveYear;

    @Column(column="identifyRejectReason")
    private String identifyRejectReason;

    /**
     * Creates a picture at the end of the zone's order, saves it, then reads it back so the
     * returned object carries the values the database stored. If save throws DbException, the
     * unsaved in-memory picture is returned.
     */
    public HouseResourcePicture addPicture(String imgPath, HouseZone zone, HouseResourcePictureType type, boolean isVideo) {
        DbUtils dbUtils = AppUtils.getDBInstance();
        // The position is the current highest order in this zone plus one, so with existing orders
        // 1 to 4 the new picture gets 5.
        HouseResourcePicture picture = new HouseResourcePicture(imgPath, zone, houseId, type, getMaxPictureOrder(zone) + 1);
        picture.setVideo(isVideo);
        try {
            dbUtils.save(picture);
            // Looks the row up again by zone, houseId and path, because the object passed to save
            // is not what this method returns.
            picture =  findPicture(zone, houseId, imgPath);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return picture;
    }

    /**
     * 从同步数据中添加图片
     * @param zone
     * @param pictureId
     * @param str
     * @param type
     */
    public void addPicture(int zone, long pictureId, String str, int type, int position, boolean isVideo, String videoUrl) {
        // Stores a picture received from the server with its given pictureId and position as they
        // are: no new order is computed and the saved row is not read back. DbException is only
        // printed.
        DbUtils dbUtils = AppUtils.getDBInstance();
        HouseResourcePicture picture = new HouseResourcePicture(zone, pictureId, str, type, position, houseId, isVideo, videoUrl);
        try {
            dbUtils.save(picture);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks a picture up by its primary key; returns null when there is no such row or when the
     * query throws.
     */
    public HouseResourcePicture findPicture(int id) {
        DbUtils dbUtils = AppUtils.getDBInstance();
        HouseResourcePicture picture = null;
        try {
            picture = dbUtils.findById(HouseResourcePicture.class, id);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return picture;
    }

    public HouseResourcePicture findPicture(HouseZone zone, long houseId, String imgPath) {
        return new HouseResourceDao().findPicture(zone, houseId, imgPath);
    }

    public String getAddress() {
        return address;
    }

    public List<HouseResourcePicture> getAllHouseResourcePictureList() {
        return new HouseResourceDao().getAllHouseResourcePictureList(houseId);
    }

    public HouseArea getArea() {
        // The lookup result is not stored in area, so each call without a set area queries
        // HouseAreaDao again.
        return area == null ? new HouseAreaDao().getLocalAreaById(areaId) : area;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getBuildYear() {
        return buildYear;
    }

    public String getCertificateTime() {
        return certificateTime;
    }

    public String getCityName() {
        return cityName;
    }

    public double getCompleteness() {
        return completeness;
    }

    public Integer getDecorateInfo() {
        return decorateInfo;
    }

    /**
     * 毛坯|简装|精装
     * @return
     */
    public String getDecorateStr(){
        String[] data = {"毛坯", "简装", "精装"};
        // Throws ArrayIndexOutOfBoundsException for a decorateInfo outside 0 to 2; returns an
        // empty string when it is null.
        return decorateInfo != null ? data[decorateInfo] : "";
    }

    /**
     * 毛坯|简装|精装|不限
     * @return
     */
    public static String[] getDecorateStrList(){
        return new String[]{"毛坯", "简装", "精装", "不限"};
    }

    public String getDefaultPic() {
        return defaultPic;
    }

    public List<HouseResourcePicture> getEffectHouseResourcePictureList() {
        return new HouseResourceDao().getEffectHouseResourcePictureList(houseId);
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

    public Boolean getHasCheckIn() {
        return hasCheckIn;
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

    public Integer getHouseIdentifyStatus() {
        return houseIdentifyStatus;
    }

    public String[] getHouseIdentifyStatusStr() {
        return new String[]{"未认证", "认证中", "已认证", "认证失败"};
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

    public int getHousePropertyNature() {
        return housePropertyNature;
    }

    //房屋描述
    public HouseResourceDescription getHouseResourceDescriptionExtra() {
        // Prefers the cached description and otherwise loads it by houseId.
        HouseResourceDescription description = houseResourceDescription != null ? houseResourceDescription : new HouseResourceDescriptionDao().getLocalUserHouseById(houseId);
        // When nothing is stored, this returns a blank description bound to houseId without
        // caching it, so later calls query again until one is saved or set. A description that was
        // found is cached in the field.
        if(description == null) {
            description = new HouseResourceDescription();
            description.setHouseId(houseId);
        } else {
            houseResourceDescription = description;
        }
        return description;
    }

    public int getHouseResourceStatus() {
        return houseResourceStatus;
    }

    public String getHouseShapeAddress() {
        return houseShapeAddress;
    }

    public boolean getHouseShapeDrawComplete() {
        return houseShapeDrawComplete;
    }

    public String getHouseShapeDrawFailReason() {
        return houseShapeDrawFailReason;
    }

    public Integer getHouseShapeDrawStatus() {
        return houseShapeDrawStatus;
    }

    public String[] getHouseStatusStr() {
        return new String[]{"已发布", "已过期", "未发布", "已出售", "已关闭"};
    }

    public int getHouseStructure() {
        return houseStructure;
    }

    public static int getMaxFloorCount() {
        return maxFloorCount;
    }

    public List<HouseResourcePicture> getHouseZonePictureList(HouseZone zone) {
        return new HouseResourceDao().getHouseZonePictureList(zone, houseId);
    }

    public int getId() {
        return id;
    }

    public String getIdentifyInfo() {
        // Comparing with the int values unboxes houseIdentifyStatus, so it must be non-null here.
        // DONE adds listedNum after the label, for example "已认证 - 编号 #A12"; a status outside the
        // four known values gives an empty string.
        return houseIdentifyStatus == CertificateStatusDte.DONE.getValue() ? "已认证 - 编号 #" + listedNum :
                (houseIdentifyStatus == CertificateStatusDte.DOING.getValue() ? "认证中": houseIdentifyStatus == CertificateStatusDte.FAIL.getValue() ? "认证失败" : houseIdentifyStatus == CertificateStatusDte.NO.getValue() ? "未认证" : "");
    }

    public String getIdentifyRejectReason() {
        return identifyRejectReason;
    }

    public Integer getIdentifyType() {
        return identifyType;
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

    public long getListedTime() {
        return listedTime;
    }

    public Integer getLivingStatus() {
        return livingStatus;
    }

    /**
     * 自住|出租|空置
     * @return
     */
    public static String[] getAllLivingStatusStr(){
        return new String[]{"自住", "出租", "空置"};
    }

    public String getLivingStatusStr() {
        // The same index rule as getParkingStr: livingStatus must be 0 to 2 or null.
        return livingStatus != null ? getAllLivingStatusStr()[livingStatus] : "";
    }

    /**
     * addPicture adds one to this value to place a new picture last in the zone.
     */
    public int getMaxPictureOrder(HouseZone zone) {
        return new HouseResourceDao().getMaxPictureOrder(zone, houseId);
    }

    public int getMaxQuotePrice() {
        return maxQuotePrice;
    }

    public int getMinQuotePrice() {
        return minQuotePrice;
    }

    public long getOffLineTime() {
        return offLineTime;
    }

    /**
     * 朝南|朝北|南北通|其他
     * @return
     */
    public static String[] getAllOrientationStr(){
        return new String[]{"朝南", "朝北", "南北通", "其他"};
    }

    public String getOrientationStr() {
        String[] data = {"朝南", "朝北", "南北通", "其他"};
        // houseOrientation must be 0 to 3, matching getAllOrientationStr, or null, which gives an
        // empty string.
        return houseOrientation != null ? data[houseOrientation] : "";
    }

    public Integer getParkingInfo() {
        return parkingInfo;
    }

    /**
     * 无|产权车位|租赁车位
     * @return
     */
    public static String[] getAllParkingStr(){
        return new String[]{"无", "产权车位", "租赁车位"};
    }

    public String getParkingStr() {
        // Returns an empty string for null; otherwise parkingInfo must be a valid index of
        // getAllParkingStr.
        return parkingInfo != null ? getAllParkingStr()[parkingInfo] : "";
    }

    /**
     * 仅现金|可贷款|不限
     * @return
     */
    public static String[] getPayStr(){
        return new String[]{"仅现金", "可贷款", "不限"};
    }

    public int getPushCount() {
        return pushCount;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getReceiveVisitTimeNoWorkingDay() {
        return receiveVisitTimeNoWorkingDay;
    }

    public String getReceiveVisitTimeWorkingDay() {
        return receiveVisitTimeWorkingDay;
    }

    /**
     * 住宅|办公|商业
     * @return
     */
    public static String[] getHousePropertyNatureStr(){
        return new String[]{"住宅", "办公", "商业"};
    }

    public int getRoomCount() {
        return roomCount;
    }

    /**
     * 平层|复式
     * @return
     */
    public static String[] getHouseStructureStr(){
        return new String[]{"平层", "复式"};
    }

    public double getSize() {
        return size;
    }

    public int getStar() {
        return star;
    }

    public String getTagName() {
        return tagName;
    }

    public int getTotalFloorCount() {
        return totalFloorCount;
    }

    public int getUserId() {
        return userId;
    }

    public UserInfo getUserInfo() {
        // Does not cache the result; every call with a null userInfo runs a new UserDao lookup.
        return userInfo == null ? new UserDao().findUserById(userId) : userInfo;
    }

    public int getViewCount() {
        return viewCount;
    }

    public double getViewRate() {
        return viewRate;
    }

    /**
     * Builds a display text from the two stored visit-time strings and, as a side effect, rewrites
     * visitimeCheckedItems to match them. This must run before setVisitTime or setTempCheckItem,
     * because it is the only method here that allocates the array.
     */
    public String getVisitTime() {
        StringBuffer sb = new StringBuffer();
        if (visitimeCheckedItems == null) {
            // The size is twice the number of periods (3 times 2 = 6): one block for working days
            // and one for weekends.
            visitimeCheckedItems = new boolean[getVisitStr().length * 2];
        }
        // The flags are cleared first so periods removed since the last call do not stay checked.
        for (int i=0;i<visitimeCheckedItems.length;i++){
            visitimeCheckedItems[i] = false;
        }
        //工作日 周末 上午 下午 晚上
        String[] noWorkingDayTimes = receiveVisitTimeNoWorkingDay != null ? receiveVisitTimeNoWorkingDay.split(",") : new String[0];
        String[] workingDayTimes = receiveVisitTimeWorkingDay != null ? receiveVisitTimeWorkingDay.split(",") : new String[0];
        // Three entries on both sides means every period is chosen, so all six flags are set and
        // only "不限" is returned.
        if(workingDayTimes.length == 3 && noWorkingDayTimes.length == 3) {
            for (int i=0;i<visitimeCheckedItems.length;i++){
                visitimeCheckedItems[i] = true;
            }
            return "不限";
        }
        // The empty branch skips working days when there is no working-day string or no entries.
        if(TextUtils.isEmpty(receiveVisitTimeWorkingDay) || (workingDayTimes == null || workingDayTimes.length <= 0)) {

        } else {
            sb.append(getVisitDays()[0]);
            // Three working-day entries are shown as "全天", and flags 0 to 2 are set together.
            if(workingDayTimes.length == 3) {
                sb.append("全天");
                sb.append("；");
                for (int i=0;i<3;i++){
                    visitimeCheckedItems[i] = true;
                }
            } else {
                // Each period is followed by "、", and the last one by "；", so "上午,晚上" becomes
                // "工作日上午、晚上；".
                for (int a=0; a < workingDayTimes.length; a++) {
                    String workingDayTime = workingDayTimes[a];
                    sb.append(workingDayTime);
                    if (a == workingDayTimes.length - 1)
                        sb.append("；");
                    else
                        sb.append("、");

                    // Finds the period's position in getVisitStr to set its flag; an entry that
                    // matches no name is still shown but sets no flag.
                    for (int b=0; b < getVisitStr().length; b++) {
                        String str = getVisitStr()[b];
                        if(str.equals(workingDayTimes[a])) {
                            visitimeCheckedItems[b] = true;
                            break;
                        }
                    }
                }
            }
        }
        if(TextUtils.isEmpty(receiveVisitTimeNoWorkingDay) || (noWorkingDayTimes == null || noWorkingDayTimes.length <= 0)) {

        } else {
            sb.append(getVisitDays()[1]);
            // A full weekend shows "全天" and sets every flag from 3 to the end of the array.
            if(noWorkingDayTimes.length == 3) {
                sb.append("全天");
                sb.append("；");
                for (int i=3;i<visitimeCheckedItems.length;i++) {
                    visitimeCheckedItems[i] = true;
                }
            } else {
                for (int a=0; a < noWorkingDayTimes.length; a++) {
                    String noWorkingDayTime = noWorkingDayTimes[a];
                    sb.append(noWorkingDayTime);
                    // Unlike the working-day loop, every weekend entry is followed by "、"; the
                    // last one is removed by the trim below.
                    sb.append("、");
                    for (int b=0; b < getVisitStr().length; b++) {
                        String str = getVisitStr()[b];
                        if (str.equals(noWorkingDayTimes[a])) {
                            // Weekend flags are offset by the number of periods, so "下午" maps to 1
                            // + 3 = 4.
                            visitimeCheckedItems[b+getVisitStr().length] = true;
                            break;
                        }
                    }
                }
            }
        }
        // Removes the last separator. Working "上午,晚上" and weekend "下午" give "工作日上午、晚上；周末下午、",
        // which becomes "工作日上午、晚上；周末下午". With nothing chosen the text stays empty.
        if(sb.length() > 1)
            sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public boolean[] getVisitimeCheckedItems() {
        return visitimeCheckedItems;
    }

    /**
     * 上午|下午|晚上
     * @return
     */
    public static String[] getVisitStr() {
        return new String[]{"上午", "下午", "晚上"};
    }

    /**
     * 工作日|周末
     * @return
     */
    public static String[] getVisitDays() {
        return new String[]{"工作日", "周末"};
    }

    public int getWashRoomCount() {
        return washRoomCount;
    }

    public boolean inHouseShapeDraw(){
        // True only when a draw status exists, it is not FAIL and a non-blank shape address is
        // set; the status is unboxed only after the null check.
        return (getHouseShapeDrawStatus() != null && getHouseShapeDrawStatus() != HouseShapeDrawStatusDte.FAIL.getValue() && !StringUtils.isBlank(getHouseShapeAddress()));
    }

    public boolean isContactForVisitor() {
        return isContactForVisitor;
    }

    public boolean isHouseShapeDrawComplete() {
        return houseShapeDrawComplete;
    }

    /**
     * Passes the caller's list and zone to the DAO, scoped to this listing's houseId.
     */
    public void orderPicture(List<HouseResourcePicture> list, HouseZone zone) {
        new HouseResourceDao().orderPicture(list, zone, houseId);
    }

    /**
     * The removal is limited to this zone and houseId.
     */
    public void removePicture(long id, HouseZone zone) {
        new HouseResourceDao().removePicture(id, zone, houseId);
    }

    /**
     * 从同步数据中...
     * @param list
     */
    public void addRemoteEffectPicture(List<HouseResourcePictureDto> list ) {
        // Syncs the local pictures with the server list by pictureId: it adds remote pictures
        // missing locally and deletes local ones the server no longer has. An empty remote list
        // therefore deletes every local picture that was listed.
        List<HouseResourcePicture> localPictureList = getAllHouseResourcePictureList();
        // With no local list, every remote entry is saved as it is.
        if(localPictureList == null) {
            for(HouseResourcePictureDto remote : list) {
                addPicture(remote.getHouseZone().getValue(), remote.getPictureId(), remote.getPictureUrl(), remote.getPictureTypeDte().getValue(), remote.getPosition(),remote.isVideo, remote.videoUrl);
            }
        } else {
            // Additions run first. The deletion pass then checks only the snapshot read before the
            // additions, so newly saved rows are never deleted here.
            for(HouseResourcePictureDto remote : list) {
                tryToAddRemoteToLocal(remote, localPictureList);
            }
            // Each local picture whose pictureId is absent from the remote list is deleted.
            for(HouseResourcePicture local : localPictureList) {
                tryToDeleteLocalNoInRemote(local, list);
            }
        }
    }

    private void tryToAddRemoteToLocal(HouseResourcePictureDto remote, List<HouseResourcePicture> localPictureList) {
        boolean noExist = false;
        // The flag becomes true when any local picture has the remote pictureId, and a match is
        // never undone. Because the snapshot is not updated, two remote entries with the same new
        // pictureId are both added.
        for(HouseResourcePicture local : localPictureList) {
            noExist = local.getPictureId() == remote.getPictureId() || noExist;
        }
        if(!noExist) {
            addPicture(remote.getHouseZone().getValue(), remote.getPictureId(), remote.getPictureUrl(), remote.getPictureTypeDte().getValue(),remote.getPosition(),remote.isVideo, remote.videoUrl);
        }
    }

    private void tryToDeleteLocalNoInRemote(HouseResourcePicture picture, List<HouseResourcePictureDto> list) {
        boolean noExist = false;
        for(HouseResourcePictureDto remote : list) {
            // The flag becomes true if any remote entry has this picture's pictureId.
            noExist = remote.getPictureId() == picture.getPictureId() || noExist;
        }
        if(!noExist) {
            DbUtils dbUtils = AppUtils.getDBInstance();
            try {
                // The delete condition uses pictureId alone and does not filter by houseId.
                dbUtils.delete(HouseResourcePicture.class, WhereBuilder.b("pictureId", "=", picture.getPictureId()));
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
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

    public void setCertificateTime(String certificateTime) {
        this.certificateTime = certificateTime;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompleteness(double completeness) {
        this.completeness = completeness;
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

    public void setHasCheckIn(Boolean hasCheckIn) {
        this.hasCheckIn = hasCheckIn;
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

    public void setHouseIdentifyStatus(Integer houseIdentifyStatus) {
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

    public void setHousePropertyNature(int housePropertyNature) {
        this.housePropertyNature = housePropertyNature;
    }

    public void setHouseResourceDescriptionExtra(HouseResourceDescription houseResourceDescription) {
        this.houseResourceDescription = houseResourceDescription;
    }

    public void setHouseResourceStatus(int houseResourceStatus) {
        this.houseResourceStatus = houseResourceStatus;
    }

    public void setHouseShapeAddress(String houseShapeAddress) {
        this.houseShapeAddress = houseShapeAddress;
    }

    public void setHouseShapeDrawComplete(boolean houseShapeDrawComplete) {
        this.houseShapeDrawComplete = houseShapeDrawComplete;
    }

    public void setHouseShapeDrawFailReason(String houseShapeDrawFailReason) {
        this.houseShapeDrawFailReason = houseShapeDrawFailReason;
    }

    public void setHouseShapeDrawStatus(Integer houseShapeDrawStatus) {
        this.houseShapeDrawStatus = houseShapeDrawStatus;
    }

    public void setHouseStructure(int houseStructure) {
        this.houseStructure = houseStructure;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentifyRejectReason(String identifyRejectReason) {
        this.identifyRejectReason = identifyRejectReason;
    }

    public void setIdentifyType(Integer identifyType) {
        this.identifyType = identifyType;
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

    public void setListedTime(long listedTime) {
        this.listedTime = listedTime;
    }

    public void setLivingStatus(Integer livingStatus) {
        this.livingStatus = livingStatus;
    }

    public void setMaxQuotePrice(int maxQuotePrice) {
        this.maxQuotePrice = maxQuotePrice;
    }

    public void setMinQuotePrice(int minQuotePrice) {
        this.minQuotePrice = minQuotePrice;
    }

    public void setOffLineTime(long offLineTime) {
        this.offLineTime = offLineTime;
    }

    public void setParkingInfo(Integer parkingInfo) {
        this.parkingInfo = parkingInfo;
    }

    public void setPushCount(int pushCount) {
        this.pushCount = pushCount;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setReceiveVisitTimeNoWorkingDay(String receiveVisitTimeNoWorkingDay) {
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

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Requires visitimeCheckedItems to be allocated (by getVisitTime or setVisitimeCheckedItems)
     * and the index to be within it: 0 to 2 for working days, 3 to 5 for weekends.
     */
    public void setTempCheckItem(int index, boolean b) {
        visitimeCheckedItems[index] = b;
    }

    public void setTotalFloorCount(int totalFloorCount) {
        this.totalFloorCount = totalFloorCount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setViewRate(double viewRate) {
        this.viewRate = viewRate;
    }

    /**
     * Rebuilds both stored strings from visitimeCheckedItems, the reverse of getVisitTime. The
     * array must be non-null, and only indices 0 to 5 are read. Both strings are reset first, so
     * with an empty array they stay empty.
     */
    public void setVisitTime() {
        this.receiveVisitTimeWorkingDay = "";
        this.receiveVisitTimeNoWorkingDay = "";
        StringBuffer sbWeek = new StringBuffer();
        StringBuffer sbWeekend = new StringBuffer();
        // Morning and afternoon always append a trailing comma. The evening case either appends
        // its name or removes that trailing comma.
        for(int i=0;i<visitimeCheckedItems.length;i++) {
            switch (i) {
                case 0://上午
                    if(visitimeCheckedItems[i]) {
                        sbWeek.append("上午");
                        sbWeek.append(",");
                    }
                    break;
                case 1://下午
                    if(visitimeCheckedItems[i]) {
                        sbWeek.append("下午");
                        sbWeek.append(",");
                    }
                    break;
                case 2://晚上
                    if(visitimeCheckedItems[i]) {
                        sbWeek.append("晚上");
                    } else {
                        // For flags [true, false, false] the buffer is "上午," of length 3, so the
                        // comma is removed to give "上午". An empty buffer is left as it is.
                        if(sbWeek.length()>1)
                            sbWeek.deleteCharAt(sbWeek.length() - 1);
                    }
                    break;
                case 3://上午
                    if(visitimeCheckedItems[i]) {
                        sbWeekend.append("上午");
                        sbWeekend.append(",");
                    }
                    break;
                case 4://下午
                    if(visitimeCheckedItems[i]) {
                        sbWeekend.append("下午");
                        sbWeekend.append(",");
                    }
                    break;
                case 5://晚上
                    if(visitimeCheckedItems[i]) {
                        sbWeekend.append("晚上");
                    } else {
                        if(sbWeekend.length()>1)
                            sbWeekend.deleteCharAt(sbWeekend.length() - 1);
                    }
                    break;
            }
            // The fields are reassigned on every pass, so the final values are those from the last
            // index handled.
            this.receiveVisitTimeWorkingDay = sbWeek.toString();
            this.receiveVisitTimeNoWorkingDay = sbWeekend.toString();
        }
    }

    public void setVisitimeCheckedItems(boolean[] visitimeCheckedItems) {
        this.visitimeCheckedItems = visitimeCheckedItems;
    }

    public void setWashRoomCount(int washRoomCount) {
        this.washRoomCount = washRoomCount;
    }

    /**
     * Stores a new shape address, marks the drawing as incomplete, and writes this whole object
     * back to its row. A DbException is only printed, so the in-memory fields can differ from the
     * stored row.
     */
    public void updateHouseShapeDraft(String houseShapeAddress){
        setHouseShapeAddress(houseShapeAddress);
        setHouseShapeDrawComplete(false);
        DbUtils dbUtils = AppUtils.getDBInstance();
        try {
            dbUtils.update(this);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //最大楼层数
    public final static int maxFloorCount = 50;

    //看房时间分隔符
    public final static String VISIT_TIME_SPLIT = ",";

    //房屋图片之间的分隔符
    public final static String HOUSE_IMAGE_SPLIT = "#_#";

}
