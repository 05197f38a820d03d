/*
 * Binds a ConstraintLayout-rooted layout to two plain background views and two VerticalTabView
 * tabs, one of each per side, held in public final fields. bind resolves the four children by id
 * under the root, left side before right side. It returns the binding only when all four are
 * found, and otherwise throws with the resource name of the first absent id.
 */
package app.house.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.baseui.widget.VerticalTabView;

public final class DualTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View leftBackground;

  @NonNull
  public final View rightBackground;

  @NonNull
  public final VerticalTabView leftTab;

  @NonNull
  public final VerticalTabView rightTab;

  public DualTabBinding(@NonNull ConstraintLayout rootView, @NonNull View leftBackground,
      @NonNull View rightBackground, @NonNull VerticalTabView leftTab,
      @NonNull VerticalTabView rightTab) {
    this.rootView = rootView;
    this.leftBackground = leftBackground;
    this.rightBackground = rightBackground;
    this.leftTab = leftTab;
    this.rightTab = rightTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.view_left_background;
      // Both background views are fetched as plain View with no cast, so any widget type under
      // these ids is accepted. The tab lookups below cast, and a wrong widget type there throws
      // ClassCastException.
      View leftBackground = rootView.findViewById(id);
      if (leftBackground == null) {
        break missingId;
      }

      id = R.id.view_right_background;
      View rightBackground = rootView.findViewById(id);
      if (rightBackground == null) {
        break missingId;
      }

      id = R.id.vtv_left;
      VerticalTabView leftTab = (VerticalTabView) rootView.findViewById(id);
      if (leftTab == null) {
        break missingId;
      }

      id = R.id.vtv_right;
      VerticalTabView rightTab = (VerticalTabView) rootView.findViewById(id);
      if (rightTab == null) {
        break missingId;
      }

      return new DualTabBinding((ConstraintLayout) rootView, leftBackground, rightBackground,
          leftTab, rightTab);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    // getResourceName turns that int into a readable name, for example one ending in id/vtv_right
    // when only the right tab is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
