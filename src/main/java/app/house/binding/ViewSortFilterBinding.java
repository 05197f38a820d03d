/*
 * Binds a ConstraintLayout-rooted sort filter view to its single VerticalTabView child, found
 * under the vtv_sort id below the root.
 */
package app.house.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.baseui.widget.VerticalTabView;

public final class ViewSortFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalTabView sortTab;

  public ViewSortFilterBinding(@NonNull ConstraintLayout rootView, @NonNull VerticalTabView sortTab) {
    this.rootView = rootView;
    this.sortTab = sortTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSortFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With one lookup the labeled block has a single early exit. A null vtv_sort result skips the
    // return, and the throw below names vtv_sort.
    missingId: {
      id = R.id.vtv_sort;
      VerticalTabView sortTab = (VerticalTabView) rootView.findViewById(id);
      if (sortTab == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewSortFilterBinding((ConstraintLayout) rootView, sortTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
