package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for Umeng's UmengUpdateAgent (the update SDK is not served; there is no Umeng update
 * server here): the settings are accepted and update(context) finds no update, so nothing is shown.
 */
public class UmengUpdateAgent {

    private UmengUpdateAgent() {
    }

    public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
    }

    public static void update(Context context) {
    }
}
