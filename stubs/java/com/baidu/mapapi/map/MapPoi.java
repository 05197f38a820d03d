package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's MapPoi, a point of interest tapped on the map. The stand-in has
 * no points of interest, so none is ever made; the type is here for OnMapClickListener.
 */
public final class MapPoi {

    private MapPoi() {
    }
}
