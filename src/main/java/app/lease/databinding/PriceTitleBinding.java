/*
 * Wraps a ConstraintLayout root with an indicator view and price, subtitle and title texts, each
 * held in a field. bind finds the four children by id in order and throws NullPointerException
 * naming the first absent one; otherwise it casts the root and builds the binding, which getRoot
 * then exposes.
 */
package app.lease.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.lease.R;

public final class PriceTitleBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public final View indicator;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public PriceTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View indicator,
      @NonNull TextView tvPrice, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PriceTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is typed as plain View, so any view class found under this id is accepted.
      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PriceTitleBinding((ConstraintLayout) rootView, indicator, tvPrice, tvSubTitle,
          tvTitle);
    }
    // The id still holds the failing lookup; getResourceName expands it to the full resource name
    // placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
