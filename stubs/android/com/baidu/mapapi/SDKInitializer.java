package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's SDKInitializer (the map SDK is not served): the stand-in map
 * (com.baidu.mapapi.map.MapView) needs no start, so initialize does nothing.
 */
public class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
