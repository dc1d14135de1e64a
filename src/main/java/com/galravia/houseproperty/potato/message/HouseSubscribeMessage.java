/*
 * Holds free text that getNotificationContent returns unchanged for the
 * NEW_SUBSCRIBE_HOUSE_RESOURCE pipeline; the implicit constructor leaves id and pipeline unset.
 */
package com.galravia.houseproperty.potato.message;

public class HouseSubscribeMessage extends NotificationMessage{

	private String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
}
