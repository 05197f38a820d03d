package com.panoramagl;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Stand-in for PanoramaGL, a 360° OpenGL ES viewer that no registry serves. The panorama's
 * picture is shown flat, behind the activity's own layout; there is no sphere, sensor or touch
 * rotation.
 */
public class PLManager {
    private final Activity activity;
    private ImageView view;

    public PLManager(Context context) {
        this.activity = (Activity) context;
    }

    public void setContentView(int layoutResID) {
        activity.setContentView(layoutResID);
        view = new ImageView(activity);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * Touches are never consumed here, so the panorama never turns by touch; the activity's own
     * handling gets every event.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public void setPanorama(PLSphericalPanorama panorama) {
        if (view != null && panorama.image != null && panorama.image.bitmap != null) {
            view.setImageDrawable(new BitmapDrawable(activity.getResources(), panorama.image.bitmap));
        }
    }

    public void startSensorialRotation() {
    }

    public void stopTransition() {
    }

    public View getView() {
        return view;
    }
}
