/*
 * Wraps a filter bar rooted in a ConstraintLayout that holds a HorizontalTabView and a sort
 * ImageView. bind requires both ids and looks up the tab view before the sort icon. The returned
 * object exposes both views as final fields alongside getRoot.
 */
package app.house.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.baseui.widget.HorizontalTabView;

public final class ViewHouseListFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalTabView htvTab;

  @NonNull
  public final ImageView ivSort;

  public ViewHouseListFilterBinding(@NonNull ConstraintLayout rootView, @NonNull HorizontalTabView htvTab,
      @NonNull ImageView ivSort) {
    this.rootView = rootView;
    this.htvTab = htvTab;
    this.ivSort = ivSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If htv_tab is absent, the sort icon is never looked up. The break leaves id holding
   * R.id.htv_tab, and the error then names that id.
   */
  @NonNull
  public static ViewHouseListFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.htv_tab;
      HorizontalTabView htvTab = rootView.findViewById(id);
      if (htvTab == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewHouseListFilterBinding((ConstraintLayout) rootView, htvTab, ivSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
