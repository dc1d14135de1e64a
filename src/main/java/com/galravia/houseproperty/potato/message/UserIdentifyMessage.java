/*
 * Carries the result of a user identity check: user id, an int status and a reject reason.
 * getNotificationContent compares the status with UserIdentifyStatus values.
 */
package com.galravia.houseproperty.potato.message;

public class UserIdentifyMessage extends NotificationMessage{

	private long userId;
	/**
	 * Defaults to 0. Only the IDENTITY and REJECT values produce content, and only REJECT adds the
	 * reason.
	 */
	private int userIdentifyStatus;
	private String reason;
	public String getReason() {
		return reason;
	}
	public long getUserId() {
		return userId;
	}
	public int getUserIdentifyStatus() {
		return userIdentifyStatus;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public void setUserIdentifyStatus(int userIdentifyStatus) {
		this.userIdentifyStatus = userIdentifyStatus;
	}
	
}
