package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's MapStatusUpdate: a change to the map status, made by
 * MapStatusUpdateFactory and applied by BaiduMap.setMapStatus/animateMapStatus.
 */
public abstract class MapStatusUpdate {

    MapStatusUpdate() {
    }

    /** The status after this change, for a map view of the given size in pixels. */
    abstract MapStatus applyTo(MapStatus current, int width, int height);
}
