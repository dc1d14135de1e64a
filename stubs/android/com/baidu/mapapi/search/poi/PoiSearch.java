package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PlaceQuery;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Baidu map SDK's PoiSearch (the map SDK is not served): searchNearby(option) asks
 * the replacement server's place search (see PlaceQuery: query=keyword, location="lat,lng",
 * radius=metres, page_size=10, page_num=0) and answers the listener on the main thread with the
 * places found; an empty list (RESULT_NOT_FOUND) when there are none or the request fails. After
 * destroy() nothing more is answered.
 */
public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("query", option.keyword);
        params.put("location", option.location == null ? null : option.location.latitude + "," + option.location.longitude);
        params.put("radius", String.valueOf(option.radius));
        params.put("page_size", "10");
        params.put("page_num", "0");
        PlaceQuery.search(params, new PlaceQuery.Callback() {
            @Override
            public void onPlaces(List<PoiInfo> places) {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(places));
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
