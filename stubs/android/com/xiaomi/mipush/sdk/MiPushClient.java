package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for the Xiaomi push SDK's MiPushClient (the push SDK is not served; this machine has no
 * Xiaomi push service). registerPush, setAlias and unsetAlias are accepted and send nothing, so no
 * command result or message ever reaches a PushMessageReceiver from here. a_3 exists only because
 * XiaoMiMessageReceiver compares a command with it; its value is a plain placeholder.
 */
public class MiPushClient {

    public static final String a_3 = "a_3";

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }

    public static void unsetAlias(Context context, String alias, String category) {
    }
}
