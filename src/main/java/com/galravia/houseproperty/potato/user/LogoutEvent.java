package com.galravia.houseproperty.potato.user;

/**
 * 用户注销事件
 */
public final class LogoutEvent {
}
