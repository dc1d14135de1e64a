package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu map SDK's CityInfo (the map SDK is not served): a city a POI search
 * suggests for an ambiguous keyword (the stand-in search suggests none).
 */
public class CityInfo {

    public String city;
}
