package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's Overlay (the map SDK is not served): something BaiduMap holds,
 * with its z-index.
 */
public abstract class Overlay {

    int zIndex;

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }
}
