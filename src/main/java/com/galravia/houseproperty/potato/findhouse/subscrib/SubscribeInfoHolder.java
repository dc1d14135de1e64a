/*
 * Carries one SubscribeInfo, set at construction and never changed afterwards.
 */
package com.galravia.houseproperty.potato.findhouse.subscrib;

public final class SubscribeInfoHolder {

	private SubscribeInfo subscribeInfo;

	public SubscribeInfoHolder(SubscribeInfo paramSubscribeInfo) {
		this.subscribeInfo = paramSubscribeInfo;
	}

	public final SubscribeInfo getSubscribeInfo() {
		return this.subscribeInfo;
	}
}
