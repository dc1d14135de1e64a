package com.galravia.houseproperty.server;

import com.galravia.houseproperty.potato.thrift.*;
import com.galravia.houseproperty.server.Store.User;
import com.galravia.houseproperty.server.Store.Verification;

import java.nio.ByteBuffer;

import static com.galravia.houseproperty.server.Store.fail;

/**
 * Replacement server: BeefUserService on the Store's data (accounts, check codes, log in/out,
 * user info and its edits, push subscription info). Callers hold the Store's lock.
 */
final class UserHandler implements BeefUserService.Iface {

	/** A check code is good for ten minutes. */
	private static final long CODE_LIFE = 10 * 60 * 1000L;

	private final Store store;
	private final ReplacementServer server;

	UserHandler(Store store, ReplacementServer server) {
		this.store = store;
		this.server = server;
	}

	static byte[] bytes(ByteBuffer buffer) {
		ByteBuffer b = buffer.duplicate();
		byte[] out = new byte[b.remaining()];
		b.get(out);
		return out;
	}

	/** Checks a code the user typed against a verification issued for the mobile, and uses it up. */
	private void verify(int verificationId, String mobile, String code) throws InvalidOperation {
		Verification v = store.verifications.get(verificationId);
		if (v == null) throw fail(InvalidOperateCode.INVALID_MOBILE_VERIFICATION_ID);
		if (!v.mobile.equals(mobile)) throw fail(InvalidOperateCode.MOBILE_NOT_MATCH);
		if (v.used) throw fail(InvalidOperateCode.VERIFICATION_DOUBLE_CHECK);
		if (System.currentTimeMillis() - v.time > CODE_LIFE) throw fail(InvalidOperateCode.VERIFICATION_TIME_OUT);
		if (!v.code.equals(code)) throw fail(InvalidOperateCode.VERIFICATION_CODE_NOTMATCH);
		v.used = true;
	}

	private UserDto loggedIn(User u, String deviceId, DeviceTypeDte type) {
		u.loggedIn = true;
		u.deviceId = deviceId;
		if (type != null) u.deviceType = type;
		return store.userDto(u);
	}

	@Override
	public String requestMobileVerification(String mobile) throws InvalidOperation {
		if (mobile == null || !mobile.matches("\\d{11}")) throw fail(InvalidOperateCode.INVALID_PARAM);
		Verification v = new Verification();
		v.id = (int) store.nextId();
		v.mobile = mobile;
		v.code = String.format("%06d", store.random.nextInt(1000000));
		v.time = System.currentTimeMillis();
		store.verifications.put(v.id, v);
		server.sendSms(mobile, v.code, v.id);
		return String.valueOf(v.id);
	}

	@Override
	public MobileStatusDte retrieveMobileStatus(String mobile) {
		return store.byMobile(mobile) == null ? MobileStatusDte.NOT_REGISTERED : MobileStatusDte.REGISTERED;
	}

	@Override
	public UserDto regUser(String deviceId, DeviceTypeDte deviceType, String appVersion, String mobile, String realName,
			String nickName, SexDte sex, String checkCode, int verificationId) throws InvalidOperation {
		return register(deviceId, deviceType, mobile, realName, nickName, sex, checkCode, verificationId, null);
	}

	@Override
	public UserDto regUserWithLogo(String deviceId, DeviceTypeDte deviceType, String appVersion, String mobile, String realName,
			String nickName, SexDte sex, String checkCode, int verificationId, ByteBuffer logo) throws InvalidOperation {
		return register(deviceId, deviceType, mobile, realName, nickName, sex, checkCode, verificationId, logo);
	}

	private UserDto register(String deviceId, DeviceTypeDte deviceType, String mobile, String realName, String nickName,
			SexDte sex, String checkCode, int verificationId, ByteBuffer logo) throws InvalidOperation {
		if (store.byMobile(mobile) != null) throw fail(InvalidOperateCode.USER_EXIST);
		verify(verificationId, mobile, checkCode);
		User u = new User();
		u.id = (int) store.nextId();
		u.mobile = mobile;
		u.firstName = realName == null ? "" : realName;
		u.lastName = nickName == null ? "" : nickName;
		u.sex = sex == null ? SexDte.MALE : sex;
		u.registDate = System.currentTimeMillis();
		if (logo != null && logo.hasRemaining()) u.logo = server.saveFile(bytes(logo), ".jpg");
		store.users.put(u.id, u);
		return loggedIn(u, deviceId, deviceType);
	}

