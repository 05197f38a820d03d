/*
 * Wraps a ConstraintLayout root holding a confirm button, a payment RecyclerView and three
 * TextViews, each exposed as a field. bind is the entry point from an inflated view: it finds six
 * children by id in order and throws on the first missing one, so a layout change that drops any
 * of them, msv_pay_type included, fails at bind time rather than later. getRoot returns the root
 * passed to bind.
 */
package app.lease.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;
import cn.norranix.coresdk.baseui.widget.MultipleStatusView;

public final class PayConfirmBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public final LoadingTextView btnConfirmPay;

  @NonNull
  public final RecyclerView rvPay;

  @NonNull
  public final TextView tvPayPriceTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRealPayAmount;

  public PayConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingTextView btnConfirmPay, @NonNull MultipleStatusView msvPayType,
      @NonNull RecyclerView rvPay, @NonNull TextView tvPayPriceTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvRealPayAmount) {
    this.rootView = rootView;
    this.btnConfirmPay = btnConfirmPay;
    this.rvPay = rvPay;
    this.tvPayPriceTitle = tvPayPriceTitle;
    this.tvPrice = tvPrice;
    this.tvRealPayAmount = tvRealPayAmount;
  }

  @NonNull
  public static PayConfirmBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; after a break it points at the first absent view,
    // e.g. tv_price if the first four lookups succeeded.
    int id;
    missingId: {
      id = R.id.btn_confirm_pay;
      LoadingTextView btnConfirmPay = rootView.findViewById(id);
      if (btnConfirmPay == null) {
        break missingId;
      }

      id = R.id.msv_pay_type;
      MultipleStatusView msvPayType = rootView.findViewById(id);
      if (msvPayType == null) {
        break missingId;
      }

      id = R.id.rv_pay;
      RecyclerView rvPay = rootView.findViewById(id);
      if (rvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_price_title;
      TextView tvPayPriceTitle = rootView.findViewById(id);
      if (tvPayPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_real_pay_amount;
      TextView tvRealPayAmount = rootView.findViewById(id);
      if (tvRealPayAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PayConfirmBinding((ConstraintLayout) rootView, btnConfirmPay, msvPayType, rvPay,
          tvPayPriceTitle, tvPrice, tvRealPayAmount);
    }
    // Reached only through a break; getResourceName expands the int id into its package, type and
    // entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
