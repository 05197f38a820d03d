/*
 * Wraps an already inflated view tree whose root is a ConstraintLayout. Its amount TextViews, one
 * Group and one RecyclerView are exposed as public final fields, each resolved once in the private
 * constructor that bind calls.
 */
package app.base.lease.bill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.lease.R;

/**
 * View binding of view_paid_bill_order_info, the paid bill's amounts and payment rows.
 */
public final class ViewPaidBillOrderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvModouPrice;

  @NonNull
  public final TextView tvPaidTotalPrice;

  @NonNull
  public final TextView tvOverdraftPrice;

  @NonNull
  public final Group groupCompanyDeduct;

  @NonNull
  public final TextView tvCompanyDeductPrice;

  @NonNull
  public final RecyclerView rvPayInfo;

  /**
   * findViewById has a generic return type, so each result is cast to its field's type on
   * assignment. A view of another class under one of these ids throws ClassCastException here.
   */
  private ViewPaidBillOrderInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.tvTotalPrice = rootView.findViewById(R.id.tv_total_price);
    this.tvCouponPrice = rootView.findViewById(R.id.tv_coupon_price);
    this.tvModouPrice = rootView.findViewById(R.id.tv_modou_price);
    this.tvPaidTotalPrice = rootView.findViewById(R.id.tv_paid_total_price);
    this.tvOverdraftPrice = rootView.findViewById(R.id.tv_overdraft_price);
    this.groupCompanyDeduct = rootView.findViewById(R.id.group_company_deduct);
    this.tvCompanyDeductPrice = rootView.findViewById(R.id.tv_company_deduct_price);
    this.rvPayInfo = rootView.findViewById(R.id.rv_pay_info);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaidBillOrderInfoBinding bind(@NonNull View rootView) {
    // The root cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
    // ClassCastException without reaching the constructor.
    return new ViewPaidBillOrderInfoBinding((ConstraintLayout) rootView);
  }
}
