/*
 * Copies each rating change from a RatingView into the view model's rating value, truncating the
 * float toward zero, so 3.5 is stored as 3.
 */
package app.lease.onlinesign.capture;

import cn.norranix.app.common.ui.view.RatingView;
import cn.norranix.app.lease.ui.activity.onlinsign.SignSuccessActivity;

public final class RatingChangeListener implements RatingView.OnRatingChangeListener {
    private final SignSuccessActivity activity;

    public RatingChangeListener(SignSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingView ratingView, float rating, int index) {
        activity.getViewModel().rating.setValue((int) rating);
    }
}
