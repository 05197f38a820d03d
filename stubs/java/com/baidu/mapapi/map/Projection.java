package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK's Projection. It places points plainly: a spherical Mercator
 * projection of the map status's target at the centre of the map view, at 2^(18 - zoom) metres a
 * pixel (Baidu's scale: one metre a pixel at zoom 18).
 */
public final class Projection {

    private static final double EARTH_RADIUS = 6378137.0;
    private static final double MAX_LATITUDE = 85.05112878;

    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng point) {
        double scale = metresPerPixel(status.zoom);
        double x = width / 2.0 + (mercatorX(point) - mercatorX(status.target)) / scale;
        double y = height / 2.0 - (mercatorY(point) - mercatorY(status.target)) / scale;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    /** The point under the given pixel of the map view. */
    LatLng fromScreenLocation(float x, float y) {
        double scale = metresPerPixel(status.zoom);
        double mx = mercatorX(status.target) + (x - width / 2.0) * scale;
        double my = mercatorY(status.target) - (y - height / 2.0) * scale;
        return fromMercator(mx, my);
    }

    static double metresPerPixel(float zoom) {
        return Math.pow(2.0, 18.0 - zoom);
    }

    static double mercatorX(LatLng point) {
        return EARTH_RADIUS * Math.toRadians(point.longitude);
    }

    static double mercatorY(LatLng point) {
        double latitude = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, point.latitude));
        return EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    static LatLng fromMercator(double x, double y) {
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2);
        return new LatLng(latitude, Math.toDegrees(x / EARTH_RADIUS));
    }
}
