/*
 * Gives typed access to a row layout whose root is a ConstraintLayout holding two ImageViews and
 * four TextViews. bind looks up each child by id under the supplied root, in a fixed order, and
 * throws a NullPointerException naming the first id that returns null. Only when all six are found
 * does it cast the root and call the constructor. The constructor then copies each view into a
 * public final field, and getRoot returns the root.
 */
package app.lease.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.lease.R;

public final class InstallmentItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final ImageView ivFenqiArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFenqiTips;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as passed and does not check them, so code that calls this directly
   * instead of bind must supply non-null views itself.
   */
  public InstallmentItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFenqiArrow,
      @NonNull ImageView ivIcon, @NonNull TextView tvFenqiTips, @NonNull TextView tvPrice,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFenqiArrow = ivFenqiArrow;
    this.ivIcon = ivIcon;
    this.tvFenqiTips = tvFenqiTips;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static InstallmentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup; after a break it holds the id that failed, which the
      // code after the block turns into the error message.
      id = R.id.iv_fenqi_arrow;
      ImageView ivFenqiArrow = (ImageView) rootView.findViewById(id);
      if (ivFenqiArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_fenqi_tips;
      TextView tvFenqiTips = (TextView) rootView.findViewById(id);
      if (tvFenqiTips == null) {
        break missingId;
      }

      // Ids such as tv_price and tv_title also appear in other bindings' lookups in the same R
      // class; the search stays inside rootView, so only this row's views are matched.
      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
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

      // Throws ClassCastException if rootView is not a ConstraintLayout, for example if a caller
      // passes a child view instead of the row root.
      return new InstallmentItemBinding((ConstraintLayout) rootView, ivFenqiArrow, ivIcon,
          tvFenqiTips, tvPrice, tvSubTitle, tvTitle);
    }
    // getResourceName gives the full package:id/name form of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
