package com.galravia.houseproperty.potato.user;

import android.content.Context;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.device.DevicePush;
import com.galravia.houseproperty.potato.net.RpcResult;
import com.galravia.houseproperty.potato.net.ThriftRpcClient;
import com.galravia.houseproperty.potato.net.UserOperation;
import com.galravia.houseproperty.potato.net.UserRpcClient;
import com.galravia.houseproperty.potato.thrift.BeefUserService;
import com.galravia.houseproperty.potato.thrift.BuyingIntentionDte;
import com.galravia.houseproperty.potato.thrift.DeviceDto;
import com.galravia.houseproperty.potato.thrift.DeviceSubscrib;
import com.galravia.houseproperty.potato.thrift.DeviceTypeDte;
import com.galravia.houseproperty.potato.thrift.EditUserDto;
import com.galravia.houseproperty.potato.thrift.IdentityStatusDte;
import com.galravia.houseproperty.potato.thrift.LoginUserDto;
import com.galravia.houseproperty.potato.thrift.MobileStatusDte;
import com.galravia.houseproperty.potato.thrift.SexDte;
import com.galravia.houseproperty.potato.thrift.UserDto;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.ByteUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.nio.ByteBuffer;

import org.apache.commons.lang3.StringUtils;
import org.apache.thrift.TException;

/**
 * 登录，个人信息验证，设置推送等的service
 */
public final class UserService {
    /**
     * Local store that login, logout, registration, syncUser and requireVirtualPhone write to.
     */
    private UserDao userDao = new UserDao();
    private ThriftRpcClient rpcClient = new UserRpcClient();

    public UserService() {
        // initUser runs once per instance, before any method here sends a call through rpcClient.
        this.rpcClient.initUser();
    }

    /**
     * No local check compares password with passwordConfirm; both go to the server as given.
     */
    public final boolean changePasswordWithCheckCode(final int userId,
                                                     final String checkCode, final String password,
                                                     final String passwordConfirm) {
        // The server's boolean; false when the call failed (no value came back).
        return Boolean.TRUE.equals(rpcClient.setUserRpcOperate(new UserOperation() {
            @Override
            public final RpcResult operate(BeefUserService.Client client)
                    throws TException {
                // Replies travel in RpcResult.extra, the third constructor argument; the first two
                // are left null in every operation here that returns a result.
                boolean b = client.changePasswordWithCheckCode(userId,
                        checkCode, password, passwordConfirm);
                return new RpcResult(null, null, b);
            }
        }).toDo().extra);
    }

