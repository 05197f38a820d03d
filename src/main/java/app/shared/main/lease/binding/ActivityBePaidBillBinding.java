/*
 * Looks up each view of the bill-payment layout by id once, when bound, and keeps them as fields
 * so callers skip repeated lookups; the price area gets its own nested binding.
 */
package app.shared.main.lease.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.lease.R;
import cn.norranix.app.lease.databinding.BillPriceInfoBinding;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

/**
 * View binding of activity_be_paid_bill: a bill with a pending order, its items, its amounts and
 * the pay and cancel buttons.
 */
public final class ActivityBePaidBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBillId;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final BillPriceInfoBinding clBottom;

  @NonNull
  public final LoadingTextView tvPayImmediately;

  @NonNull
  public final LoadingTextView tvCancelOrder;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityBePaidBillBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.tvBillId = rootView.findViewById(R.id.tv_bill_id);
    this.rvContent = rootView.findViewById(R.id.rv_content);
    // BillPriceInfoBinding.bind receives the cl_bottom view, so that section's children are looked
    // up only within it.
    this.clBottom = BillPriceInfoBinding.bind(rootView.findViewById(R.id.cl_bottom));
    this.tvPayImmediately = rootView.findViewById(R.id.tv_pay_immediately);
    this.tvCancelOrder = rootView.findViewById(R.id.tv_cancel_order);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBePaidBillBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a ConstraintLayout; a root of any other view type
    // throws ClassCastException here.
    return new ActivityBePaidBillBinding((ConstraintLayout) rootView);
  }
}
