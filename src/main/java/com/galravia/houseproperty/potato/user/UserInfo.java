/*
 * Holds one user's profile as a Serializable row of the xUtils-mapped user table, where @Transient
 * keeps the visitor-blacklist flag out of the table. Most members are plain accessors. A few build
 * display text (title, sex and buying-intention labels) by using the stored codes as indexes into
 * fixed string arrays. Other methods read the local database through DAOs or DbUtils to count the
 * user's uncertified houses, load the favourites summary and test whether a house is favourited.
 * setData copies most fields from another instance, and equals compares a subset of profile and
 * subscription fields.
 */
package com.galravia.houseproperty.potato.user;

import android.text.TextUtils;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.house.collection.FavoriteAbstract;
import com.galravia.houseproperty.potato.house.collection.FavoriteAbstractDao;
import com.galravia.houseproperty.potato.house.collection.FavoriteHouseResource;
import com.galravia.houseproperty.potato.houseresource.HouseResource;
import com.galravia.houseproperty.potato.houseresource.HouseResourceDao;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;
import com.galravia.houseproperty.potato.thrift.CertificateStatusDte;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * 用户信息，保存在本地 user 表中
 */
@Table(name = "user")
public class UserInfo implements Serializable {

    /**
     * Pinned so serialized copies, such as the intent extra VisitUserInfoActivity reads, are
     * matched by this value rather than by a hash computed from the class shape.
     */
    private static final long serialVersionUID = 7501439467604379617L;
    @Column(column = "deviceId")
    private String deviceId;//设备id
    @Column(column = "deviceType")
    private int deviceType;//设备类型
    /**
     * Holds a UserIdentifyStatus value; hasIdentify and inIndentify compare it against those
     * constants' getValue().
     */
    @Column(column = "identityStatus")
    private int identityStatus;//实名认证步骤状态
    @Column(column = "firstName")
    private String firstName;//姓名
    /**
     * Local primary key of the row, separate from userId; setData leaves it untouched, so an
     * updated row keeps its key.
     */
    @Id(column = "id")
    private int id;//主键id
    @Column(column = "houseResouceCount")
    private int houseResouceCount;//房源数量
    @Column(column = "clientId")
    private String clientId;//客户端id
    @Column(column = "logo")
    private String logo;//头像
    @Column(column = "userId")
    private int userId;//用户id
    @Column(column = "virtualPhone")
    private String virtualPhone;//虚拟号码
    @Column(column = "region")
    private String region;//所在地
    @Column(column = "sex")
    private int sex;//性别 女：0 男：1
    @Column(column = "isLogin")
    private boolean isLogin;//是否登录
    @Column(column = "registDate")
    private long registDate;//注册时间
    @Column(column = "identityPhoto")
    private String identityPhoto;//身份证扫描件
    @Column(column = "identityCardNum")
    private String identityCardNum;//身份证号码
    @Column(column = "profession")
    private String profession;//从事的职业
    /**
     * Boxed so that null can mean no intention chosen; otherwise it is an index from 0 to 2 into
     * getBuyerIntentionStrs.
     */
    @Column(column = "buyingIntention")
    private Integer buyingIntention;//购房意向
    @Column(column = "identityRejectReason")
    private int identityRejectReason;//实名认证拒绝原因
    @Column(column = "identityRequestTime")
    private long identityRequestTime;//实名认证提交时间
    @Column(column = "loginForbidden")
    private boolean loginForbidden;//是否被禁止登录
    @Column(column = "realName")
    private String realName;//真实姓名
    @Transient
    private boolean isBlackForVisitor;//该用户是否为游客黑名单，默认不是
    @Column(column = "mobile")
    private String mobile;//手机号码
    @Column(column = "subscribeId")
    private String subscribeId;//订阅id
    @Column(column = "subscribeHost")
    private String subscribeHost;//订阅地址
    @Column(column = "subscribePort")
    private String subscribePort;//订阅端口
    @Column(column = "localImage")
    private String localImage;//头图
    @Column(column = "lastName")
    private String lastName;//姓
    @Column(column = "listHouseLimit")
    private boolean listHouseLimit;//上架房源限制
    @Column(column = "avgReplyTime")
    private int avgReplyTime;//平均回复时长
    @Column(column = "subscribeCount")
    private int subscribeCount;//订阅数量
    @Column(column = "requirePush")
    private boolean requirePush;//是否接收推送消息
    @Column(column = "requireVirtualPhone")
    private boolean requireVirtualPhone;//是否设置虚拟号码

