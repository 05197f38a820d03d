/*
 * Binds a ConstraintLayout tip bar holding close and logo images, a switch text, a tips text and a
 * background view. The children are exposed as final fields so callers can set text and react to
 * clicks. bind looks up each child by id and throws with the first missing id. getRoot returns the
 * layout for adding to a parent.
 */
package app.mine.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.mine.R;

public final class SwitchTipsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTips;

  /**
   * The type is plain View, so a view of any class with the id view_bg passes the lookup.
   */
  @NonNull
  public final View viewBg;

  public SwitchTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLogo, @NonNull ConstraintLayout rootLayout, @NonNull TextView tvSwitch,
      @NonNull TextView tvTips, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.tvSwitch = tvSwitch;
    this.tvTips = tvTips;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root itself is the layout, so no findViewById is needed here. Because this cast runs
      // between the image and text lookups, a root that is not a ConstraintLayout throws
      // ClassCastException before tv_switch, tv_tips or view_bg are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_switch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new SwitchTipsBinding((ConstraintLayout) rootView, ivClose, ivLogo, rootLayout,
          tvSwitch, tvTips, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
