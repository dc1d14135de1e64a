/*
 * Listens for connectivity broadcasts. When an active network is available, it starts
 * MessagePushService so the push connection is attempted right away; without a network it only
 * logs.
 */
package com.galravia.houseproperty.potato.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galravia.houseproperty.potato.util.AppLogger;

public class ListenerNetChangeBroadcast extends BroadcastReceiver {

	private ConnectivityManager connectivityManager;

	private NetworkInfo networkInfo;

	@Override
	public void onReceive(Context context, Intent intent) {
		AppLogger.info("receive net changed....................");
		String action = intent.getAction();
		// Only connectivity changes are handled; any other action stops after the first log line.
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			AppLogger.info(ListenerNetChangeBroadcast.class, "网络状态已经改变");
			connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			networkInfo = connectivityManager.getActiveNetworkInfo();
			// getActiveNetworkInfo returns null when no network is active, so the null check must
			// come before isAvailable.
			if (networkInfo != null && networkInfo.isAvailable()) {
				AppLogger.info(ListenerNetChangeBroadcast.class, "当前网络名称：" + networkInfo.getTypeName());
				MessagePushService.tryToConnectImmediately(context);
			} else {
				AppLogger.info(ListenerNetChangeBroadcast.class, "没有可用网络");
			}
		}
	}
}
