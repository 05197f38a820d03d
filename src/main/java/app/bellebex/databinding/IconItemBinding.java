/*
 * Finds an icon, its clipping container and three text views under a ConstraintLayout root, and
 * exposes the icon and the text views. bind looks up all five ids in order and throws for the
 * first one it cannot find; otherwise it builds the binding, whose fields are then used directly.
 */
package app.bellebex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.bellebex.R;
import cn.norranix.coresdk.baseui.widget.RoundRectClip;

public final class IconItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * cvIcon is required by bind and passed in, but no field stores it.
   */
  public IconItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundRectClip cvIcon,
      @NonNull ImageView ivIcon, @NonNull TextView tvDate, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // A view with this id that is not a RoundRectClip throws ClassCastException at this
      // assignment.
      id = R.id.cv_icon;
      RoundRectClip cvIcon = view.findViewById(id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = view.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = view.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = view.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = view.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all five lookups succeeded; the ConstraintLayout cast on the root
      // happens here.
      return new IconItemBinding((ConstraintLayout) view, cvIcon, ivIcon, tvDate, tvDetail,
          tvTitle);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
