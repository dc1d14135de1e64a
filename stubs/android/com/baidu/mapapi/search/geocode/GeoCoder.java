package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PlaceQuery;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Baidu map SDK's GeoCoder (the map SDK is not served): geocode(option) asks the
 * replacement server's place search (see PlaceQuery: query=address, region=city, page_size=1) and
 * answers the listener on the main thread with the first place's location, or RESULT_NOT_FOUND when
 * there is none or the request fails. After destroy() nothing more is answered.
 */
public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("query", option.address);
        params.put("region", option.city);
        params.put("page_size", "1");
        params.put("page_num", "0");
        PlaceQuery.search(params, new PlaceQuery.Callback() {
            @Override
            public void onPlaces(List<PoiInfo> places) {
                if (listener != null) {
                    listener.onGetGeoCodeResult(new GeoCodeResult(places.isEmpty() ? null : places.get(0).location));
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
