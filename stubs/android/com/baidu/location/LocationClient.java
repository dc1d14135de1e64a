package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient (the location SDK is not served; this machine
 * has no location device). The location it reports is set for the machine by two JVM system
 * properties, in degrees:
 *   -Dbaidu.location.latitude=31.2304 -Dbaidu.location.longitude=121.4737
 * After start(), each requestLocation() hands a BDLocation with that point to every registered
 * listener on the main thread; when the properties are not set (or not numbers) there is no fix and
 * no listener is called. stop() ends it.
 */
public class LocationClient {

    public static final String LATITUDE_PROPERTY = "baidu.location.latitude";
    public static final String LONGITUDE_PROPERTY = "baidu.location.longitude";

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** 0 when a fix is on its way, 1 when the client is not started, 2 when no location is set. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        final BDLocation location;
        try {
            location = new BDLocation(Double.parseDouble(System.getProperty(LATITUDE_PROPERTY)),
                    Double.parseDouble(System.getProperty(LONGITUDE_PROPERTY)));
        } catch (RuntimeException e) {
            return 2;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
        return 0;
    }
}
