package app.banner;

import android.view.View;

import org.jetbrains.annotations.Nullable;

/**
 * Auto scrolls within banner.（Repeat actions when being attached to window, Stop actions when being detached to window.）
 */

public final class BannerAttachListener implements View.OnAttachStateChangeListener {

    public final BannerAdapter banner;

    public BannerAttachListener(BannerAdapter banner) {
        this.banner = banner;
    }

    @Override
    public void onViewAttachedToWindow(@Nullable View view) {
        // A zero or negative interval leaves auto scrolling off. Otherwise the first scroll is
        // scheduled one full interval after attach.
        if (banner.intervalMillis > 0) {
            banner.handler.postDelayed(banner.autoScrollTask, banner.intervalMillis);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@Nullable View view) {
        // Detaching drops any pending scroll, so the task stops rescheduling itself until the next
        // attach.
        banner.handler.removeCallbacks(banner.autoScrollTask);
    }
}
