/*
 * Restarts the auto-scroll countdown whenever a page is selected, so the next automatic advance
 * comes a full interval after any swipe or programmatic page change; with an interval of zero or
 * less it does nothing.
 */
package app.banner;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Auto scrolls within banner.（Restart the delayed task on page callback.）
 */

public final class BannerPageListener extends ViewPager2.OnPageChangeCallback {

    public final BannerAdapter banner;

    public BannerPageListener(BannerAdapter banner) {
        this.banner = banner;
    }

    @Override
    public void onPageSelected(int position) {
        if (banner.intervalMillis > 0) {
            banner.handler.removeCallbacks(banner.autoScrollTask);
            banner.handler.postDelayed(banner.autoScrollTask, banner.intervalMillis);
        }
    }
}
