package rorbin.q.radarview.util;

import android.animation.ValueAnimator;

import g0.a.a.a;
import g0.a.a.b;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class AnimeUtil {
    /**
     * Weak, so this helper does not keep the target from being garbage collected.
     */
    public WeakReference<b> targetRef;
    public HashMap<a, ValueAnimator> animators;


    public AnimeUtil(b wrc) {
        targetRef = new WeakReference<b>(wrc);
        animators = new HashMap<>();
    }


    public enum AnimeType{
        ZOOM, ROTATE
    }

}
