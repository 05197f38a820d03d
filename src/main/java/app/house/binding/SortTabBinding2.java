package app.house.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.baseui.widget.HorizontalTabView;

/**
 * Binds the tab view and sort icon of a ConstraintLayout-rooted layout. The root view is passed to
 * the constructor but not stored.
 */
public final class SortTabBinding2 implements y.w.a {
  @NonNull
  public final HorizontalTabView tabView;

  @NonNull
  public final ImageView sortIcon;

  public SortTabBinding2(@NonNull ConstraintLayout rootView, @NonNull HorizontalTabView tabView,
      @NonNull ImageView sortIcon) {
    this.tabView = tabView;
    this.sortIcon = sortIcon;
  }

  @NonNull
  public static SortTabBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.htv_tab;
      HorizontalTabView tabView = rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView sortIcon = rootView.findViewById(id);
      if (sortIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is any other kind of layout.
      return new SortTabBinding2((ConstraintLayout) rootView, tabView, sortIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
