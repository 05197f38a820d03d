package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's BaiduMap, the map inside a MapView or TextureMapView. Nothing is
 * drawn: overlays, the map status, the listeners and the settings are kept in memory.
 * <ul>
 * <li>A status update takes effect at once; the status change listener then hears of it on the
 * main thread (start, change, finish), as after the SDK's animation.</li>
 * <li>The map counts as loaded once its view is first laid out; the loaded callback then runs on
 * the main thread.</li>
 * <li>A tap on the view goes to the marker click listener when it lands on a marker (topmost
 * first), otherwise to the map click listener with the point under the finger.</li>
 * </ul>
 */
public class BaiduMap {

    /** Reason given to OnMapStatusChangeListener for changes made through the API. */
    private static final int REASON_DEVELOPER_ANIMATION = 3;
    /** The SDK's initial zoom level; the stand-in starts at latitude 0, longitude 0. */
    private static final float INITIAL_ZOOM = 12f;

    private final View view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status = new MapStatus(new LatLng(0, 0), INITIAL_ZOOM);

    private boolean buildingsEnabled = true;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;

    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMapLoadedCallback loadedCallback;

    private boolean loaded;
    private boolean destroyed;
    private float downX;
    private float downY;

    BaiduMap(View view) {
        this.view = view;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public final Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    /** Removes every overlay. */
    public final void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
    }

    public final MapStatus getMapStatus() {
        return status;
    }

    public final void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public final void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public final Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    private void changeStatus(MapStatusUpdate update) {
        if (update == null || destroyed) {
            return;
        }
        final MapStatus before = status;
        final MapStatus after = update.applyTo(before, view.getWidth(), view.getHeight());
        status = after;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = statusChangeListener;
                if (listener == null || destroyed) {
                    return;
                }
                listener.onMapStatusChangeStart(before);
                listener.onMapStatusChangeStart(before, REASON_DEVELOPER_ANIMATION);
                listener.onMapStatusChange(after);
                listener.onMapStatusChangeFinish(after);
            }
        });
    }

    void removeOverlay(Overlay overlay) {
        if (overlays.remove(overlay)) {
            overlay.map = null;
        }
    }

    void moveToTop(Overlay overlay) {
        if (overlays.remove(overlay)) {
            overlays.add(overlay);
        }
    }

    /** Called by the map view after each layout. */
    void onViewLaidOut() {
        if (loaded || destroyed) {
            return;
        }
        loaded = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loadedCallback != null && !destroyed) {
                    loadedCallback.onMapLoaded();
                }
            }
        });
    }

    /** Called by the map view with its touch events; a tap (no drag) ends in tap(). */
    boolean onViewTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    tap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    /** A tap at the given pixel of the map view. */
    void tap(float x, float y) {
        if (destroyed) {
            return;
        }
        Projection projection = getProjection();
        Marker hit = null;
        // Topmost first: higher z-index, then later in the list (added later or put on top).
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (overlay instanceof Marker && (hit == null || overlay.zIndex > hit.zIndex)
                    && ((Marker) overlay).covers(projection, view.getContext(), x, y)) {
                hit = (Marker) overlay;
            }
        }
        if (hit != null) {
            if (markerClickListener != null) {
                markerClickListener.onMarkerClick(hit);
            }
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(x, y));
        }
    }

    /** Called by the map view's onDestroy: overlays and listeners are let go. */
    void destroy() {
        destroyed = true;
        clear();
        mapClickListener = null;
        markerClickListener = null;
        statusChangeListener = null;
        loadedCallback = null;
    }
}