    /**
     * Positions 0 and 1 match the stored sex codes, and getSexStr uses the code directly as the
     * index into this array.
     */
    public static String[] getSexStrs() {
        return new String[]{"女士", "先生"};
    }

    /**
     * Position is the buyingIntention code, so 0 maps to the first label and 2 to the last; each
     * call builds a new array.
     */
    public static String[] getBuyerIntentionStrs() {
        return new String[]{"首套自住", "改善住房", "投资"};
    }

    //获取购房意向
    public String getBuyerIntentionStr() {
        // Null gives an empty string, and a code outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException. For example, buyingIntention 1 returns the second label,
        // 改善住房.
        if (getBuyingIntention() != null) {
            return getBuyerIntentionStrs()[getBuyingIntention()];
        } else {
            return "";
        }
    }

    //获取用户姓名
    public String getTitle() {
        // Any sex other than 1 gets the 女士 suffix, and a null firstName is concatenated as the
        // text null. For example, firstName 王 with sex 1 gives 王先生.
        return firstName + (getSex() == 1 ? "先生" : "女士");
    }

    //获取从事行业
    public String getProfession() {
        return profession;
    }

    //设置从事行业
    public void setProfession(String profession) {
        this.profession = profession;
    }

    //获取性别
    public int getSex() {
        return sex;
    }

    //设置性别
    public void setSex(int sex) {
        this.sex = sex;
    }

    //获取所在地
    public String getRegion() {
        return region;
    }

    //设置所在地
    public void setRegion(String region) {
        this.region = region;
    }

    //获取客户端id
    public String getClientId() {
        return clientId;
    }

    //设置客户端id
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    //获取订阅端口
    public String getSubscribePort() {
        return subscribePort;
    }

    //设置订阅端口
    public void setSubscribePort(String subscribePort) {
        this.subscribePort = subscribePort;
    }

    //获取订阅地址
    public String getSubscribeHost() {
        return subscribeHost;
    }

    //设置订阅地址
    public void setSubscribeHost(String subscribeHost) {
        this.subscribeHost = subscribeHost;
    }

    //获取订阅id
    public String getSubscribeId() {
        return subscribeId;
    }

    //设置订阅id
    public void setSubscribeId(String subscribeId) {
        this.subscribeId = subscribeId;
    }

    //获取手机号码
    public String getMobile() {
        return mobile;
    }

    //设置手机号码
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    //获取用户的房源数
    public int getHouseResouceCount() {
        return houseResouceCount;
    }

    //设置用户的房源数
    public void setHouseResouceCount(int houseResouceCount) {
        this.houseResouceCount = houseResouceCount;
    }

    //获取用户Id
    public int getUserId() {
        return userId;
    }

    //设置用户Id
    public void setUserId(int userId) {
        this.userId = userId;
    }

    //获取实名状态
    public int getIdentityStatus() {
        return identityStatus;
    }

    //设置实名状态
    public void setIdentityStatus(int identityStatus) {
        this.identityStatus = identityStatus;
    }

    //获取用户的firstname
    public String getFirstName() {
        return firstName;
    }

    //设置用户的firstname
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    //获取用户的lastname
    public String getLastName() {
        return lastName;
    }

    //设置用户的lastname
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    //是否已认证
    public boolean hasIdentify() {
        // True only for the fully verified status; inIndentify also accepts the in-progress
        // status.
        return identityStatus == UserIdentifyStatus.IDENTITY.getValue();
    }

    //获取用户的头像url
    public String getLogo() {
        return logo;
    }

    //设置用户的头像url
    public void setLogo(String logo) {
        this.logo = logo;
    }

    //获取个人头图
    public String getLocalImage() {
        return localImage;
    }

    //设置个人头图
    public void setLocalImage(String localImage) {
        this.localImage = localImage;
    }

    //获取用户的虚拟电话号码
    public String getVirtualPhone() {
        return mobile;//虚拟号码现在为用户手机号码
    }

    //设置用户的虚拟电话号码
    public void setVirtualPhone(String virtualPhone) {
        this.virtualPhone = virtualPhone;
    }

    //获取用户的注册日期
    public long getRegistDate() {
        return registDate;
    }

    //设置用户的注册日期
    public void setRegistDate(long registDate) {
        this.registDate = registDate;
    }

