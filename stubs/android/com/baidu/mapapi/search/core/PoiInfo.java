package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's PoiInfo (the map SDK is not served): one place a search found.
 */
public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
}
