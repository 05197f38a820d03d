/*
 * Turns the home scroll position into a fraction of the banner area scrolled past, from 0 at the
 * top to 1 once the banner plus its top margin is fully scrolled away, and posts it to the view
 * model's progress.
 */
package app.home;

import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import cn.norranix.app.common.ui.fragment.HomeFragment;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import org.jetbrains.annotations.Nullable;

public final class HomeScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final HomeFragment fragment;

    @Override
    public final void onScrollChange(@Nullable NestedScrollView nestedScrollView, int num1, int num2, int num3, int num4) {
        ViewGroup group = fragment.getBinding().vpBanner;

        int bannerHeight = group.getHeight();
        ViewPager2 vp = fragment.getBinding().vpBanner;
        // The banner span includes its top margin, so the fraction reaches 1 only after the margin
        // also scrolls away.
        int banner = bannerHeight + KotlinExpansionKt.getTopMargin(vp);


        int deltaScrollY;
        // Clamp to zero once the banner is scrolled past.
        if ((deltaScrollY = banner - num2) < 0) {
            deltaScrollY = 0;
        }


        // With span 400 and scrollY 100, deltaScrollY is 300 and the value is 1 - 300/400 = 0.25;
        // scrollY of 400 or more gives 1.0.
        float alpha = 1.0f - (float) deltaScrollY / banner;
        fragment.getViewModel().getProgress().postValue(alpha);
    }

    public HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
