/*
 * Gives typed access to a filter screen whose app bar, filter view, page helper, list and toolbar
 * sit under a CoordinatorLayout root. bind resolves the five ids in sequence, overwriting id
 * before each lookup. It then either returns a binding over the given root or throws a
 * NullPointerException naming the first id that found nothing.
 */
package app.house.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.house.R;
import cn.norranix.app.house.ui.view.HouseListFilterView;
import cn.norranix.coresdk.baseui.widget.PageHelper;
import cn.norranix.coresdk.widget.ToolBar;

import com.google.android.material.appbar.AppBarLayout;

public final class HouseListFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

    @NonNull
    public final HouseListFilterView filterView;

    @NonNull
    public final PageHelper pageHelper;

    @NonNull
    public final RecyclerView contentList;

    @NonNull
    public final ToolBar toolbar;

    public HouseListFilterBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull HouseListFilterView filterView, @NonNull PageHelper pageHelper,
            @NonNull RecyclerView contentList, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
        this.filterView = filterView;
        this.pageHelper = pageHelper;
        this.contentList = contentList;
        this.toolbar = toolbar;
    }

    @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

@NonNull
  public static HouseListFilterBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.afv_filter;
            // The AppBarLayout must be present for bind to succeed, and it is looked up under the
            // afv_filter id, so a layout that renames that id fails here first.
            AppBarLayout appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.hlfv_filter;
            HouseListFilterView filterView = rootView.findViewById(id);
            if (filterView == null) {
                break missingId;
            }

            id = R.id.ph_content;
            PageHelper pageHelper = rootView.findViewById(id);
            if (pageHelper == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView contentList = rootView.findViewById(id);
            if (contentList == null) {
                break missingId;
            }

            // toolbar is searched last, so it is named in the error only when the four earlier
            // views are all found.
            id = R.id.toolbar;
            ToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The CoordinatorLayout cast assumes the inflated root is that class; a different root
            // type fails with ClassCastException only at this point, after every child lookup has
            // passed.
            return new HouseListFilterBinding((CoordinatorLayout) rootView, appbar, filterView, pageHelper, contentList,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
