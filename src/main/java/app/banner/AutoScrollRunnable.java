/*
 * Advances the banner pager one page, animated, when it holds at least two items, then reposts
 * itself after the interval while the pager stays attached to a window.
 */
package app.banner;

public final class AutoScrollRunnable implements Runnable {

    public final BannerAdapter banner;

    public AutoScrollRunnable(BannerAdapter banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (banner.items.size() > 1) {
            banner.viewPager.setCurrentItem(banner.viewPager.getCurrentItem() + 1, true);
        }


        if (banner.viewPager.isAttachedToWindow()) {
            banner.handler.postDelayed(this, banner.intervalMillis);
        }
    }
}
