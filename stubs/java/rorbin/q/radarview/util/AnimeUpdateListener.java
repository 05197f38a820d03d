package rorbin.q.radarview.util;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.List;

/**
 * Part of the RadarView stand-in: while a data set's animation runs, each of its values grows from
 * zero to its target (kept in a copy taken before the start) and the chart redraws.
 */
public class AnimeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final AnimeUtil util;
    private final List<Float> values;
    private final List<Float> targets;

    public AnimeUpdateListener(AnimeUtil util, ValueAnimator animator, List<Float> values, List<Float> targets) {
        this.util = util;
        this.values = values;
        this.targets = targets;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        for (int i = 0; i < values.size() && i < targets.size(); i++) values.set(i, targets.get(i) * fraction);
        View view = util.targetRef.get();
        if (view != null) view.invalidate();
    }
}
