package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu map SDK's PoiDetailResult (the map SDK is not served): only the type the
 * app's OnGetPoiSearchResultListener receives (the app asks for no POI details).
 */
public class PoiDetailResult extends SearchResult {

    PoiDetailResult() {
        super(ERRORNO.RESULT_NOT_FOUND);
    }
}
