/*
 * System-wide notice with text content and a boxed send time, parsed from JSON by MessageReceiver.
 */
package com.galravia.houseproperty.potato.message;

public class SystemPublicMessage extends NotificationMessage {
	private String content;
	private Long sendTime;

	public String getContent() {
		return content;
	}

	public Long getSendTime() {
		return sendTime;
	}
}
