/*
 * Binds a coupon row layout whose root is a ConstraintLayout and holds its coupon, price and title
 * text views in fields. bind looks up each view by id in turn and builds the binding only when all
 * three are found.
 */
package app.lease.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.lease.R;

public final class CouponItemBinding2 implements y.w.a {
  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  public CouponItemBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView couponText,
      @NonNull TextView priceText, @NonNull TextView titleText) {
    this.couponText = couponText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @NonNull
  public static CouponItemBinding2 bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // break leaves the block at the first null lookup, skipping the later lookups and the return.
    missingId: {
      id = R.id.tv_coupon;
      TextView couponText = rootView.findViewById(id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new CouponItemBinding2((ConstraintLayout) rootView, couponText, priceText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For instance, if tv_price is absent, the message ends with the resource name of
    // R.id.tv_price.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
