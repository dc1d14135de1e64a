/*
 * Notification telling the user a listed house needs a check-in. It carries the house resource id
 * and returns a fixed Chinese content text.
 */
package com.galravia.houseproperty.potato.message;

public class CheckInMessage extends NotificationMessage {

	private long houseResourceId;

	public CheckInMessage(long houseResourceId) {
		super(0L, MessagePipLine.CHECK_IN);
		this.houseResourceId = houseResourceId;
	}

	@Override
	public String getNotificationContent() {
		return "您的房源需要签到，请到我的房源中签到";
	}

	public long getHouseResourceId() {
		return houseResourceId;
	}

	public void setHouseResourceId(long houseResourceId) {
		this.houseResourceId = houseResourceId;
	}
}
