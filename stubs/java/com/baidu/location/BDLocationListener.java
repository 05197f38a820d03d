package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's BDLocationListener (the older listener type): LocationClient
 * hands each fix here on the main thread, or null when there is none.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
