package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocationListener (the location SDK is not served): what
 * LocationClient reports a fix to.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
