/*
 * Keeps a weak reference to a RadarView and a map from each RadarData to its ValueAnimator, and
 * names two animation types, zoom and rotate.
 */
package rorbin.q.radarview.util;

import android.animation.ValueAnimator;

import rorbin.q.radarview.RadarData;
import rorbin.q.radarview.RadarView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class AnimeUtil {
    /**
     * Weak so this holder does not keep the view alive; get() can return null once the view is
     * collected.
     */
    public WeakReference<RadarView> targetRef;
    public HashMap<RadarData, ValueAnimator> animators;


    public AnimeUtil(RadarView wrc) {
        targetRef = new WeakReference<RadarView>(wrc);
        animators = new HashMap<>();
    }


    public enum AnimeType{
        ZOOM, ROTATE
    }

}
