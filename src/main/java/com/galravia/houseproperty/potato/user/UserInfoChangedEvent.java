package com.galravia.houseproperty.potato.user;

/**
 * 用户信息修改事件
 */
public final class UserInfoChangedEvent {
}
