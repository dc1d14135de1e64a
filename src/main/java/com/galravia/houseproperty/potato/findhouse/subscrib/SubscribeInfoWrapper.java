/*
 * Wraps one SubscribeInfo, fixed at construction and exposed read-only through its getter.
 */
package com.galravia.houseproperty.potato.findhouse.subscrib;

public final class SubscribeInfoWrapper {

	private SubscribeInfo subscribeInfo;

	public SubscribeInfoWrapper(SubscribeInfo paramSubscribeInfo) {
		this.subscribeInfo = paramSubscribeInfo;
	}

	public final SubscribeInfo getSubscribeInfo() {
		return this.subscribeInfo;
	}
}
