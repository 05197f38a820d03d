/*
 * Gives a bill's price block direct references to its amount views. bind casts the given root to
 * ConstraintLayout, and the private constructor finds each child by id once and stores it. Bill
 * payment bindings build one of these from their included view.
 */
package cn.norranix.app.lease.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.lease.R;

/**
 * View binding of view_bill_price_info, a bill's amounts under its pay screens: total, coupons,
 * company deduction, Modou and what is paid.
 */
public final class BillPriceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvCouponPrice;

  /**
   * Groups let a caller show or hide a label and its amount together through a single view.
   */
  @NonNull
  public final Group groupCompanyDeduct;

  @NonNull
  public final TextView tvCompanyDeductPrice;

  @NonNull
  public final Group groupModouDeduction;

  @NonNull
  public final TextView tvModouDeductionPrice;

  @NonNull
  public final TextView tvPaidTotalPrice;

  /**
   * Lookups run once here, so every later read of a field is a plain field access with no tree
   * search.
   */
  private BillPriceInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.tvTotalPrice = rootView.findViewById(R.id.tv_total_price);
    this.tvCouponPrice = rootView.findViewById(R.id.tv_coupon_price);
    this.groupCompanyDeduct = rootView.findViewById(R.id.group_company_deduct);
    this.tvCompanyDeductPrice = rootView.findViewById(R.id.tv_company_deduct_price);
    this.groupModouDeduction = rootView.findViewById(R.id.group_modou_deduction);
    this.tvModouDeductionPrice = rootView.findViewById(R.id.tv_modou_deduction_price);
    this.tvPaidTotalPrice = rootView.findViewById(R.id.tv_paid_total_price);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillPriceInfoBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the view is not a ConstraintLayout, for example when given an
    // outer screen root instead of the included block.
    return new BillPriceInfoBinding((ConstraintLayout) rootView);
  }
}
