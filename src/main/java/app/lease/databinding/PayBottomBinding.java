/*
 * Binds a payment footer layout rooted at a ConstraintLayout. bind checks six child IDs in order
 * and throws a NullPointerException naming the first missing one. If all six are found, it casts
 * the root and calls the constructor, which keeps the list, date, pay button and price views as
 * fields. getRoot returns the stored root.
 */
package app.lease.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class PayBottomBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared ahead of the fields; member order has no effect on initialization, since rootView is
   * final and set only in the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final RecyclerView rvContentView;

  @NonNull
  public final TextView tvFinalPayDateView;

  @NonNull
  public final LoadingTextView tvPayView;

  @NonNull
  public final TextView tvPriceView;

  /**
   * Accepts six child views but stores only four; clBottomView and tvTitleView are required by
   * bind yet not kept as fields.
   */
  public PayBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomView, @NonNull RecyclerView rvContentView,
      @NonNull TextView tvFinalPayDateView, @NonNull LoadingTextView tvPayView,
      @NonNull TextView tvPriceView, @NonNull TextView tvTitleView) {
    this.rootView = rootView;
    this.rvContentView = rvContentView;
    this.tvFinalPayDateView = tvFinalPayDateView;
    this.tvPayView = tvPayView;
    this.tvPriceView = tvPriceView;
  }

  @NonNull
  public static PayBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // cl_bottom is looked up first, so a layout lacking it fails with that ID even when other
      // views are also missing.
      id = R.id.cl_bottom;
      ConstraintLayout clBottomView = rootView.findViewById(id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContentView = rootView.findViewById(id);
      if (rvContentView == null) {
        break missingId;
      }

      id = R.id.tv_final_pay_date;
      TextView tvFinalPayDateView = rootView.findViewById(id);
      if (tvFinalPayDateView == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      LoadingTextView tvPayView = rootView.findViewById(id);
      if (tvPayView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPriceView = rootView.findViewById(id);
      if (tvPriceView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitleView = rootView.findViewById(id);
      if (tvTitleView == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a wrong root type shows up as
      // ClassCastException only in a layout that has all six children.
      return new PayBottomBinding((ConstraintLayout) rootView, clBottomView, rvContentView,
          tvFinalPayDateView, tvPayView, tvPriceView, tvTitleView);
    }
    // id holds the ID of the lookup that broke out; e.g. if rv_content is missing, cl_bottom
    // passes, id stays R.id.rv_content, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
