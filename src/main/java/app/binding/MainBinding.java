/*
 * Holds typed references to the main screen's bottom navigation and mine badge. bind finds three
 * children by id in order, including the fragment container, and throws NullPointerException
 * naming the first missing id; the root is cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.common.R;
import cn.norranix.app.common.ui.view.BadgeView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding for the main layout with bottom navigation.
 */
public final class MainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bnvBottomNav;

    @NonNull
    public final BadgeView bvMine;

    /**
     * The fragment container is accepted and checked by bind but not kept in a field, so callers
     * reach it only through the root.
     */
    public MainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNav,
            @NonNull BadgeView mineBadge, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.bnvBottomNav = bottomNav;
        this.bvMine = mineBadge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives all failed lookups one exit with id still naming the absent
        // view.
        missingId: {
            id = R.id.bnv_bottom_nav;
            BottomNavigationView bottomNav = rootView.findViewById(id);
            if (bottomNav != null) {
              id = R.id.bv_mine;
              BadgeView mineBadge = rootView.findViewById(id);
              if (mineBadge != null) {
                // A layout without fl_fragment_container fails bind even though no field holds it.
                id = R.id.fl_fragment_container;
                FrameLayout fragmentContainer = rootView.findViewById(id);
                if (fragmentContainer != null) {
                  return new MainBinding((ConstraintLayout)rootView, bottomNav, mineBadge, fragmentContainer);
                }
              }
            }
        }
        // The thrown message carries the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
