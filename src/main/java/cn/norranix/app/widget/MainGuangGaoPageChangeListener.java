/*
 * Keeps a MainGuangGaoViewPager's currentPosition and dot backgrounds in step with the selected
 * page, reading and writing the pager's fields directly.
 */
package cn.norranix.app.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Moves the focused dot of a MainGuangGaoViewPager to the page shown.
 */
class MainGuangGaoPageChangeListener implements ViewPager.OnPageChangeListener {
	private final MainGuangGaoViewPager pager;

	MainGuangGaoPageChangeListener(MainGuangGaoViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void onPageSelected(int position) {
		pager.currentPosition = position;
		// currentPosition is recorded even when there are no dots.
		if (pager.dots == null) return;
		for (int i = 0; i < pager.dots.size(); i++) {
			View dot = pager.dots.get(i);
			// Every dot is reset on each call, so only the dot at position gets the focus
			// resource; with three dots and position 1, dot 1 is focused.
			dot.setBackgroundResource(i == position ? pager.dotFocusResId : pager.dotNormalResId);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