    //获取用户的房源列表数据
    public List<HouseResource> getUserHouseResourceList() {
        HouseResourceDao repo = new HouseResourceDao();
        // Queries by the userId of AppState.currentUser, not this instance's userId. Called on
        // another user's UserInfo, it still returns the houses of the user held in AppState.
        return repo.getLocalUserHouseByUserId(AppState.currentUser.getUserId());
    }

    //获取未认证的房源数量
    public int unCertificatedHouseCount() {
        int unCertificatedCount = 0;
        // Reads the shared local database directly and filters by this instance's userId, unlike
        // getUserHouseResourceList.
        DbUtils db = AppUtils.getDBInstance();
        List<HouseResource> allUserHouseResource = null;
        try {
            // A DbException is only printed and leaves the list null, so the method returns 0; a
            // null result from findAll is handled the same way.
            allUserHouseResource = db.findAll(Selector.from(HouseResource.class).where("userId", "=", getUserId()));
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (allUserHouseResource != null) {
            for (HouseResource houseResource : allUserHouseResource) {
                // Any status other than DONE counts. For example, three houses where one is not
                // DONE give 1.
                if (houseResource.getHouseIdentifyStatus() != CertificateStatusDte.DONE.getValue()) {
                    unCertificatedCount++;
                }
            }
        }
        return unCertificatedCount;
    }

    //该用户的收藏数据
    public FavoriteAbstract getFavoriteAbstract() {
        // Creates a new DAO on each call and looks up by this instance's userId; hasCollect treats
        // a null result as no favourites.
        FavoriteAbstractDao favoriteAbstractDao = new FavoriteAbstractDao();
        return favoriteAbstractDao.findByUserId(userId);
    }

    //是否已收藏该房源
    public boolean hasCollect(HouseResourceVo houseResourceVo) {
        // Hits the database on every call, so checking many houses repeats the lookup. The first
        // matching house id returns true, and a missing summary or no match returns false.
        FavoriteAbstract userFavoriteAbstract = getFavoriteAbstract();
        if (userFavoriteAbstract != null) {
            Iterator<FavoriteHouseResource> iterator = userFavoriteAbstract.getFavoriteHouse().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getHouseId() == houseResourceVo.getHouseId()) {
                    return true;
                }
            }
        }
        return false;
    }

    //获取平均回复时间
    public int getAvgReplyTime() {
        return avgReplyTime;
    }

    //设置平均回复时间
    public void setAvgReplyTime(int avgReplyTime) {
        this.avgReplyTime = avgReplyTime;
    }

    //获取实名认证拒绝原因
    public int getIdentityRejectReason() {
        return identityRejectReason;
    }

    //设置实名认证拒绝原因
    public void setIdentityRejectReason(int identityRejectReason) {
        this.identityRejectReason = identityRejectReason;
    }

    public long getIdentityRequestTime() {
        return identityRequestTime;
    }

    public void setIdentityRequestTime(long identityRequestTime) {
        this.identityRequestTime = identityRequestTime;
    }

    public boolean isLoginForbidden() {
        return loginForbidden;
    }

    public void setLoginForbidden(boolean loginForbidden) {
        this.loginForbidden = loginForbidden;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    //判断用户是否已登陆
    public boolean isLogin() {
        return isLogin;
    }

    //设置isLogin属性
    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isListHouseLimit() {
        return listHouseLimit;
    }

    public void setListHouseLimit(boolean listHouseLimit) {
        this.listHouseLimit = listHouseLimit;
    }

    //判断是否为游客黑名单
    public boolean isBlackForVisitor() {
        return isBlackForVisitor;
    }

    //设置isBlackForVisitor属性
    public void setBlackForVisitor(boolean isBlackForVisitor) {
        this.isBlackForVisitor = isBlackForVisitor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    //获取用户的购房意向
    public Integer getBuyingIntention() {
        return buyingIntention;
    }

    //设置用户的购房意向
    public void setBuyingIntention(Integer buyingIntention) {
        this.buyingIntention = buyingIntention;
    }

    //获取手机设备id
    public String getDeviceId() {
        return deviceId;
    }

    //设置手机设备id
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    //获取手机设备类型
    public int getDeviceType() {
        return deviceType;
    }

    //设置手机设备类型
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    //判断用户是否已认证或认证中
    public boolean inIndentify() {
        // Accepts both the verified and the in-progress status; any other status gives false.
        return identityStatus == UserIdentifyStatus.IDENTITY.getValue() || identityStatus == UserIdentifyStatus.ING_IDENTITY.getValue();
    }

    public String getIdentityPhoto() {
        return identityPhoto;
    }

    public void setIdentityPhoto(String identityPhoto) {
        this.identityPhoto = identityPhoto;
    }

    public String getIdentityCardNum() {
        return identityCardNum;
    }

    public void setIdentityCardNum(String identityCardNum) {
        this.identityCardNum = identityCardNum;
    }

    public String getSexStr() {
        // Uses the raw sex code as the index: 0 gives 女士, 1 gives 先生, and any other value throws
        // ArrayIndexOutOfBoundsException. getTitle instead maps every non-1 value to 女士.
        return getSexStrs()[getSex()];
    }

    public boolean isRequirePush() {
        return requirePush;
    }

    public void setRequirePush(boolean requirePush) {
        this.requirePush = requirePush;
    }

    public boolean isRequireVirtualPhone() {
        return requireVirtualPhone;
    }

    public void setRequireVirtualPhone(boolean requireVirtualPhone) {
        this.requireVirtualPhone = requireVirtualPhone;
    }

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    /**
     * Only the fields below are compared. userId, id, registDate, deviceId, isLogin and the
     * remaining columns are ignored, so records that differ only there compare equal.
     */
    @Override
    public boolean equals(Object another) {
        if (another instanceof UserInfo) {
            UserInfo info = (UserInfo) another;
            // Compares only part of the fields. String fields are compared null-safely, except that
            // a null mobile on this side matches any mobile.
            return this.houseResouceCount == info.getHouseResouceCount() && TextUtils.equals(this.firstName, info.getFirstName()) && TextUtils.equals(this.lastName, info.getLastName())
                    && (mobile == null || mobile.equals(info.getMobile())) && this.sex == info.getSex() && TextUtils.equals(this.logo, info.getLogo()) && this.identityStatus == info.getIdentityStatus()
                    && TextUtils.equals(this.region, info.getRegion()) && TextUtils.equals(this.subscribeId, info.getSubscribeId()) && TextUtils.equals(this.subscribePort, info.getSubscribePort()) && TextUtils.equals(this.subscribeHost, info.getSubscribeHost()) && TextUtils.equals(this.clientId, info.getClientId());
        } else {
            // Any non-UserInfo, including null, falls through to Object.equals, which compares
            // identity and so returns false here.
            return super.equals(another);
        }
    }

    /**
     * Overwrites this object's fields with the source's; a null source throws NullPointerException
     * at the first call. id, mobile, localImage, requirePush and requireVirtualPhone are not
     * copied, so this object keeps its own values for them.
     */
    public void setData(UserInfo userInfo) {
        setUserId(userInfo.getUserId());
        setFirstName(userInfo.getFirstName());
        setLastName(userInfo.getLastName());
        setIdentityStatus(userInfo.getIdentityStatus());
        setLogo(userInfo.getLogo());
        // getVirtualPhone returns the source's mobile, so this stores the source's mobile in
        // virtualPhone, while this object's mobile field stays as it was.
        setVirtualPhone(userInfo.getVirtualPhone());
        setRegion(userInfo.getRegion());
        setRegistDate(userInfo.getRegistDate());
        setSex(userInfo.getSex());
        setSubscribeId(userInfo.getSubscribeId());
        setSubscribeHost(userInfo.getSubscribeHost());
        setSubscribePort(userInfo.getSubscribePort());
        setClientId(userInfo.getClientId());
        setHouseResouceCount(userInfo.getHouseResouceCount());
        // The login flag and the visitor-blacklist flag are copied as well, so the target takes on
        // the source's session state.
        setLogin(userInfo.isLogin());
        setBlackForVisitor(userInfo.isBlackForVisitor());
        setDeviceId(userInfo.getDeviceId());
        setDeviceType(userInfo.getDeviceType());
        setIdentityPhoto(userInfo.getIdentityPhoto());
        setIdentityCardNum(userInfo.getIdentityCardNum());
        setLoginForbidden(userInfo.isLoginForbidden());
        setIdentityRejectReason(userInfo.getIdentityRejectReason());
        setRealName(userInfo.getRealName());
        setIdentityRequestTime(userInfo.getIdentityRequestTime());
        setListHouseLimit(userInfo.isListHouseLimit());
        setBuyingIntention(userInfo.getBuyingIntention());
        setProfession(userInfo.getProfession());
        setAvgReplyTime(userInfo.getAvgReplyTime());
        setSubscribeCount(userInfo.getSubscribeCount());
    }
}
