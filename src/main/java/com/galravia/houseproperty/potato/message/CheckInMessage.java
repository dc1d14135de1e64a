package com.galravia.houseproperty.potato.message;

public class CheckInMessage extends NotificationMessage {

	private long houseResourceId;

	public CheckInMessage(long houseResourceId) {
		super(0L, MessagePipLine.CHECK_IN);
		this.houseResourceId = houseResourceId;
	}

	public long getHouseResourceId() {
		return houseResourceId;
	}

	public void setHouseResourceId(long houseResourceId) {
		this.houseResourceId = houseResourceId;
	}
}
