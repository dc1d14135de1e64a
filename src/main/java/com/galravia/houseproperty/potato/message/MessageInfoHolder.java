/*
 * Wraps one NotificationMessage, which is set in the constructor and has no setter, so the
 * reference cannot be changed afterwards.
 */
package com.galravia.houseproperty.potato.message;

public final class MessageInfoHolder
{
  private NotificationMessage messageInfo;
  public MessageInfoHolder(NotificationMessage messageInfo){
    this.messageInfo = messageInfo;
  }
  public final NotificationMessage getMessageInfo(){return this.messageInfo;}
}
