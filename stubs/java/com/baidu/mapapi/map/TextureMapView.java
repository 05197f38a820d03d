package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the Baidu Map SDK's TextureMapView, a TextureView-backed map drawn by the SDK's native renderer, which
 * can't run here. It behaves as the MapView stand-in: a plain ViewGroup with a plain area in place of the map, whose BaiduMap keeps
 * overlays, status and listeners in memory.
 */
public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