    /**
     * 将从thrift接口获取到的UserDto转化为在本地保存的UserInfo
     *
     * @param userDto thrift接口返回的UserDto
     */
    public final UserInfo converUserInfo(UserDto userDto) {
        // Returns null for a null UserDto; otherwise the login flag is never set here and callers
        // set it.
        UserInfo userInfo = null;
        if (userDto != null) {
            userInfo = new UserInfo();
            userInfo.setUserId(userDto.getId());
            userInfo.setFirstName(userDto.getFirstName());
            userInfo.setLastName(userDto.getLastName());
            userInfo.setVirtualPhone(userDto.getVirtualPhone());
            // Sex is stored as SexDte's integer value, which updateUserInfo turns back with
            // SexDte.findByValue.
            userInfo.setSex(userDto.getSex().getValue());
            // A missing identity status is stored as NO_IDENTITY's value rather than left empty.
            if (userDto.getIdentityStatusDte() != null) {
                userInfo.setIdentityStatus(userDto.getIdentityStatusDte().getValue());
            } else {
                userInfo.setIdentityStatus(IdentityStatusDte.NO_IDENTITY.getValue());
            }
            userInfo.setLogo(userDto.getLogo());
            userInfo.setRegion(userDto.getRegion());
            userInfo.setRegistDate(userDto.getRegistDate());
            userInfo.setSubscribeId(userDto.getSubscribeId());
            userInfo.setMobile(userDto.getMobile());
            userInfo.setHouseResouceCount(userDto.getHouseResouceCount());
            userInfo.setClientId(userDto.getClientId());
            userInfo.setSubscribeHost(userDto.getSubscribeHost());
            userInfo.setSubscribePort(userDto.getSubscribePort());
            //处理deviceDto
            if (userDto.getDeviceDto() != null) {
                userInfo.setDeviceId(userDto.getDeviceDto().getDeviceId());
                userInfo.setDeviceType(userDto.getDeviceDto().getDeviceTypeDte().getValue());
            }
            userInfo.setBlackForVisitor(userDto.isBlackForVisitor);
            userInfo.setRequirePush(userDto.isRequirePush());
            userInfo.setRequireVirtualPhone(userDto.isRequireVirtualPhone());
            userInfo.setIdentityPhoto(userDto.getIdentityPhoto());
            userInfo.setIdentityCardNum(userDto.getIdentityCardNum());
            userInfo.setLoginForbidden(userDto.isLoginForbidden());
            // The reject reason is copied only when present.
            if (userDto.getIdentityRejectReason() != null) {
                userInfo.setIdentityRejectReason(userDto.getIdentityRejectReason().getValue());
            }
            userInfo.setRealName(userDto.getRealName());
            userInfo.setIdentityRequestTime(userDto.getIdentityRequestTime());

            // Stores the inverse of couldListHouse: a server value of false gives listHouseLimit
            // true, and true gives false.
            userInfo.setListHouseLimit(userDto.couldListHouse ? false : true);

            userInfo.setProfession(userDto.getProfession());
            // Buying intention is stored as its integer value only when present; updateUserInfo
            // maps it back with BuyingIntentionDte.findByValue and omits it when null.
            if (null != userDto.getBuyingIntention()) {
                userInfo.setBuyingIntention(userDto.getBuyingIntention().getValue());
            }
            userInfo.setAvgReplyTime(userDto.getAvgReplyTime());
            userInfo.setSubscribeCount(userDto.getSubscribeCount());
        }
        return userInfo;
    }

    /**
     * 将从thrift接口获取到的DeviceSubscrib转化为在本地保存的DevicePush
     *
     * @param deviceSubscrib thrift接口返回的DeviceSubscrib
     */
    public final DevicePush convertToDevicePush(DeviceSubscrib deviceSubscrib) {
        // Null input gives null; otherwise five push fields are copied, and nothing is stored
        // locally.
        DevicePush devicePush = null;
        if (deviceSubscrib != null) {
            devicePush = new DevicePush();
            devicePush.setClientToken(deviceSubscrib.getClientToken());
            devicePush.setRequireSystemPush(deviceSubscrib.isRequireSystemPush());
            devicePush.setSubscribeHost(deviceSubscrib.getSubscribeHost());
            devicePush.setSubscribePort(deviceSubscrib.getSubscribePort());
            devicePush.setSysPubTopic(deviceSubscrib.getSysPubTopic());
        }
        return devicePush;
    }

    /**
     * 登陆系统
     */
    public final UserInfo logInWithCheckCode(final String mobile, final String checkCode, final int loginType) {
        RpcResult rpcResult = rpcClient.setUserRpcOperate(new UserOperation() {
            @Override
            public final RpcResult operate(BeefUserService.Client client) throws TException {
                DeviceDto deviceDto = new DeviceDto();
                // The device id comes from AppUtils.getUniqueCode, the same source logOut and the
                // other DeviceDto calls use.
                deviceDto.setDeviceId(AppUtils.getUniqueCode(TApplication.getInstance()));
                deviceDto.setAppVersion(AppUtils.getAppVersion(TApplication.getInstance()));
                deviceDto.setDeviceTypeDte(DeviceTypeDte.ANDROID);
                UserDto userDto = client.loginWithCheckCode(mobile, checkCode, loginType, deviceDto);
                return new RpcResult(null, null, userDto);
            }
        }).toDo();
        UserInfo userInfo = null;
        // When no UserDto came back the method returns null and leaves the database and push alias
        // untouched.
        if (rpcResult.extra != null) {
            userInfo = converUserInfo((UserDto) rpcResult.extra);
            userInfo.setLogin(true);
            //清除数据库中所有已经登陆的用户的登录状态信息
            userDao.deleteAllLogin();
            // saveUser inserts logged-in rows without a lookup, so the delete just before is what
            // leaves at most one logged-in row.
            userDao.saveUser(userInfo);
            // The alias is the client id from the returned UserDto, set only after the row is
            // saved.
            MiPushClient.setAlias(TApplication.getInstance(), userInfo.getClientId(), null);
        }
        return userInfo;
    }

