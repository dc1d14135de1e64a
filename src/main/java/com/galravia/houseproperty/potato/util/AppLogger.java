/*
 * Writes info-level lines to Android's log, tagged either with a fixed tag or with the simple name
 * of the given class; a null message is logged as "null".
 */
package com.galravia.houseproperty.potato.util;

import android.util.Log;

/**
 * 应用日志
 */
public final class AppLogger {

    private static final String TAG = "potato";

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void info(Class<?> clazz, String message) {
        Log.i(clazz.getSimpleName(), String.valueOf(message));
    }
}
