package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation (the location SDK is not served): a fix the
 * stand-in LocationClient reports (its latitude and longitude in degrees).
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