	@Override
	public UserDto login(String account, String password, DeviceDto deviceDto) throws InvalidOperation {
		User u = store.byMobile(account);
		if (u == null) throw fail(InvalidOperateCode.MOBILE_NOTFOUND);
		if (u.password == null || !u.password.equals(password)) throw fail(InvalidOperateCode.MOBILE_PASSWORD_ERROR);
		return loggedIn(u, deviceDto.getDeviceId(), deviceDto.getDeviceTypeDte());
	}

	@Override
	public UserDto loginWithCheckCode(String mobile, String checkCode, int loginType, DeviceDto deviceDto) throws InvalidOperation {
		User u = store.byMobile(mobile);
		if (u == null) throw fail(InvalidOperateCode.MOBILE_NOTFOUND);
		Verification latest = null;
		for (Verification v : store.verifications.values()) if (v.mobile.equals(mobile)) latest = v;
		if (latest == null) throw fail(InvalidOperateCode.INVALID_MOBILE_VERIFICATION_ID);
		verify(latest.id, mobile, checkCode);
		return loggedIn(u, deviceDto.getDeviceId(), deviceDto.getDeviceTypeDte());
	}

	/** As the first commit's ResetPasswordActivity calls it: the verification id the check code came with, the code, the mobile, the new password. */
	@Override
	public boolean changePasswordWithCheckCode(int verificationId, String checkCode, String mobile, String password) throws InvalidOperation {
		User u = store.byMobile(mobile);
		if (u == null) throw fail(InvalidOperateCode.MOBILE_NOTFOUND);
		if (password == null || password.isEmpty()) throw fail(InvalidOperateCode.INVALID_PARAM);
		verify(verificationId, mobile, checkCode);
		u.password = password;
		return true;
	}

	@Override
	public void logout(LoginUserDto loginUserDto) {
		User u = store.users.get(loginUserDto.getUserId());
		if (u != null) u.loggedIn = false;
	}

	@Override
	public void requestAuthentication(LoginUserDto loginUserDto, ByteBuffer image) throws InvalidOperation {
		User u = store.login(loginUserDto);
		u.identityPhoto = server.saveFile(bytes(image), ".jpg");
		u.identityStatus = IdentityStatusDte.ING_IDENTITY;
		u.identityRequestTime = System.currentTimeMillis();
	}

	@Override
	public void requireUserMessageNotification(LoginUserDto loginUserDto, boolean isRequired) throws InvalidOperation {
		store.login(loginUserDto).requirePush = isRequired;
	}

	@Override
	public void requireVirtualPhone(LoginUserDto loginUserDto, boolean isRequired) throws InvalidOperation {
		store.login(loginUserDto).requireVirtualPhone = isRequired;
	}

	@Override
	public DeviceSubscrib retrieveDeviceSubscribeInfo(DeviceDto deviceDto) {
		DeviceSubscrib d = new DeviceSubscrib();
		d.setClientToken("d" + Integer.toHexString(deviceDto.getDeviceId().hashCode()));
		d.setRequireSystemPush(true);
		d.setSubscribeHost(store.mqttHost);
		d.setSubscribePort(store.mqttPort);
		d.setSysPubTopic("potato/device/" + deviceDto.getDeviceId());
		return d;
	}

	@Override
	public LoginUserDto retrieveLastedUserLoginInfo(int userId) throws InvalidOperation {
		User u = store.user(userId);
		if (u.deviceId == null) return new LoginUserDto(0, new DeviceDto("", DeviceTypeDte.ANDROID));
		return new LoginUserDto(u.id, new DeviceDto(u.deviceId, u.deviceType));
	}

	@Override
	public UserDto retrieveUser(int userId) throws InvalidOperation {
		return store.userDto(store.user(userId));
	}

	@Override
	public UserDto retrieveUserForRegisteUser(int openId, int registerId) throws InvalidOperation {
		// the app asks with (the contact shown, the user looking): the contact, flagged when the
		// looking user has blocked it
		User viewer = store.user(registerId);
		UserDto d = store.userDto(store.user(openId));
		d.setIsBlackForVisitor(viewer.blackList.contains(openId));
		return d;
	}

	@Override
	public UserDto updateUserInfo(LoginUserDto loginUserDto, EditUserDto edit) throws InvalidOperation {
		User u = store.login(loginUserDto);
		if (edit.isSetFirstName()) u.firstName = edit.getFirstName();
		if (edit.isSetLastName()) u.lastName = edit.getLastName();
		if (edit.isSetProfession()) u.profession = edit.getProfession();
		if (edit.isSetSex()) u.sex = edit.getSex();
		if (edit.isSetBuyingIntention()) u.buyingIntention = edit.getBuyingIntention();
		if (edit.isSetLogo() && edit.bufferForLogo().hasRemaining()) u.logo = server.saveFile(bytes(edit.bufferForLogo()), ".jpg");
		return store.userDto(u);
	}
}
