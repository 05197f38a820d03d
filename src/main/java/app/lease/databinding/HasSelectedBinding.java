/*
 * Binds a two-button layout with a ConstraintLayout root: bind looks up both buttons and throws a
 * NullPointerException naming the first missing ID. Otherwise it returns a holder whose fields and
 * getRoot expose the views.
 */
package app.lease.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class HasSelectedBinding implements ViewBinding {
  /**
   * Unlike some sibling bindings, the root is a public field, so callers can read it directly as
   * well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingTextView btnHasSelectedView;

  @NonNull
  public final TextView btnNoSelectView;

  public HasSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingTextView btnHasSelectedView, @NonNull TextView btnNoSelectView) {
    this.rootView = rootView;
    this.btnHasSelectedView = btnHasSelectedView;
    this.btnNoSelectView = btnNoSelectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HasSelectedBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_has_selected;
      LoadingTextView btnHasSelectedView = rootView.findViewById(id);
      if (btnHasSelectedView == null) {
        break missingId;
      }

      id = R.id.btn_no_select;
      TextView btnNoSelectView = rootView.findViewById(id);
      if (btnNoSelectView == null) {
        break missingId;
      }

      // The root is cast only after both buttons are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new HasSelectedBinding((ConstraintLayout) rootView, btnHasSelectedView,
          btnNoSelectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
