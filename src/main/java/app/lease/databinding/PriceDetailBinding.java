/*
 * Holds typed references to the views of a price breakdown layout, so callers can set amounts and
 * toggle deduction rows without searching the tree again. The static bind method searches a given
 * root for each required id in a fixed order. The first id it cannot find stops the search and
 * becomes a NullPointerException naming that resource. When every lookup succeeds, the found views
 * go to the constructor, which keeps the two groups and five price text views as public final
 * fields.
 */
package app.lease.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.lease.R;

public final class PriceDetailBinding implements ViewBinding {
  /**
   * A ConstraintLayout Group passes its visibility to every view it references, so hiding this
   * field hides that whole deduction row at once; groupModouDeduction works the same way.
   */
  @NonNull
  public final Group groupCompanyDeduct;

  @NonNull
  public final Group groupModouDeduction;

  @NonNull
  public final TextView tvCompanyDeductPrice;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvModouDeductionPrice;

  @NonNull
  public final TextView tvPaidTotalPrice;

  @NonNull
  public final TextView tvTotalPrice;

  public PriceDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull Group groupCompanyDeduct, @NonNull Group groupModouDeduction,
      @NonNull TextView tvCompanyDeduct, @NonNull TextView tvCompanyDeductPrice,
      @NonNull TextView tvCoupon, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvModouDeduction, @NonNull TextView tvModouDeductionPrice,
      @NonNull TextView tvPaidTotal, @NonNull TextView tvPaidTotalPrice, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalPrice) {
    this.groupCompanyDeduct = groupCompanyDeduct;
    this.groupModouDeduction = groupModouDeduction;
    this.tvCompanyDeductPrice = tvCompanyDeductPrice;
    this.tvCouponPrice = tvCouponPrice;
    this.tvModouDeductionPrice = tvModouDeductionPrice;
    this.tvPaidTotalPrice = tvPaidTotalPrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public static PriceDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the resource id of the missing view.
    int id;
    // Only a failed lookup reaches the code after this block, because the success path returns
    // from inside it.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of a missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Ids are checked in this order, so when several are absent the message names the earliest
      // one; with both groups missing it reports group_company_deduct.
      id = R.id.group_company_deduct;
      // findViewById matches the root itself or any descendant and returns null when none has the
      // id; a found view of another type makes this assignment throw ClassCastException.
      Group groupCompanyDeduct = rootView.findViewById(id);
      if (groupCompanyDeduct == null) {
        break missingId;
      }

      id = R.id.group_modou_deduction;
      Group groupModouDeduction = rootView.findViewById(id);
      if (groupModouDeduction == null) {
        break missingId;
      }

      id = R.id.tv_company_deduct;
      TextView tvCompanyDeduct = rootView.findViewById(id);
      if (tvCompanyDeduct == null) {
        break missingId;
      }

      id = R.id.tv_company_deduct_price;
      TextView tvCompanyDeductPrice = rootView.findViewById(id);
      if (tvCompanyDeductPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = rootView.findViewById(id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_modou_deduction;
      TextView tvModouDeduction = rootView.findViewById(id);
      if (tvModouDeduction == null) {
        break missingId;
      }

      id = R.id.tv_modou_deduction_price;
      TextView tvModouDeductionPrice = rootView.findViewById(id);
      if (tvModouDeductionPrice == null) {
        break missingId;
      }

      id = R.id.tv_paid_total;
      TextView tvPaidTotal = rootView.findViewById(id);
      if (tvPaidTotal == null) {
        break missingId;
      }

      id = R.id.tv_paid_total_price;
      TextView tvPaidTotalPrice = rootView.findViewById(id);
      if (tvPaidTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new PriceDetailBinding((ConstraintLayout) rootView, root, groupCompanyDeduct,
          groupModouDeduction, tvCompanyDeduct, tvCompanyDeductPrice, tvCoupon, tvCouponPrice,
          tvModouDeduction, tvModouDeductionPrice, tvPaidTotal, tvPaidTotalPrice, tvTotal,
          tvTotalPrice);
    }
    // getResourceName gives the full package:type/entry form and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
