package rorbin.q.radarview.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import rorbin.q.radarview.RadarData;

/** Part of the RadarView stand-in: a finished animation is forgotten, so a new one may start. */
public class AnimeEndListener extends AnimatorListenerAdapter {
    private final AnimeUtil util;
    private final RadarData data;

    public AnimeEndListener(AnimeUtil util, RadarData data) {
        this.util = util;
        this.data = data;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        util.animators.remove(data);
    }
}
