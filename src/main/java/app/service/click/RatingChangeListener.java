/*
 * Copies the rating from the rating view into the evaluation view model whenever it changes.
 */
package app.service.click;

import cn.norranix.app.common.ui.view.RatingView;
import cn.norranix.app.service.ui.activity.EvaluationAddActivity;

/**
 * 评价
 */
public final class RatingChangeListener implements RatingView.OnRatingChangeListener {
	public final EvaluationAddActivity activity;

	public RatingChangeListener(EvaluationAddActivity evaluationAddActivity) {
		this.activity = evaluationAddActivity;
	}

	@Override
	public final void onRatingChanged(RatingView ratingView, float rating, int index) {
		EvaluationAddActivity evaluationAddActivity = this.activity;
		// The float is truncated, so 3.5 becomes 3; the index argument is not used.
		evaluationAddActivity.getViewModel().getRating().setValue((int) rating);
	}
}
