/*
 * Passes the ViewPager's selected page index to the preview activity; scrolling and state changes
 * keep the empty defaults of SimpleOnPageChangeListener.
 */
package cn.norranix.coresdk.image;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the "n/total" counter on the page shown.
 */
public final class PreviewPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ImagePreviewActivity activity;

    public PreviewPageChangeListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The position is zero-based, as ViewPager reports it.
        activity.updateCounter(position);
    }
}
