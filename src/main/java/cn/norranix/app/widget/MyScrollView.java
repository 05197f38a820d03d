/*
 * Extends ScrollView only to pass each scroll change to the listener set last, after the base
 * handling. The listener gets this view with its new and old offsets; with no listener nothing
 * extra happens.
 */
package cn.norranix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import cn.norranix.app.listener.ScrollViewListener;

/**
 * A ScrollView that reports its scrolling to a ScrollViewListener.
 */
public class MyScrollView extends ScrollView {
	private ScrollViewListener scrollViewListener;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollViewListener(ScrollViewListener listener) {
		this.scrollViewListener = listener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}
}
