package cn.norranix.app;

import cn.norranix.app.widget.MultiTouchSeekbar;

/** Keeps the filter sheet's price range and label in step with its slider. */
class PriceCursorListener implements MultiTouchSeekbar.OnCursorChangeListener {
	private final ShaixuanActivity activity;

	PriceCursorListener(ShaixuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftCursorChanged(int location, String textMark) {
		activity.priceLeft = location;
		activity.updatePriceText();
	}

	@Override
	public void onRightCursorChanged(int location, String textMark) {
		activity.priceRight = location;
		activity.updatePriceText();
	}
}
