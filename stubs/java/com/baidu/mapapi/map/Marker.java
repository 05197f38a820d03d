package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK's Marker: it keeps the options it was added with.
 */
public final class Marker extends Overlay {

    /** Half the side of the square that answers taps on a marker without an icon bitmap. */
    private static final int BARE_TOUCH_HALF_SIZE = 24;

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final float anchorX;
    private final float anchorY;
    private final float rotate;

    Marker(MarkerOptions options) {
        super(options.zIndex, options.extraInfo);
        position = options.position;
        icon = options.icon;
        anchorX = options.anchorX;
        anchorY = options.anchorY;
        rotate = options.rotate;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Draws this marker above the others of the same z-index. */
    public void setToTop() {
        if (map != null) {
            map.moveToTop(this);
        }
    }

    /** Whether the icon (unrotated) covers the given pixel of the map view. */
    boolean covers(Projection projection, Context context, float x, float y) {
        Point anchor = projection.toScreenLocation(position);
        Bitmap bitmap = icon != null ? icon.bitmap(context) : null;
        if (bitmap == null) {
            return Math.abs(x - anchor.x) <= BARE_TOUCH_HALF_SIZE && Math.abs(y - anchor.y) <= BARE_TOUCH_HALF_SIZE;
        }
        float left = anchor.x - anchorX * bitmap.getWidth();
        float top = anchor.y - anchorY * bitmap.getHeight();
        return x >= left && x <= left + bitmap.getWidth() && y >= top && y <= top + bitmap.getHeight();
    }
}
