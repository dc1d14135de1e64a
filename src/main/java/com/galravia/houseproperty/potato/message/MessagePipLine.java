/*
 * Numbers each kind of pushed message from 0 to 10. The number travels in push extras and
 * findByValue maps it back, while MessageReceiver matches routes by constant name.
 */
package com.galravia.houseproperty.potato.message;

public enum MessagePipLine {
	USERMESSAGE(0), HOUSESTATUSMESSAGE(1), // 房源状态变更消息
	TRANSFERSTATUSMESSAGE(2), SYSTEMPUBLICMESSAGE(3), PROMOTIONPUBLICMESSAGE(4), SYSTEMUPDATE(5), NEW_SUBSCRIBE_HOUSE_RESOURCE(
			6), // 有新匹配房源
	HOUSE_CERTIFICATE_STATUS(7), // 房本状态
	HOUSE_SHAPE_STATUS(8), // 房源相片审核状态
	USER_IDENTIFY_STATUS(9), // 用户身份认证
	CHECK_IN(10) // 签到
	;
	private MessagePipLine(int value) {
		this._value = value;
	}

	private int _value;

	public final int value() {
		return _value;
	}

	/**
	 * Maps a wire number to its constant; for example, 7 gives HOUSE_CERTIFICATE_STATUS. Any
	 * number outside 0 to 10 returns null.
	 */
	public static MessagePipLine findByValue(int value) {
		switch (value) {
		case 0:
			return USERMESSAGE;
		case 1:
			return HOUSESTATUSMESSAGE;
		case 2:
			return TRANSFERSTATUSMESSAGE;
		case 3:
			return SYSTEMPUBLICMESSAGE;
		case 4:
			return PROMOTIONPUBLICMESSAGE;
		case 5:
			return SYSTEMUPDATE;
		case 6:
			return NEW_SUBSCRIBE_HOUSE_RESOURCE;
		case 7:
			return HOUSE_CERTIFICATE_STATUS;
		case 8:
			return HOUSE_SHAPE_STATUS;
		case 9:
			return USER_IDENTIFY_STATUS;
		case 10:
			return CHECK_IN;
		default:
			return null;
		}
	}
}
