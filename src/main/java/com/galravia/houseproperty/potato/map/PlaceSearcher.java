/*
 * Convenience entry point that creates a fresh PlaceSearchRequest per call, tags it with the
 * caller's tag, and starts the place search.
 */
package com.galravia.houseproperty.potato.map;

import android.content.Context;

import com.galravia.houseproperty.potato.net.callback.ResponseListener;

public final class PlaceSearcher {

	/**
	 * 百度地图地点检索
	 * @param query 地点字符串
	 */
	public final void getPlaces(Context context, String query, String location, int radius, Object tag, final ResponseListener<MapInfo> listener) {
		PlaceSearchRequest apiClient = new PlaceSearchRequest(context);
		apiClient.setTag(tag);
		apiClient.getPlaces(query, location, radius, listener);
	}

}
