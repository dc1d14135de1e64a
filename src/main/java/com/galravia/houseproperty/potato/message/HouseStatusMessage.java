/*
 * Holds the area name and new status of a house resource.
 */
package com.galravia.houseproperty.potato.message;

/**
 * 房源状态变更消息
 */
public class HouseStatusMessage extends NotificationMessage {
	private String houseAreaName;
	/**
	 * Boxed, so it stays null when the JSON payload lacks the field.
	 */
	private Integer houseResourceStatus;

	public HouseStatusMessage(String houseAreaName,Integer houseResourceStatus) {
		// Tags the message with the HOUSESTATUSMESSAGE pipeline so receivers can route it.
		super(null, MessagePipLine.HOUSESTATUSMESSAGE);
		this.houseAreaName = houseAreaName;
		this.houseResourceStatus = houseResourceStatus;
	}

	public String getHouseAreaName() {
		return houseAreaName;
	}

	public Integer getHouseResourceStatus() {
		return houseResourceStatus;
	}
}
