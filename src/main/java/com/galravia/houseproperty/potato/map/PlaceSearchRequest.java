/*
 * Builds a Baidu place-search request around a point and radius, parses the JSON reply itself and
 * reports the places to a ResponseListener. getPlaces fills the inherited params map, installs a
 * custom parser, then sends the request. A non-zero status comes back as a result with null
 * results, which the success listener turns into onError; transport failures go to onError
 * directly.
 */
package com.galravia.houseproperty.potato.map;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galravia.houseproperty.potato.net.callback.ApiRequest;
import com.galravia.houseproperty.potato.net.callback.GsonRequest;
import com.galravia.houseproperty.potato.net.callback.ResponseListener;
import com.lidroid.xutils.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百度地图地点检索API
 *
 */
public final class PlaceSearchRequest extends ApiRequest {

    private Context context;

    public PlaceSearchRequest(Context context) {
        this.context = context;
    }

    /**
     * 查询地点的方法
     * @param query 检索关键字
     */
    public final void getPlaces(String query, String location, int radius, final ResponseListener<MapInfo> listener) {
        // If encoding throws, the stack trace is printed and the query is sent as it stands at
        // that point.
        try {
            query = new String(query.toString().getBytes("UTF-8"));
            query = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        params.put("ak", "YOUR_BAIDU_MAP_AK");
        params.put("output", "json");
        params.put("query", query);
        // Asks for the first page of at most 20 places. Scope "1" is passed as given.
        params.put("page_size", "20");
        params.put("page_num", "0");
        params.put("scope", "1");
        params.put("location", location);
        params.put("radius", String.valueOf(radius));
        String url =  "http://api.map.baidu.com/place/v2/search";
        String body = buildQueryString(params);

        GsonRequest.JsonParser<MapInfoApi> jsonParser = new GsonRequest.JsonParser<MapInfoApi>() {

            @Override
            public final MapInfoApi parseJson(String body) {
                MapInfoApi mapInfoApi = new MapInfoApi();
                String titleString = null;
                List<MapInfo> mapInfoList = new ArrayList<MapInfo>();
                mapInfoApi.setResults(mapInfoList);
                try {
                    JSONObject jo = new JSONObject(body);
                    int status = jo.getInt("status");
                    mapInfoApi.setStatus(status);
                    // A non-zero status returns early with results set to null, which is the
                    // signal that onResponse turns into an error.
                    if (status != 0) {
                        mapInfoApi.setResults(null);
                        return mapInfoApi;
                    }
                    mapInfoApi.setMessage(jo.getString("message"));
                    mapInfoApi.setTotal(jo.getInt("total"));
                    JSONArray results = jo.getJSONArray("results");
                    MapInfo mapInfo = null;
                    JSONObject jsonObject = null;

                    String address = null;
                    // Each entry is parsed in its own try, so a malformed entry is skipped without
                    // losing the rest. Entries with an empty address are also skipped, which means
                    // the list can be shorter than total.
                    for (int i = 0; i < results.length(); i++) {
                        try {
                            jsonObject = results.getJSONObject(i);
                            address = jsonObject.getString("address");
                            if (!TextUtils.isEmpty(address)) {
                                mapInfo = new MapInfo();
                                mapInfo.setAddress(address);
                                titleString = jsonObject.getString("name");
                                mapInfo.setName(titleString);
                                JSONObject location = jsonObject.getJSONObject("location");
                                mapInfo.setLat(location.getDouble("lat"));
                                mapInfo.setLng(location.getDouble("lng"));
                                mapInfoApi.getResults().add(mapInfo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return mapInfoApi;
            }

        };
        setSelfParseJson(jsonParser);

        Response.Listener<MapInfoApi> successListener = new Response.Listener<MapInfoApi>() {
            @Override
            public final void onResponse(MapInfoApi resultApi) {
                List<MapInfo> list = resultApi.getResults();
                if (list == null) {
                    listener.onError(new VolleyError("place search returned an error status"));
                    return;
                }
                listener.onSuccess(list);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                listener.onError(error);
                LogUtils.i("error:" + error.toString());
            }
        };

        sendRequest(url + body, MapInfoApi.class, params, successListener, errorListener);
    }

}
