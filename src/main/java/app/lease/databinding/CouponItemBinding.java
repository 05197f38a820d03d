/*
 * Wraps an inflated row whose root is a ConstraintLayout holding an arrow ImageView, three
 * TextViews, a plain View and a Barrier, and exposes the arrow, text and plain views as typed
 * public fields. The static bind method resolves each child by id in a fixed order and stops at
 * the first one that is absent. It then throws with that id's resource name; when every view is
 * found, it passes them all to the constructor. Once built, the holder is read only through its
 * final fields and getRoot.
 */
package app.lease.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.lease.R;

public final class CouponItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLeft;

  /**
   * The constructor performs no checks; bind requires barrier_left to be present before it reaches
   * this call, so a layout without the barrier is rejected at bind time.
   */
  public CouponItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierLeft,
      @NonNull ImageView ivArrow, @NonNull TextView tvCoupon, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull View viewLeft) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvCoupon = tvCoupon;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.viewLeft = viewLeft;
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The barrier is looked up first, so when several views are missing the error message names
      // barrier_left.
      id = R.id.barrier_left;
      Barrier barrierLeft = (Barrier) rootView.findViewById(id);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = (TextView) rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_left;
      // Needs no cast because the matching field is typed as plain View, so any widget class with
      // this id is accepted.
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      // The cast assumes rootView is the row's ConstraintLayout root; passing a child or a
      // different container raises ClassCastException instead of the missing-view error.
      return new CouponItemBinding((ConstraintLayout) rootView, barrierLeft, ivArrow, tvCoupon,
          tvPrice, tvTitle, viewLeft);
    }
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
