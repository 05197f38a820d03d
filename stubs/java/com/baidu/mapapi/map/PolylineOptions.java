package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's PolylineOptions. As in the SDK, a line of fewer than two points
 * is refused.
 */
public final class PolylineOptions extends OverlayOptions {

    List<LatLng> points;
    int color = 0xFF000000;
    int width = 5;
    boolean dottedLine;
    int zIndex;

    public PolylineOptions() {
    }

    /**
     * A null or one-point list is kept here and refused only in newOverlay, while the SDK's points
     * throws IllegalArgumentException at once.
     */
    public PolylineOptions points(List<LatLng> points) {
        this.points = points == null ? null : new ArrayList<>(points);
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions dottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    @Override
    Overlay newOverlay() {
        if (points == null || points.size() < 2) {
            throw new IllegalArgumentException("a polyline needs at least two points");
        }
        return new Polyline(this);
    }
}
