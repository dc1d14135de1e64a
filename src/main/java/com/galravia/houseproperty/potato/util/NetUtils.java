/*
 * Answers connectivity questions from the system ConnectivityManager's active network: whether any
 * network is connected, and whether the connected one is Wi-Fi.
 */
package com.galravia.houseproperty.potato.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public final class NetUtils {

    /**
     * 是否有可用的网络连接
     */
    public static boolean checkNet(Context context) {
        NetworkInfo info = activeNetwork(context);
        // When there is no active network, the result is null, which counts as not connected.
        return info != null && info.isConnected();
    }

    /**
     * 当前连接是否为 WIFI
     */
    public static boolean isWIFIConnectivity(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A Wi-Fi network that exists but is still connecting gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
