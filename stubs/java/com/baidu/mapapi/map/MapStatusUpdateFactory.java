package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * Stand-in for the Baidu Map SDK's MapStatusUpdateFactory. Each update is worked out with the
 * stand-in's plain Mercator projection (see Projection).
 */
public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newLatLng(final LatLng target) {
        return new MapStatusUpdate() {
            @Override
            MapStatus applyTo(MapStatus current, int width, int height) {
                return new MapStatus(target, current.zoom);
            }
        };
    }

    public static MapStatusUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new MapStatusUpdate() {
            @Override
            MapStatus applyTo(MapStatus current, int width, int height) {
                return new MapStatus(target, MapStatus.clampZoom(zoom));
            }
        };
    }

    public static MapStatusUpdate newMapStatus(final MapStatus status) {
        return new MapStatusUpdate() {
            @Override
            MapStatus applyTo(MapStatus current, int width, int height) {
                LatLng target = status.target != null ? status.target : current.target;
                float zoom = Float.isNaN(status.zoom) ? current.zoom : MapStatus.clampZoom(status.zoom);
                return new MapStatus(target, zoom);
            }
        };
    }

    /** Centres the bounds and zooms so that they fit the map view. */
    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds) {
        return new MapStatusUpdate() {
            @Override
            MapStatus applyTo(MapStatus current, int width, int height) {
                return fit(bounds, width, height, current);
            }
        };
    }

    /** Centres the bounds and zooms so that they fit an area of the given size in pixels. */
    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height) {
        return new MapStatusUpdate() {
            @Override
            MapStatus applyTo(MapStatus current, int viewWidth, int viewHeight) {
                return fit(bounds, width, height, current);
            }
        };
    }

    /** Moves the map by the given pixels: the point that was at centre + (x, y) becomes the centre. */
    public static MapStatusUpdate scrollBy(final int x, final int y) {
        return new MapStatusUpdate() {
            @Override
            MapStatus applyTo(MapStatus current, int width, int height) {
                LatLng target = new Projection(current, width, height)
                        .fromScreenLocation(width / 2f + x, height / 2f + y);
                return new MapStatus(target, current.zoom);
            }
        };
    }

    private static MapStatus fit(LatLngBounds bounds, int width, int height, MapStatus current) {
        double east = Projection.mercatorX(bounds.northeast);
        double west = Projection.mercatorX(bounds.southwest);
        double north = Projection.mercatorY(bounds.northeast);
        double south = Projection.mercatorY(bounds.southwest);
        LatLng centre = Projection.fromMercator((east + west) / 2, (north + south) / 2);
        if (width <= 0 || height <= 0) {
            // No size to fit into (the view is not laid out yet): only the centre moves.
            return new MapStatus(centre, current.zoom);
        }
        double metresPerPixel = Math.max((east - west) / width, (north - south) / height);
        float zoom = metresPerPixel > 0
                ? (float) (18.0 - Math.log(metresPerPixel) / Math.log(2.0))
                : MapStatus.MAX_ZOOM;
        return new MapStatus(centre, MapStatus.clampZoom(zoom));
    }
}
