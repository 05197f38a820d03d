package cn.norranix.app;

import cn.norranix.app.widget.MultiTouchSeekbar;

/** Keeps the filter sheet's area range and label in step with its slider. */
class AreaCursorListener implements MultiTouchSeekbar.OnCursorChangeListener {
	private final ShaixuanActivity activity;

	AreaCursorListener(ShaixuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftCursorChanged(int location, String textMark) {
		activity.areaLeft = location;
		activity.updateAreaText();
	}

	@Override
	public void onRightCursorChanged(int location, String textMark) {
		activity.areaRight = location;
		activity.updateAreaText();
	}
}
