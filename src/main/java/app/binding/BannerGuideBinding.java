/*
 * Holds typed references to the guide screen's views. bind looks up each required child by id in a
 * fixed order and, at the first one absent, throws NullPointerException naming that id's resource;
 * the root itself is cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.norranix.app.common.R;

/**
 * View binding for the guide layout.
 */
public final class BannerGuideBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivGuide;

    @NonNull
    public final ImageView ivOpen;

    /**
     * The indicator is a RecyclerView here, so callers bind it with their own adapter.
     */
    @NonNull
    public final RecyclerView rvIndicator;

    @NonNull
    public final ViewPager2 vpGuide;

    public BannerGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground,
            @NonNull ImageView ivGuide, @NonNull ImageView ivOpen, @NonNull RecyclerView indicatorRecycler,
            @NonNull ViewPager2 guidePager) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivGuide = ivGuide;
        this.ivOpen = ivOpen;
        this.rvIndicator = indicatorRecycler;
        this.vpGuide = guidePager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerGuideBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block by falling through leaves id holding the id that was
        // not found; e.g. if iv_guide is absent, id is still R.id.iv_guide when the error path
        // runs.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBackground = rootView.findViewById(id);
            if (ivBackground != null) {
              id = R.id.iv_guide;
              ImageView ivGuide = rootView.findViewById(id);
              if (ivGuide != null) {
                id = R.id.iv_open;
                ImageView ivOpen = rootView.findViewById(id);
                if (ivOpen != null) {
                  id = R.id.rv_indicator;
                  RecyclerView indicatorRecycler = rootView.findViewById(id);
                  if (indicatorRecycler != null) {
                    id = R.id.vp_guide;
                    ViewPager2 guidePager = rootView.findViewById(id);
                    if (guidePager != null) {
                      // Reached only when all five views were found; the cast throws
                      // ClassCastException if the root is not a ConstraintLayout.
                      return new BannerGuideBinding((ConstraintLayout) rootView, ivBackground, ivGuide,
                              ivOpen, indicatorRecycler, guidePager);
                    }
                  }
                }
              }
            }
        }
        // getResourceName gives the full package:type/entry name for the message, and itself
        // throws Resources.NotFoundException if the id is not a valid resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
