/*
 * A local database record for one consult message, mapped to a table through xUtils annotations;
 * fields marked @Transient are not stored. It holds the content, send time, sender and receiver
 * ids, flags for read, send error and seller side, a message type, a send status and the owning
 * session's id. When sender or receiver info is not set on the record, it is looked up from
 * UserDao on demand.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

import com.galravia.houseproperty.potato.DataModel;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

@Table(name="userHouseResourceConsultDetail")
public class UserHouseResourceConsultDetail implements DataModel {
	/**
	 * Table key, kept apart from the stored id column; being a Long, it can hold null.
	 */
	@Id(column="cousultDetailId")
	private Long cousultDetailId;
	/**
	 * Not persisted, so a record loaded from the table has this field at 0.
	 */
	@Transient
	private int sendMessageType;
	@Column(column="id")
	private long id;
	@Column(column="content")
	private String content;
	@Column(column="send_time")
	private long sendTime;	
	@Column(column="senderId")
	private int senderId;		
	@Column(column="receiverId")
	private int receiverId;
	/**
	 * No setter in this class assigns these two fields, so the getters below fall back to UserDao
	 * whenever they are null.
	 */
	@Transient
	private UserInfo senderInfo;
	@Transient
	private UserInfo receiverInfo;
	@Column(column="isRead")
	private boolean isRead;
	@Column(column="isSendError")
	private boolean isSendError;
	@Column(column="isForSeller")
	private boolean isForSeller; 
	/**
	 * Boxed, so a row without a value gives null from the getter.
	 */
	@Column(column="messageType")
	private Integer messageType;
	
	/**
	 * Stored under the column name sessionId; the seller list compares it with the long-pressed
	 * session's id to decide whether to sync.
	 */
	@Column(column="sessionId")
	private long consultSessionId;
	
	/**
	 * Boxed like messageType, so it may be null.
	 */
	@Column(column="sendStatus")
	private Integer sendStatus;	
	public long getConsultSessionId() {
		return consultSessionId;
	}
	public void setConsultSessionId(long consultSessionId) {
		this.consultSessionId = consultSessionId;
	}
	
	public Integer getMessageType() {
		return messageType;
	}

	public void setMessageType(Integer messageType) {
		this.messageType = messageType;
	}

	public boolean isForSeller() {
		return isForSeller;
	}

	public void setForSeller(boolean isForSeller) {
		this.isForSeller = isForSeller;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public UserInfo getReceiverInfo() {
		// When receiverInfo is null, every call runs a fresh lookup by receiverId; the result is
		// not stored back, so repeated calls repeat the query.
		return receiverInfo==null?new UserDao().findUserById(receiverId):receiverInfo;
	}

	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}

	public boolean isSendError() {
		return isSendError;
	}

	public void setSendError(boolean isSendError) {
		this.isSendError = isSendError;
	}

	public int getReceiverId() {
		return receiverId;
	}

	public void setReceiverId(int receiverId) {
		this.receiverId = receiverId;
	}

	public UserInfo getSender() {
		// Same fallback as getReceiverInfo, looking up by senderId and not caching the result.
		return senderInfo==null?new UserDao().findUserById(senderId):senderInfo;
	}

	public long getSendTime() {
		return sendTime;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

	public void setSendMessageType(int type) {
		this.sendMessageType = type;
	}
	public int getSendMessageType() {
		return this.sendMessageType;
	}

	public void setSenderId(int senderId) {
		this.senderId = senderId;
	}

	public Integer getSendStatus() {
		return sendStatus;
	}

	public void setSendStatus(Integer sendStatus) {
		this.sendStatus = sendStatus;
	}

	public int getSenderId() {
		return senderId;
	}

	public boolean isRead() {
		return isRead;
	}

	public Long getCousultDetailId() {
		return cousultDetailId;
	}

	public void setCousultDetailId(Long cousultDetailId) {
		this.cousultDetailId = cousultDetailId;
	}
}
