/*
 * Callback through which a WheelView reports its value moving from an old value to a new one.
 */
package cn.norranix.app.listener;

import cn.norranix.app.widget.WheelView;

public interface OnWheelChangedListener {
	/**
	 * 滚动变化时调用
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
