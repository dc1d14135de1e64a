/*
 * Notification about the photo review status of a house. It carries the house resource id, an
 * integer status and a reason. MessageReceiver builds it from JSON on the HOUSE_SHAPE_STATUS
 * pipeline.
 */
package com.galravia.houseproperty.potato.message;

public class HouseShapeStatusMessage extends NotificationMessage {
	private long houseResourceId;
	private int houseShapeStatus;
	private String reason;

	public long getHouseResourceId() {
		return houseResourceId;
	}

	public int getHouseShapeStatus() {
		return houseShapeStatus;
	}

	public String getReason() {
		return reason;
	}

	public void setHouseResourceId(long houseResourceId) {
		this.houseResourceId = houseResourceId;
	}

	public void setHouseShapeStatus(int houseShapeStatus) {
		this.houseShapeStatus = houseShapeStatus;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
