/*
 * Binds a travel filter panel under a ConstraintLayout root: an inner travel-mode layout, four
 * mode icons, a progress seekbar for travel time, a submit text and two more TextViews. bind
 * searches for all nine ids in order and throws naming the first missing one. Otherwise it passes
 * every view to the constructor, which keeps the icons, the seekbar and the submit text as public
 * final fields.
 */
package app.house.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.widgets.ProgressSeekbar;

public final class ViewTrafficFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView busIcon;

  @NonNull
  public final ImageView driveIcon;

  @NonNull
  public final ImageView ridingIcon;

  @NonNull
  public final ImageView walkIcon;

  @NonNull
  public final ProgressSeekbar trafficTimeSeekbar;

  @NonNull
  public final TextView submitText;

  /**
   * The inner layout and the two trailing TextViews are received but not stored, so callers reach
   * them only through getRoot.
   */
  public ViewTrafficFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout travelModeLayout, @NonNull ImageView busIcon,
      @NonNull ImageView driveIcon, @NonNull ImageView ridingIcon, @NonNull ImageView walkIcon,
      @NonNull ProgressSeekbar trafficTimeSeekbar, @NonNull TextView submitText,
      @NonNull TextView trafficTimeText, @NonNull TextView travelModeTitle) {
    this.rootView = rootView;
    this.busIcon = busIcon;
    this.driveIcon = driveIcon;
    this.ridingIcon = ridingIcon;
    this.walkIcon = walkIcon;
    this.trafficTimeSeekbar = trafficTimeSeekbar;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrafficFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks past the return with id set to that view's id. For example, if
    // pb_traffic_time is missing, the four icon lookups have already succeeded, tv_submit and the
    // later lookups are skipped, and the message names pb_traffic_time.
    missingId: {
      id = R.id.cl_travel_mode;
      ConstraintLayout travelModeLayout = rootView.findViewById(id);
      if (travelModeLayout == null) {
        break missingId;
      }

      id = R.id.iv_bus;
      ImageView busIcon = rootView.findViewById(id);
      if (busIcon == null) {
        break missingId;
      }

      id = R.id.iv_drive;
      ImageView driveIcon = rootView.findViewById(id);
      if (driveIcon == null) {
        break missingId;
      }

      id = R.id.iv_riding;
      ImageView ridingIcon = rootView.findViewById(id);
      if (ridingIcon == null) {
        break missingId;
      }

      id = R.id.iv_walk;
      ImageView walkIcon = rootView.findViewById(id);
      if (walkIcon == null) {
        break missingId;
      }

      id = R.id.pb_traffic_time;
      ProgressSeekbar trafficTimeSeekbar = rootView.findViewById(id);
      if (trafficTimeSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tv_traffic_time;
      TextView trafficTimeText = rootView.findViewById(id);
      if (trafficTimeText == null) {
        break missingId;
      }

      id = R.id.tv_travel_mode_title;
      TextView travelModeTitle = rootView.findViewById(id);
      if (travelModeTitle == null) {
        break missingId;
      }

      // The four ImageView arguments share one type, so their order here (bus, drive, riding,
      // walk) is what ties each icon to its field.
      return new ViewTrafficFilterBinding((ConstraintLayout) rootView, travelModeLayout, busIcon,
          driveIcon, ridingIcon, walkIcon, trafficTimeSeekbar, submitText, trafficTimeText,
          travelModeTitle);
    }
    // This line is reached only after a failed lookup. It resolves the id through the root's
    // Resources, so the thrown message carries a readable name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
