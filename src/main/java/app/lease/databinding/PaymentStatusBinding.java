/*
 * Keeps a LinearLayout root and its paid, payment, tips and used TextViews as public fields, the
 * root included. bind resolves the four children by id, in that order, and builds the binding only
 * if all of them exist; getRoot returns the same root.
 */
package app.lease.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norranix.app.lease.R;

public final class PaymentStatusBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUsed;

  public PaymentStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPaid,
      @NonNull TextView tvPayment, @NonNull TextView tvTips, @NonNull TextView tvUsed) {
    this.rootView = rootView;
    this.tvPaid = tvPaid;
    this.tvPayment = tvPayment;
    this.tvTips = tvTips;
    this.tvUsed = tvUsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentStatusBinding bind(@NonNull View rootView) {
    // The last assigned id survives the break, which is how the exception names the first missing
    // view, e.g. tv_tips when tv_paid and tv_payment were found.
    int id;
    missingId: {
      id = R.id.tv_paid;
      TextView tvPaid = rootView.findViewById(id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView tvUsed = rootView.findViewById(id);
      if (tvUsed == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PaymentStatusBinding((LinearLayout) rootView, tvPaid, tvPayment, tvTips, tvUsed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
