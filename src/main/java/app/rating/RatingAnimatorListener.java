/*
 * On each animation frame, converts the animator's current value to a float and pushes it into the
 * rating view, then requests a redraw.
 */
package app.rating;

import android.animation.ValueAnimator;

import cn.norranix.app.common.ui.view.RatingView;

public final class RatingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final RatingView ratingView;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        {
            RatingView view = this.ratingView;
            // Parsing the string form accepts Integer or Float values alike, e.g. 3 or 0.5f; a
            // non-numeric value throws NumberFormatException.
            float progress = Float.parseFloat(animator.getAnimatedValue().toString());
            view.updateProgress(progress);
            view.invalidate();
        }
    }

    public RatingAnimatorListener(RatingView ratingView) {
        super();
        this.ratingView = ratingView;
    }
}
