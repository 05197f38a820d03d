/*
 * Binds a ConstraintLayout-rooted search layout to its TrafficFilterView and ClearTextView
 * children. bind looks up tfv_filter and then tv_search under the root. It builds the binding only
 * if both exist, and otherwise throws with the resource name of the first missing one.
 */
package app.house.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.house.R;
import cn.norranix.app.house.ui.view.TrafficFilterView;
import cn.norranix.coresdk.widgets.ClearTextView;

public final class TrafficSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TrafficFilterView filterView;

  @NonNull
  public final ClearTextView searchView;

  public TrafficSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TrafficFilterView filterView, @NonNull ClearTextView searchView) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tfv_filter;
      // These casts require tfv_filter to hold the project's TrafficFilterView and tv_search a
      // ClearTextView. A different widget class under either id throws ClassCastException rather
      // than the missing-view error.
      TrafficFilterView filterView = (TrafficFilterView) rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ClearTextView searchView = (ClearTextView) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      return new TrafficSearchBinding((ConstraintLayout) rootView, filterView, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
