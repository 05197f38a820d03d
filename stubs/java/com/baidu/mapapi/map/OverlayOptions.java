package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's OverlayOptions: what BaiduMap.addOverlay is given.
 */
public abstract class OverlayOptions {

    OverlayOptions() {
    }

    /** The overlay these options describe; throws IllegalArgumentException when they are incomplete. */
    abstract Overlay newOverlay();
}
