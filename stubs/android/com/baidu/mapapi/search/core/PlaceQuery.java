package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the Baidu map SDK stand-in (the map SDK is not served): the place search the stand-in
 * GeoCoder and PoiSearch ask. It sends an HTTP GET to http://api.map.example/place/v2/search with
 * the given parameters (output=json added) through java.net.HttpURLConnection, so the JVM proxy
 * setting (-Dhttp.proxyHost/-Dhttp.proxyPort) takes it to the replacement server. The answer is the
 * place search JSON {"status":0,"message":..,"total":n,"results":[{"name":..,"address":..,
 * "location":{"lat":..,"lng":..}},..]}. The places found go to the callback on the main thread; on
 * any failure (no answer, status not 0, bad JSON) the list is empty.
 */
public final class PlaceQuery {

    public static final String URL = "http://api.map.example/place/v2/search";

    public interface Callback {
        void onPlaces(List<PoiInfo> places);
    }

    private PlaceQuery() {
    }

    public static void search(final Map<String, String> params, final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread("place-search") {
            @Override
            public void run() {
                final List<PoiInfo> places = fetch(params);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPlaces(places);
                    }
                });
            }
        }.start();
    }

    private static List<PoiInfo> fetch(Map<String, String> params) {
        HttpURLConnection connection = null;
        try {
            StringBuilder url = new StringBuilder(URL).append("?output=json");
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    url.append('&').append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
            }
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new ArrayList<PoiInfo>();
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            if (json.optInt("status", -1) != 0) {
                return new ArrayList<PoiInfo>();
            }
            List<PoiInfo> places = new ArrayList<PoiInfo>();
            JSONArray results = json.optJSONArray("results");
            for (int i = 0; results != null && i < results.length(); i++) {
                JSONObject r = results.optJSONObject(i);
                JSONObject location = r == null ? null : r.optJSONObject("location");
                if (location == null) {
                    continue;
                }
                PoiInfo poi = new PoiInfo();
                poi.name = r.optString("name");
                poi.address = r.optString("address");
                poi.location = new LatLng(location.getDouble("lat"), location.getDouble("lng"));
                places.add(poi);
            }
            return places;
        } catch (Exception e) {
            return new ArrayList<PoiInfo>();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
