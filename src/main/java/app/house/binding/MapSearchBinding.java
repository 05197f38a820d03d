/*
 * Binds the views of a map search screen whose root is a ConstraintLayout. bind looks up a filter
 * icon, a location icon, a status container, a map view and a toolbar in that order. It then
 * either builds an instance holding all five in public final fields or throws naming the first id
 * it could not find.
 */
package app.house.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.baseui.widget.MultipleStatusView;
import cn.norranix.coresdk.widget.ToolBar;

import com.baidu.mapapi.map.MapView;

public final class MapSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ToolBar toolBar;

  public MapSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView filterIcon,
      @NonNull ImageView locationIcon, @NonNull MultipleStatusView statusView,
      @NonNull MapView mapView, @NonNull ToolBar toolBar) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.locationIcon = locationIcon;
    this.statusView = statusView;
    this.mapView = mapView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id left at the missing id, skipping the
    // return. For example, if mv_location is absent, the message names that id and toolbar is
    // never searched.
    missingId: {
      id = R.id.iv_filter;
      ImageView filterIcon = rootView.findViewById(id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.msl_content;
      MultipleStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.mv_location;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though every view was found.
      return new MapSearchBinding((ConstraintLayout) rootView, filterIcon, locationIcon,
          statusView, mapView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
