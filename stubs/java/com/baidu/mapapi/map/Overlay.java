package com.baidu.mapapi.map;

import android.os.Bundle;

/**
 * Stand-in for the Baidu Map SDK's Overlay: something BaiduMap keeps on the map until it is removed
 * or the map is cleared.
 */
public abstract class Overlay {

    final int zIndex;
    final Bundle extraInfo;
    BaiduMap map;

    Overlay(int zIndex, Bundle extraInfo) {
        this.zIndex = zIndex;
        this.extraInfo = extraInfo;
    }

    /** The bundle given to the options (MarkerOptions.extraInfo), or null. */
    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }
}
