/*
 * Callback pair that a WheelView calls when a scroll starts and again when that scroll finishes.
 */
package cn.norranix.app.listener;

import cn.norranix.app.widget.WheelView;

public interface OnWheelScrollListener {
	/**
	 * 开始滚动时调用
	 */
	void onScrollingStarted(WheelView wheel);


	/**
	 * 滚动结束时调用
	 */
	void onScrollingFinished(WheelView wheel);
}
