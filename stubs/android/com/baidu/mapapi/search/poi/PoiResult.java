package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's PoiResult (the map SDK is not served): the places a nearby
 * search found (NO_ERROR), or RESULT_NOT_FOUND with an empty list.
 */
public class PoiResult extends SearchResult {

    private final List<PoiInfo> pois;

    PoiResult(List<PoiInfo> pois) {
        super(pois.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR);
        this.pois = pois;
    }

    public List<PoiInfo> getAllPoi() {
        return pois;
    }

    /** Cities suggested for an ambiguous keyword: the stand-in search suggests none. */
    public List<CityInfo> getSuggestCityList() {
        return new ArrayList<CityInfo>();
    }
}
