/*
 * Binds a row layout whose root is a ConstraintLayout holding two ImageViews, a SwitchCompat and
 * three TextViews into typed public fields. The static bind method resolves each id under the
 * given root in a fixed order and breaks out of a labelled block at the first null. After the
 * break it throws a NullPointerException carrying that id's resource name. If all six views are
 * found, it casts the root to ConstraintLayout and builds the holder, which callers then read
 * through its final fields and getRoot.
 */
package app.lease.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.lease.R;

public final class ModouRechargeItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final ImageView ivIcon;

  /**
   * ivRadio and scModou are separate widgets, so callers set each one's state on its own; the
   * binding does not link them.
   */
  @NonNull
  public final ImageView ivRadio;

  /**
   * A SwitchCompat whose checked state callers read with isChecked or observe with
   * setOnCheckedChangeListener.
   */
  @NonNull
  public final SwitchCompat scModou;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Copies the views into fields without validation; bind is the path that guarantees each one was
   * found first.
   */
  public ModouRechargeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRadio, @NonNull SwitchCompat scModou, @NonNull TextView tvRecharge,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRadio = ivRadio;
    this.scModou = scModou;
    this.tvRecharge = tvRecharge;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ModouRechargeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so that when a view is absent the break leaves the
      // failing id behind for the error message.
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      ImageView ivRadio = (ImageView) rootView.findViewById(id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.sc_modou;
      SwitchCompat scModou = (SwitchCompat) rootView.findViewById(id);
      if (scModou == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = (TextView) rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a ConstraintLayout, for
      // example when a caller passes a child of the row instead of its root.
      return new ModouRechargeItemBinding((ConstraintLayout) rootView, ivIcon, ivRadio, scModou,
          tvRecharge, tvSubTitle, tvTitle);
    }
    // The message names the first missing id, e.g. the one for iv_radio when iv_icon exists but
    // iv_radio does not; later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
