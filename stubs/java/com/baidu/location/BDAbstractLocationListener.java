package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's BDAbstractLocationListener (the newer listener type):
 * LocationClient hands each fix here on the main thread, or null when there is none.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
