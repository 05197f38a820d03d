/*
 * Turns the home screen's vertical scroll offset into a progress value from 0 to 1 and posts it to
 * the fragment's view model. The scroll span is the banner pager's height plus its top margin.
 */
package app.home.listener;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.bellebex.ui.fragment.BellebexHomeFragment;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import org.jetbrains.annotations.Nullable;

public final class HomeScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final BellebexHomeFragment fragment;

    @Override
    public final void onScrollChange(@Nullable NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        BellebexHomeFragment this_ = this.fragment;
        int defaultIndex = BellebexHomeFragment.defaultIndex;
        int bannerViewHeight = this_.getBinding().vpBanner.getHeight();
        ViewPager2 viewPager = this.fragment.getBinding().vpBanner;
        Intrinsics.checkNotNullExpressionValue(viewPager, "binding.vpBanner");
        // Span over which progress runs. For example, a height of 300 plus a margin of 20 gives
        // 320.
        int effectiveDistance = bannerViewHeight + KotlinExpansionKt.getTopMargin(viewPager);
        int clampedDistance = effectiveDistance - scrollY;
        // Once scrolled past the span, the remainder goes negative. Clamping it to 0 caps progress
        // at 1.
        if (clampedDistance < 0) {
            clampedDistance = 0;
        }
        // Goes from 0 to 1 as the banner scrolls out of view
        float alpha = 1 - (((float) clampedDistance) / ((float) effectiveDistance));
        // postValue hands the value over to be delivered on the main thread later. Example: with
        // scrollY 160 of 320, 160 remains, so 0.5 is posted.
        fragment.getViewModel().getProgress().postValue(alpha);
    }

    public HomeScrollListener(BellebexHomeFragment fragment) {
        this.fragment = fragment;
    }
}
