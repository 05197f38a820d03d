/*
 * Binds a layout whose root is a ConstraintLayout and which contains a nested bottom bar, two
 * Groups, a MultipleStatusView, two RecyclerViews, a SwitchCompat, several TextViews and a
 * LoadingTextView. bind first locates cl_bottom and binds it through PriceDetailBinding. It then
 * looks up the remaining ids in a fixed order and throws a NullPointerException naming the first
 * one that is missing. When all are found, the constructor copies a subset of the views into
 * public final fields. The nested bottom bar's views are reached through bottomBar.
 */
package app.lease.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;
import cn.norranix.coresdk.baseui.widget.MultipleStatusView;

public final class PaymentDetailBinding implements ViewBinding {
  /**
   * A nested binding created from the cl_bottom view, so callers use bottomBar's own fields for
   * the views inside that bar.
   */
  @NonNull
  public final PriceDetailBinding bottomBar;

  /**
   * ConstraintLayout Groups: setting a Group's visibility applies to all views it references, so
   * one call shows or hides that whole section.
   */
  @NonNull
  public final Group groupModou;

  @NonNull
  public final Group groupQiankuan;

  /**
   * Holds the view found under id msv_xjq; the field name and the id are spelled differently,
   * which matters when searching the layout file for it.
   */
  @NonNull
  public final MultipleStatusView mswXjq;

  /**
   * Both RecyclerViews stay empty until the caller sets a LayoutManager and an adapter on each.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvXjq;

  @NonNull
  public final TextView tvModou;

  @NonNull
  public final TextView tvPaidResult;

  @NonNull
  public final TextView tvQiankuanPrice;

  /**
   * Typed as LoadingTextView, so bind's cast fails with ClassCastException if the layout declares
   * another widget class under tv_to_pay.
   */
  @NonNull
  public final LoadingTextView tvToPay;

  /**
   * Takes the root and all views in bind's lookup order; scModouContract, tvBottomPaid,
   * tvQiankuanTips and tvQiankuanTitle are required parameters but get no field.
   */
  public PaymentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull PriceDetailBinding bottomBar,
      @NonNull Group groupModou, @NonNull Group groupQiankuan, @NonNull MultipleStatusView mswXjq,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvXjq,
      @NonNull SwitchCompat scModouContract, @NonNull TextView tvBottomPaid,
      @NonNull TextView tvModou, @NonNull TextView tvPaidResult, @NonNull TextView tvQiankuanPrice,
      @NonNull TextView tvQiankuanTips, @NonNull TextView tvQiankuanTitle,
      @NonNull LoadingTextView tvToPay) {
    this.bottomBar = bottomBar;
    this.groupModou = groupModou;
    this.groupQiankuan = groupQiankuan;
    this.mswXjq = mswXjq;
    this.rvContent = rvContent;
    this.rvXjq = rvXjq;
    this.tvModou = tvModou;
    this.tvPaidResult = tvPaidResult;
    this.tvQiankuanPrice = tvQiankuanPrice;
    this.tvToPay = tvToPay;
  }

  @NonNull
  public static PaymentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      View clBottom;
      id = R.id.cl_bottom;
      // The bottom bar is found and bound before every other view, so its absence is reported
      // first and a failure inside PriceDetailBinding.bind ends this method before the other
      // lookups.
      clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }
      PriceDetailBinding bindingClBottom = PriceDetailBinding.bind(clBottom);

      id = R.id.group_modou;
      Group groupModou = (Group) rootView.findViewById(id);
      if (groupModou == null) {
        break missingId;
      }

      id = R.id.group_qiankuan;
      Group groupQiankuan = (Group) rootView.findViewById(id);
      if (groupQiankuan == null) {
        break missingId;
      }

      id = R.id.msv_xjq;
      MultipleStatusView mswXjq = (MultipleStatusView) rootView.findViewById(id);
      if (mswXjq == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_xjq;
      RecyclerView rvXjq = (RecyclerView) rootView.findViewById(id);
      if (rvXjq == null) {
        break missingId;
      }

      // sc_modou_contract and tv_bottom_paid are still required: if either is absent, binding
      // fails even though the holder exposes no field for them.
      id = R.id.sc_modou_contract;
      SwitchCompat scModouContract = (SwitchCompat) rootView.findViewById(id);
      if (scModouContract == null) {
        break missingId;
      }

      id = R.id.tv_bottom_paid;
      TextView tvBottomPaid = (TextView) rootView.findViewById(id);
      if (tvBottomPaid == null) {
        break missingId;
      }

      id = R.id.tv_modou;
      TextView tvModou = (TextView) rootView.findViewById(id);
      if (tvModou == null) {
        break missingId;
      }

      id = R.id.tv_paid_result;
      TextView tvPaidResult = (TextView) rootView.findViewById(id);
      if (tvPaidResult == null) {
        break missingId;
      }

      id = R.id.tv_qiankuan_price;
      TextView tvQiankuanPrice = (TextView) rootView.findViewById(id);
      if (tvQiankuanPrice == null) {
        break missingId;
      }

      id = R.id.tv_qiankuan_tips;
      TextView tvQiankuanTips = (TextView) rootView.findViewById(id);
      if (tvQiankuanTips == null) {
        break missingId;
      }

      id = R.id.tv_qiankuan_title;
      TextView tvQiankuanTitle = (TextView) rootView.findViewById(id);
      if (tvQiankuanTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_pay;
      LoadingTextView tvToPay = (LoadingTextView) rootView.findViewById(id);
      if (tvToPay == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly; many parameters share TextView or
      // RecyclerView types, so a swap would still compile and silently bind the wrong view.
      return new PaymentDetailBinding((ConstraintLayout) rootView, bindingClBottom, groupModou,
          groupQiankuan, mswXjq, rvContent, rvXjq, scModouContract, tvBottomPaid, tvModou,
          tvPaidResult, tvQiankuanPrice, tvQiankuanTips, tvQiankuanTitle, tvToPay);
    }
    // The message uses the resource name of the id stored at the moment of the break, which is
    // always the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
