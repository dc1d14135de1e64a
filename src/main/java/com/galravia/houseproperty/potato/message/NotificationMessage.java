/*
 * Base type for pushed messages, holding an id and a MessagePipLine. The pipeline decides which
 * subclass this object is cast to when building notification text, so the pipeline and the
 * subclass must match or the cast throws ClassCastException. getNotificationContent and
 * getNotificationTitle both return null for any pipeline they have no branch for.
 */
package com.galravia.houseproperty.potato.message;

import com.galravia.houseproperty.potato.houseresource.HouseResourceStatus;
import com.galravia.houseproperty.potato.thrift.CertificateStatusDte;
import com.galravia.houseproperty.potato.thrift.HouseShapeDrawStatusDte;
import com.galravia.houseproperty.potato.user.UserIdentifyStatus;

public abstract class  NotificationMessage {
	private MessagePipLine messagePipLine;
	private Long id;

	/**
	 * Leaves messagePipLine null, and calling either getter then throws NullPointerException at
	 * the first equals.
	 */
	public NotificationMessage() {

	}

	public NotificationMessage(Long id, MessagePipLine messagePipLine) {
		this.messagePipLine = messagePipLine;
		this.id = id;

	}

	public Long getId() {
		return id;
	}

	public MessagePipLine getMessagePipLine() {
		return messagePipLine;
	}

	/**
	 * Content is built by pipeline. Some branches return at once, and the rest set message and
	 * fall through to the final return.
	 */
	public String getNotificationContent() {
		String message = null;
		if (messagePipLine.equals(MessagePipLine.SYSTEMPUBLICMESSAGE)) {
			SystemPublicMessage systemPublicMessage = (SystemPublicMessage) this;
			message = systemPublicMessage.getContent();
		} else if (messagePipLine.equals(MessagePipLine.HOUSESTATUSMESSAGE)) {
			HouseStatusMessage houseStatusMessage = (HouseStatusMessage) this;
			// Starts empty, so a status matching none of the three checks leaves only the area
			// name followed by a trailing space.
			String houseStatus = "";
			if (houseStatusMessage.getHouseResourceStatus() == HouseResourceStatus.OFF_LINE
					.getValue())
				houseStatus = "已下线";

			if (houseStatusMessage.getHouseResourceStatus() == HouseResourceStatus.EXCEPTION
					.getValue())
				houseStatus = "发生异常 已下线 请与工作人员联系";

			if (houseStatusMessage.getHouseResourceStatus() == HouseResourceStatus.ON_LINE
					.getValue())
				houseStatus = "已发布";

			// For example, area name "A" with status ON_LINE gives "您的A小区的房子 已发布".
			message = "您的" + houseStatusMessage.getHouseAreaName() + "小区的房子 "
					+ houseStatus;
		} else if (messagePipLine.equals(MessagePipLine.HOUSE_SHAPE_STATUS)) {
			HouseShapeStatusMessage shapeMessage = (HouseShapeStatusMessage) this;
			// Statuses other than DONE or FAIL match neither test and reach the final return with
			// message still null. The certificate and identify branches work the same way.
			if (shapeMessage.getHouseShapeStatus() == HouseShapeDrawStatusDte.DONE
					.getValue()) {
				return "恭喜，房型图绘制完成！";
			} else if (shapeMessage.getHouseShapeStatus() == HouseShapeDrawStatusDte.FAIL
					.getValue()) {
				return "未完成房型图绘制：（" + shapeMessage.getReason() + "）";
			}
		} else if (messagePipLine.equals(MessagePipLine.HOUSE_CERTIFICATE_STATUS)) {
			HouseCertificateStatusMessage certificateStatusMessage = (HouseCertificateStatusMessage) this;
			if (certificateStatusMessage.getCertificateStatus() == CertificateStatusDte.DONE
					.getValue()) {
				return "恭喜，房源认证已通过！";
			} else if (certificateStatusMessage.getCertificateStatus() == CertificateStatusDte.FAIL
					.getValue()) {
				return "房源认证未通过：（" + certificateStatusMessage.getReason() + "）";
			}
		} else if (messagePipLine.equals(MessagePipLine.USER_IDENTIFY_STATUS)) {
			UserIdentifyMessage userIdentifyMessage = (UserIdentifyMessage) this;
			if (userIdentifyMessage.getUserIdentifyStatus() == UserIdentifyStatus.IDENTITY
					.getValue())
				return "恭喜，身份认证已通过！";
			else if (userIdentifyMessage.getUserIdentifyStatus() == UserIdentifyStatus.REJECT
					.getValue())
				return "身份认证未通过：（" + userIdentifyMessage.getReason() + "）";
		} else if (messagePipLine
				.equals(MessagePipLine.NEW_SUBSCRIBE_HOUSE_RESOURCE)) {
			HouseSubscribeMessage userIdentifyMessage = (HouseSubscribeMessage) this;
			message = userIdentifyMessage.getMessage();
		} else if (messagePipLine.equals(MessagePipLine.CHECK_IN)) {
			CheckInMessage checkInMessage = (CheckInMessage) this;
			// The text comes from the CheckInMessage object's own getNotificationContent.
			message = checkInMessage.getNotificationContent();
		}

		return message;
	}

	/**
	 * SYSTEMPUBLICMESSAGE has content but no title branch here, so its title is null.
	 */
	public String getNotificationTitle() {
		String title = null;
		if (messagePipLine.equals(MessagePipLine.HOUSESTATUSMESSAGE)) {
			title = "房源状态变更";
		} else if (messagePipLine.equals(MessagePipLine.CHECK_IN)) {
			title = "房源签到";
		} else if (messagePipLine.equals(MessagePipLine.USER_IDENTIFY_STATUS)) {
			title = "身份认证";
		} else if (messagePipLine.equals(MessagePipLine.HOUSE_CERTIFICATE_STATUS)) {
			title = "房源认证";
		} else if (messagePipLine.equals(MessagePipLine.HOUSE_SHAPE_STATUS)) {
			title = "绘制房型图";
		} else if (messagePipLine
				.equals(MessagePipLine.NEW_SUBSCRIBE_HOUSE_RESOURCE)) {
			title = "房源订阅";
		}

		return title;
	}
}
