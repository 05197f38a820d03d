package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's Polyline, what BaiduMap.addOverlay returns for PolylineOptions:
 * it keeps the options it was added with.
 */
public final class Polyline extends Overlay {

    private final List<LatLng> points;
    private final int color;
    private final int width;
    private final boolean dottedLine;

    Polyline(PolylineOptions options) {
        super(options.zIndex, null);
        points = options.points;
        color = options.color;
        width = options.width;
        dottedLine = options.dottedLine;
    }
}
