/*
 * Notification about a house certificate review: house resource id, numeric status and reason.
 * Status and reason have no setters here, so they come from JSON, as MessageReceiver does.
 */
package com.galravia.houseproperty.potato.message;

public class HouseCertificateStatusMessage extends NotificationMessage {
	private long houseResourceId;
	private int certificateStatus;
	private String reason;

	public int getCertificateStatus() {
		return certificateStatus;
	}

	public long getHouseResourceId() {
		return houseResourceId;
	}

	public String getReason() {
		return reason;
	}

	public void setHouseResourceId(long houseResourceId) {
		this.houseResourceId = houseResourceId;
	}
}
