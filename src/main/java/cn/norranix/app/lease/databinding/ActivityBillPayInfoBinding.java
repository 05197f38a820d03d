/*
 * Gives a bill payment screen direct references to its views, so callers skip repeated lookups.
 * bind casts the given root to ConstraintLayout and hands it to the private constructor, which
 * finds each child by id once and stores it. The bottom price block is not flattened into this
 * class: it gets its own BillPriceInfoBinding, built from the view with id cl_bottom, so its
 * amounts are reached as clBottom's fields.
 */
package cn.norranix.app.lease.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;
import cn.norranix.coresdk.baseui.widget.MultipleStatusView;

/**
 * View binding of activity_bill_pay_info: the bill's items with their coupons, the cash coupons,
 * the balance owed, Modou, the amounts and the pay button.
 */
public final class ActivityBillPayInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final MultipleStatusView msvXjq;

  @NonNull
  public final RecyclerView rvXjq;

  @NonNull
  public final Group groupQiankuan;

  @NonNull
  public final TextView tvQiankuanPrice;

  @NonNull
  public final Group groupModou;

  @NonNull
  public final TextView tvModou;

  @NonNull
  public final BillPriceInfoBinding clBottom;

  @NonNull
  public final TextView tvPaidResult;

  @NonNull
  public final LoadingTextView tvToPay;

  private ActivityBillPayInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.rvContent = rootView.findViewById(R.id.rv_content);
    this.msvXjq = rootView.findViewById(R.id.msv_xjq);
    this.rvXjq = rootView.findViewById(R.id.rv_xjq);
    this.groupQiankuan = rootView.findViewById(R.id.group_qiankuan);
    this.tvQiankuanPrice = rootView.findViewById(R.id.tv_qiankuan_price);
    this.groupModou = rootView.findViewById(R.id.group_modou);
    this.tvModou = rootView.findViewById(R.id.tv_modou);
    // The included price block is bound through its own class, which casts the view found under
    // cl_bottom to ConstraintLayout in turn.
    this.clBottom = BillPriceInfoBinding.bind(rootView.findViewById(R.id.cl_bottom));
    this.tvPaidResult = rootView.findViewById(R.id.tv_paid_result);
    this.tvToPay = rootView.findViewById(R.id.tv_to_pay);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillPayInfoBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the given view is not a ConstraintLayout, before any
    // child lookup runs.
    return new ActivityBillPayInfoBinding((ConstraintLayout) rootView);
  }
}