    /**
     * 登出系统
     */
    public final void logOut(final int userId) {
        rpcClient.setUserRpcOperate(new UserOperation() {
            @Override
            public final RpcResult operate(BeefUserService.Client client) throws TException {
                DeviceDto deviceDto = new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID);
                client.logout(new LoginUserDto(userId, deviceDto));
                // operate returns no RpcResult, since logout has no reply to read.
                return null;
            }
        }).toDo();
        // Reads the client id from AppState.currentUser; a second logout that finds the user
        // already cleared skips it. The alias is removed whatever the logout call returned.
        if (AppState.currentUser != null) {
            MiPushClient.unsetAlias(TApplication.getInstance(), AppState.currentUser.getClientId(), null);
        }
        // Row deletion likewise runs whatever the server answered; AppState.currentUser itself is
        // not cleared here.
        userDao.deleteAllLogin();

    }

    /**
     * 登陆系统
     */
    public final UserInfo login(final String account, final String password) {
        // Same flow as logInWithCheckCode with account and password, except that no MiPush alias
        // is set.
        RpcResult rpcResult = rpcClient.setUserRpcOperate(new UserOperation() {
            @Override
            public final RpcResult operate(BeefUserService.Client client) throws TException {
                DeviceDto deviceDto = new DeviceDto();
                deviceDto.setDeviceId(AppUtils.getUniqueCode(TApplication.getInstance()));
                deviceDto.setAppVersion(AppUtils.getAppVersion(TApplication.getInstance()));
                deviceDto.setDeviceTypeDte(DeviceTypeDte.ANDROID);
                UserDto userDto = client.login(account, password, deviceDto);
                return new RpcResult(null, null, userDto);
            }
        }).toDo();
        UserInfo userInfo = null;
        if (rpcResult.extra != null) {
            userInfo = converUserInfo((UserDto) rpcResult.extra);
            userInfo.setLogin(true);
            // Deleting first keeps at most one logged-in row, since saveUser inserts logged-in
            // rows without a lookup.
            userDao.deleteAllLogin();
            userDao.saveUser(userInfo);
        }

        return userInfo;
    }

    /**
     * 查询用户注册的手机号码状态，出错时返回-1
     */
    public final int retriveMobileStatus(final String mobile) {
        RpcResult rpcResult = rpcClient.setUserRpcOperate(new UserOperation() {
            @Override
            public final RpcResult operate(BeefUserService.Client client) throws TException {
                MobileStatusDte msd = client.retrieveMobileStatus(mobile);
                return new RpcResult(null, null, msd);
            }
        }).toDo();
        // Any error maps to -1; otherwise the MobileStatusDte's integer value is returned.
        if (rpcResult.isError()) {
            return -1;
        } else {
            // The cast assumes that a result without error carries a MobileStatusDte in extra.
            return ((MobileStatusDte) rpcResult.extra).getValue();
        }
    }

    /**
     * 获取手机验证码(短信发送验证码)
     */
    public final String requestMobileVerification(final String mobile) {
        // Returns the string the server sends back, or null when nothing came back.
        return (String) rpcClient.setUserRpcOperate(new UserOperation() {
            @Override
            public final RpcResult operate(BeefUserService.Client client) throws TException {
                String checkCode = client.requestMobileVerification(mobile);
                return new RpcResult(null, null, checkCode);
            }
        }).toDo().extra;
    }

    /**
     * 查询用户设备推送情况
     */
    public final DevicePush retriveDeviceSubscribInfo(final Context context) {
        // Uses the passed context, not TApplication, for the device id and app version.
        RpcResult rpcResult = rpcClient.setUserRpcOperate(new UserOperation() {
            @Override
            public final RpcResult operate(final BeefUserService.Client client) throws TException {
                DeviceDto deviceDto = new DeviceDto();
                deviceDto.setDeviceId(AppUtils.getUniqueCode(context));
                deviceDto.setAppVersion(AppUtils.getAppVersion(context));
                deviceDto.setDeviceTypeDte(DeviceTypeDte.ANDROID);
                DeviceSubscrib deviceSubscrib =
                        client.retrieveDeviceSubscribeInfo(deviceDto);
                return new RpcResult(null, null, deviceSubscrib);
            }
        }).toDo();
        // Null when nothing came back; the result is not written to UserDao here.
        return convertToDevicePush((DeviceSubscrib) rpcResult.extra);
    }

    /**
     * 查询用户信息
     */
    public final UserInfo retriveUser(final int userId) {
        RpcResult rpcResult = rpcClient.setUserRpcOperate(new UserOperation() {
            @Override
            public final RpcResult operate(BeefUserService.Client client) throws TException {
                UserDto userDto = client.retrieveUser(userId);
                return new RpcResult(null, null, userDto);
            }
        }).toDo();
        // Converted but neither saved nor flagged logged in; null when nothing came back.
        return converUserInfo((UserDto) rpcResult.extra);
    }

    /**
     * 获取用户最新的登录信息
     *
     * @param userId the user id
     * @return the logged user dto
     */
    public final LoginUserDto retriveUserLastLoginInfo(final int userId) {
        RpcResult rpcResult = rpcClient.setUserRpcOperate(new UserOperation() {
            @Override
            public final RpcResult operate(BeefUserService.Client client) throws TException {
                LoginUserDto loginUserDto = client.retrieveLastedUserLoginInfo(userId);
                return new RpcResult(null, null, loginUserDto);
            }
        }).toDo();
        // Returns the server's LoginUserDto unconverted, or null when nothing came back.
        return (LoginUserDto) rpcResult.extra;
    }

    /**
     * 注册(用户注册)
     */
    public final UserInfo regUser(final String mobile, final int checkCode, final String name,
                                  final String cardNo, final String authenticationPhoto,
                                  final String sexName) {
        // Only the exact string 男 maps to MALE; any other value, null included, gives FEMALE.
        SexDte sex = "男".equals(sexName) ? SexDte.MALE : SexDte.FEMALE;
        // App version and device id are read before the call and, with sex2, captured as finals by
        // the anonymous operation.
        final String appVersion = AppUtils.getAppVersion(TApplication.getInstance().getApplicationContext());
        final String deviceId = AppUtils.getUniqueCode(TApplication.getInstance().getApplicationContext());
        final SexDte sex2 = sex;
        RpcResult rpcResult = rpcClient.setUserRpcOperate(new UserOperation() {
            @Override
            public final RpcResult operate(BeefUserService.Client client) throws TException {
                UserDto userDto = client.regUser(deviceId, DeviceTypeDte.ANDROID, appVersion, mobile,
                        cardNo, authenticationPhoto, sex2, name, checkCode);
                return new RpcResult(null, null, userDto);
            }
        }).toDo();
        UserInfo userInfo = null;
        // A successful registration logs the user in with the same delete, save and alias steps as
        // logInWithCheckCode.
        if (rpcResult.extra != null) {
            userInfo = converUserInfo((UserDto) rpcResult.extra);
            userInfo.setLogin(true);
            //清除数据库中所有已经登陆的用户的登录状态信息
            userDao.deleteAllLogin();
            userDao.saveUser(userInfo);
            MiPushClient.setAlias(TApplication.getInstance(), userInfo.getClientId(), null);
        }
        return userInfo;
    }

    public final UserInfo regUserWithLogo(final String mobile, final int checkCode, final String name,
                                          final String cardNo, final String authenticationPhoto,
                                          final String sexName, final String logo) {
        SexDte sex = "男".equals(sexName) ? SexDte.MALE : SexDte.FEMALE;
        final String appVersion = AppUtils.getAppVersion(TApplication.getInstance().getApplicationContext());
        final String deviceId = AppUtils.getUniqueCode(TApplication.getInstance().getApplicationContext());
        // The logo string is turned into bytes by ByteUtils.getByte before the call and sent
        // wrapped in a ByteBuffer.
        byte[] byteLogo = ByteUtils.getByte(logo);
        final ByteBuffer logoByteBuffer = ByteBuffer.wrap(byteLogo);
        final SexDte sex2 = sex;
        RpcResult rpcResult = rpcClient.setUserRpcOperate(new UserOperation() {
            @Override
            public final RpcResult operate(BeefUserService.Client client) throws TException {
                UserDto userDto = client.regUserWithLogo(deviceId, DeviceTypeDte.ANDROID,
                        appVersion, mobile, cardNo, authenticationPhoto, sex2, name,
                        checkCode, logoByteBuffer);
                return new RpcResult(null, null, userDto);
            }
        }).toDo();
        UserInfo userInfo = null;
        // Persistence and alias follow regUser.
        if (rpcResult.extra != null) {
            userInfo = converUserInfo((UserDto) rpcResult.extra);
            userInfo.setLogin(true);
            //清除数据库中所有已经登陆的用户的登录状态信息
            userDao.deleteAllLogin();
            userDao.saveUser(userInfo);
            MiPushClient.setAlias(TApplication.getInstance(), userInfo.getClientId(), null);
        }

        return userInfo;
    }

    /**
     * 获取用户注册信息
     */
    public final UserInfo retriveUserForRegistUser(final int openId, final int registerId) {
        RpcResult rpcResult = rpcClient.setUserRpcOperate(new UserOperation() {
            @Override
            public final RpcResult operate(BeefUserService.Client client) throws TException {
                UserDto userDto = client.retrieveUserForRegisteUser(openId, registerId);
                return new RpcResult(null, null, userDto);
            }
        }).toDo();
        // openId and registerId go to the server in that order; the UserDto is converted and
        // returned without saving, null when nothing came back.
        return converUserInfo((UserDto) rpcResult.extra);
    }

    /**
     * 提交身份认证图片
     */
    public final boolean requestAuthentication(final int userId, String image) {
        byte[] byteImage = ByteUtils.getByte(image);
        final ByteBuffer imageByteBuffer = ByteBuffer.wrap(byteImage);
        RpcResult rpcResult = rpcClient.setUserRpcOperate(new UserOperation() {
            @Override
            public final RpcResult operate(BeefUserService.Client client) throws TException {
                client.requestAuthentication(new LoginUserDto(userId,
                        new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()),
                                DeviceTypeDte.ANDROID)), imageByteBuffer);
                // There is no reply to carry, so operate returns null; success is judged by
                // isError below.
                return null;
            }
        }).toDo();
        // Success means only that the RPC reported no error; nothing is stored locally.
        return !rpcResult.isError();
    }

    /**
     * 更新用户个人信息
     */
    public final UserDto updateUserInfo(final UserInfo userInfo) {
        // Sends only profession, buying intention, first and last name and sex; the returned
        // UserDto is neither converted nor saved.
        UserDto userDto = (UserDto) rpcClient.setUserRpcOperate(new UserOperation() {
            @Override
            public final RpcResult operate(BeefUserService.Client client) throws TException {
                LoginUserDto loginUserDto = new LoginUserDto(userInfo.getUserId(),
                        new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID));
                EditUserDto editUserDto = new EditUserDto();
                editUserDto.setProfession(userInfo.getProfession());
                if (null != userInfo.getBuyingIntention()) {
                    editUserDto.setBuyingIntention(BuyingIntentionDte.findByValue(userInfo.getBuyingIntention()));
                }
                editUserDto.setFirstName(userInfo.getFirstName());
                editUserDto.setLastName(userInfo.getLastName());
                editUserDto.setSex(SexDte.findByValue(userInfo.getSex()));
                UserDto userDto = client.updateUserInfo(loginUserDto, editUserDto);
                return new RpcResult(null, null, userDto);
            }
        }).toDo().extra;

        return userDto;
    }

    /**
     * 更新用户个人信息
     */
    public final UserDto updateUserInfo(final UserInfo userInfo, String logo) {

        // isBlank covers null, empty and whitespace, so a logo of "  " falls back to the overload
        // without a logo.
        if (StringUtils.isBlank(logo)) {
            return updateUserInfo(userInfo);
        } else {
            byte[] bytes = ByteUtils.getByte(logo);
            final ByteBuffer logoByteBuffer = ByteBuffer.wrap(bytes);
            return (UserDto) rpcClient.setUserRpcOperate(new UserOperation() {
                @Override
                public final RpcResult operate(BeefUserService.Client client) throws TException {
                    LoginUserDto loginUserDto = new LoginUserDto(userInfo.getUserId(),
                            new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID));
                    EditUserDto editUserDto = new EditUserDto();
                    editUserDto.setProfession(userInfo.getProfession());
                    if (null != userInfo.getBuyingIntention()) {
                        editUserDto.setBuyingIntention(BuyingIntentionDte.findByValue(userInfo.getBuyingIntention()));
                    }
                    editUserDto.setFirstName(userInfo.getFirstName());
                    editUserDto.setLastName(userInfo.getLastName());
                    editUserDto.setSex(SexDte.findByValue(userInfo.getSex()));
                    // Apart from the logo, the edit fields match the overload above.
                    editUserDto.setLogo(logoByteBuffer);
                    UserDto userDto = client.updateUserInfo(loginUserDto, editUserDto);
                    return new RpcResult(null, null, userDto);
                }
            }).toDo().extra;
        }

    }

    /**
     * 同步用户信息
     */
    public final UserInfo syncUser(UserInfo userInfo, int registerId) {
        // The local user's id is passed as openId.
        UserInfo remoteUserInfo = retriveUserForRegistUser(userInfo.getUserId(), registerId);
        if (remoteUserInfo != null) {
            // Flagging the copy as not logged in sends saveUser down its lookup path: the cached
            // row for this userId is updated or inserted, and the logged-in row is left alone.
            remoteUserInfo.setLogin(false);
            userDao.saveUser(remoteUserInfo);
        }
        // Returns null, with nothing saved, when the server gave no user.
        return remoteUserInfo;
    }

    /**
     * 用户是否需要消息通知
     */
    public final boolean requireUserMessageNotification(final int userId, final boolean isRequired) {

        RpcResult rpcResult = rpcClient.setUserRpcOperate(new UserOperation() {
            @Override
            public final RpcResult operate(BeefUserService.Client client) throws TException {
                client.requireUserMessageNotification(new LoginUserDto(userId,
                        new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)),
                        isRequired);
                return null;
            }
        }).toDo();
        // Success reflects only the RPC; unlike requireVirtualPhone, no local row is updated.
        return !rpcResult.isError();
    }

    /**
     * 用户是否需要虚拟电话
     */
    public final boolean requireVirtualPhone(final int userId, final boolean isRequired) {
        RpcResult rpcResult = rpcClient.setUserRpcOperate(new UserOperation() {
            @Override
            public final RpcResult operate(BeefUserService.Client client) throws TException {
                client.requireVirtualPhone(new LoginUserDto(userId,
                        new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)),
                        isRequired);
                return null;
            }
        }).toDo();
        boolean isSuccess;
        // A null result counts as success, as does any result without error.
        if (rpcResult != null && rpcResult.isError()) {
            isSuccess = false;
        } else {
            // findUserById ignores isLogin, and the update matches that row's own userId and
            // isLogin, so whichever row was found is rewritten in all its columns.
            UserInfo user = userDao.findUserById(userId);
            user.setRequireVirtualPhone(isRequired);
            userDao.updateLocalLoginUser(user);
            isSuccess = true;
        }

        return isSuccess;
    }
}
