/*
 * Holds typed references to the home banner's indicator, close icon and pager. bind finds the
 * three children by id in order and throws NullPointerException naming the first one it cannot
 * find; the root is cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.norranix.app.common.R;
import cn.norranix.app.common.ui.view.IndicatorView;

/**
 * View binding for the banner layout.
 */
public final class HomeBannerBinding implements ViewBinding {
    /**
     * Unlike some sibling bindings, the root is a public field as well as being returned by
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IndicatorView indicator;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ViewPager2 bannerPager;

    public HomeBannerBinding(@NonNull ConstraintLayout rootView, @NonNull IndicatorView indicator,
            @NonNull ImageView closeIcon, @NonNull ViewPager2 bannerPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.closeIcon = closeIcon;
        this.bannerPager = bannerPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBannerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup drops to the shared error path with id still set to the missing id.
        missingId: {
            id = R.id.indicator;
            IndicatorView indicator = rootView.findViewById(id);
            if (indicator != null) {
              id = R.id.iv_close;
              ImageView closeIcon = rootView.findViewById(id);
              if (closeIcon != null) {
                id = R.id.vp_banner;
                ViewPager2 bannerPager = rootView.findViewById(id);
                if (bannerPager != null) {
                  // The cast throws ClassCastException if the inflated root is not a
                  // ConstraintLayout.
                  return new HomeBannerBinding((ConstraintLayout) rootView, indicator, closeIcon, bannerPager);
                }
              }
            }
        }
        // The resource name makes the message identify which layout element was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
