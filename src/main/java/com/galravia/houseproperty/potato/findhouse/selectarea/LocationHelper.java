/*
 * Resolves the device's current city and reports it through a LocationCallback. init creates the
 * location client, registers the listener and asks for a fix. Each non-null fix is turned into a
 * DistrictInfo by DistrictManager.retriveCity on a background task. The callback then runs on the
 * UI thread, but only when that lookup returns a result. destroy stops the client and depends on
 * init having run first, since the client is created there.
 */
package com.galravia.houseproperty.potato.findhouse.selectarea;

import android.content.Context;
import android.os.AsyncTask;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.galravia.houseproperty.potato.district.DistrictInfo;
import com.galravia.houseproperty.potato.district.DistrictManager;
import com.galravia.houseproperty.potato.util.AppUtils;

public final class LocationHelper {

	private LocationClient locationClient;
	private LocationListener listener = new LocationListener();
	private Context context;
	private LocationCallback callback;
	private DistrictManager districtService = new DistrictManager();

	public LocationHelper(Context context, LocationCallback callback) {
		super();
		this.context = context;
		this.callback = callback;
	}
	
	public final class LocationListener implements BDLocationListener {
		
		@Override
		public void onReceiveLocation(final BDLocation location) {
			if (location != null) {
				AppUtils.executeAsyncTask(new AsyncTask<Void, Void, DistrictInfo>(){
					
					@Override
					protected DistrictInfo doInBackground(Void... params) {
						return districtService.retriveCity(location.getLatitude(), location.getLongitude());
					}

					@Override
					protected void onPostExecute(DistrictInfo result) {
						// A null lookup result is dropped, so the caller hears nothing for that
						// fix.
						if (result != null) {
							callback.locationEnd(result);
						}
					}

					@Override
					protected void onPreExecute() {
					}
					
				});
				
			}
		}

		@Override
		public void onReceivePoi(BDLocation location) {
			
		}
	}

	public void destroy() {
		locationClient.stop();
	}

	public void init() {
		locationClient = new LocationClient(context);
		locationClient.registerLocationListener(listener);
		locationClient.start();
		locationClient.requestLocation();
	}
}
