/*
 * Binds a payment-breakdown layout whose root is a ConstraintLayout. bind first casts the root and
 * then looks up a Group, a RecyclerView, a background View and twelve TextViews in a fixed order,
 * breaking out on the first null. A missing ID ends in a NullPointerException carrying that ID's
 * resource name. On success the constructor keeps the root, the group, the list, the background
 * and the six price text views as fields.
 */
package app.lease.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.lease.R;

public final class PayInfoBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, found by group_company_deduct like any other child; the lookup needs
   * it only to exist.
   */
  @NonNull
  public final Group groupCompanyDeduct;

  @NonNull
  public final RecyclerView rvPayInfo;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvCompanyDeductPriceView;

  @NonNull
  public final TextView tvCouponPriceView;

  @NonNull
  public final TextView tvModouPriceView;

  @NonNull
  public final TextView tvOverdraftPriceView;

  @NonNull
  public final TextView tvPaidTotalPriceView;

  @NonNull
  public final TextView tvTotalPriceView;

  /**
   * Gets the root twice, as rootView and root, both the same object from bind; only rootView is
   * stored. For each label and price pair, only the price view is kept.
   */
  public PayInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull Group groupCompanyDeduct, @NonNull RecyclerView rvPayInfo, @NonNull View topBg,
      @NonNull TextView tvCompanyDeductView, @NonNull TextView tvCompanyDeductPriceView,
      @NonNull TextView tvCouponView, @NonNull TextView tvCouponPriceView,
      @NonNull TextView tvModouView, @NonNull TextView tvModouPriceView,
      @NonNull TextView tvOverdraftView, @NonNull TextView tvOverdraftPriceView,
      @NonNull TextView tvPaidTotalView, @NonNull TextView tvPaidTotalPriceView,
      @NonNull TextView tvTotalView, @NonNull TextView tvTotalPriceView) {
    // root is not assigned to any field, so rootView is the only stored reference to the root.
    this.rootView = rootView;
    this.groupCompanyDeduct = groupCompanyDeduct;
    this.rvPayInfo = rvPayInfo;
    this.topBg = topBg;
    this.tvCompanyDeductPriceView = tvCompanyDeductPriceView;
    this.tvCouponPriceView = tvCouponPriceView;
    this.tvModouPriceView = tvModouPriceView;
    this.tvOverdraftPriceView = tvOverdraftPriceView;
    this.tvPaidTotalPriceView = tvPaidTotalPriceView;
    this.tvTotalPriceView = tvTotalPriceView;
  }

  @NonNull
  public static PayInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child ID would be found, unlike siblings that cast last.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // First ID checked after the cast; if it is missing, the exception names
      // group_company_deduct whatever else is absent.
      id = R.id.group_company_deduct;
      Group groupCompanyDeduct = rootView.findViewById(id);
      if (groupCompanyDeduct == null) {
        break missingId;
      }

      id = R.id.rv_pay_info;
      RecyclerView rvPayInfo = rootView.findViewById(id);
      if (rvPayInfo == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      // From here the text views alternate label then price, so a missing label is reported before
      // its price view is even searched.
      id = R.id.tv_company_deduct;
      TextView tvCompanyDeductView = rootView.findViewById(id);
      if (tvCompanyDeductView == null) {
        break missingId;
      }

      id = R.id.tv_company_deduct_price;
      TextView tvCompanyDeductPriceView = rootView.findViewById(id);
      if (tvCompanyDeductPriceView == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCouponView = rootView.findViewById(id);
      if (tvCouponView == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPriceView = rootView.findViewById(id);
      if (tvCouponPriceView == null) {
        break missingId;
      }

      id = R.id.tv_modou;
      TextView tvModouView = rootView.findViewById(id);
      if (tvModouView == null) {
        break missingId;
      }

      id = R.id.tv_modou_price;
      TextView tvModouPriceView = rootView.findViewById(id);
      if (tvModouPriceView == null) {
        break missingId;
      }

      id = R.id.tv_overdraft;
      TextView tvOverdraftView = rootView.findViewById(id);
      if (tvOverdraftView == null) {
        break missingId;
      }

      id = R.id.tv_overdraft_price;
      TextView tvOverdraftPriceView = rootView.findViewById(id);
      if (tvOverdraftPriceView == null) {
        break missingId;
      }

      id = R.id.tv_paid_total;
      TextView tvPaidTotalView = rootView.findViewById(id);
      if (tvPaidTotalView == null) {
        break missingId;
      }

      id = R.id.tv_paid_total_price;
      TextView tvPaidTotalPriceView = rootView.findViewById(id);
      if (tvPaidTotalPriceView == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotalView = rootView.findViewById(id);
      if (tvTotalView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fifteen children were found.
      id = R.id.tv_total_price;
      TextView tvTotalPriceView = rootView.findViewById(id);
      if (tvTotalPriceView == null) {
        break missingId;
      }

      // rootView is cast again here even though root already holds the same cast object; both
      // arguments refer to one view.
      return new PayInfoBinding((ConstraintLayout) rootView, root, groupCompanyDeduct, rvPayInfo,
          topBg, tvCompanyDeductView, tvCompanyDeductPriceView, tvCouponView, tvCouponPriceView,
          tvModouView, tvModouPriceView, tvOverdraftView, tvOverdraftPriceView, tvPaidTotalView,
          tvPaidTotalPriceView, tvTotalView, tvTotalPriceView);
    }
    // Built from whichever ID the block broke on; e.g. if tv_coupon_price alone is missing, the
    // six earlier lookups pass and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
