package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu map SDK's ReverseGeoCodeResult (the map SDK is not served): only the type
 * the app's OnGetGeoCoderResultListener receives (the app starts no reverse geocoding).
 */
public class ReverseGeoCodeResult extends SearchResult {

    ReverseGeoCodeResult() {
        super(ERRORNO.RESULT_NOT_FOUND);
    }
}
