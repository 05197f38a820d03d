package app.house.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.baseui.widget.VerticalTabView;
import cn.norranix.coresdk.widgets.RangeSeekbar;

/**
 * Exposes the seekbar, the price label, the two action texts and the tab. bind also requires
 * tv_price_start and tv_price_end, which have no fields.
 */
public final class PriceFilterBinding implements y.w.a {
  @NonNull
  public final RangeSeekbar priceSeekbar;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final VerticalTabView priceTab;

  /**
   * Five TextView parameters run in a row, so a swapped argument compiles silently. Keep the order
   * in step with bind.
   */
  public PriceFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RangeSeekbar priceSeekbar, @NonNull TextView completeText,
      @NonNull TextView priceText, @NonNull TextView priceEndText,
      @NonNull TextView priceStartText, @NonNull TextView resetText,
      @NonNull VerticalTabView priceTab) {
    this.priceSeekbar = priceSeekbar;
    this.completeText = completeText;
    this.priceText = priceText;
    this.resetText = resetText;
    this.priceTab = priceTab;
  }

  @NonNull
  public static PriceFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rs_price;
      RangeSeekbar priceSeekbar = (RangeSeekbar) rootView.findViewById(id);
      if (priceSeekbar == null) {
        break missingId;
      }

      // tv_complete and tv_reset are shared with RentFilterBinding. Lookups are scoped to
      // rootView, so each binding gets its own layout's views.
      id = R.id.tv_complete;
      TextView completeText = (TextView) rootView.findViewById(id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_price_end;
      TextView priceEndText = (TextView) rootView.findViewById(id);
      if (priceEndText == null) {
        break missingId;
      }

      id = R.id.tv_price_start;
      TextView priceStartText = (TextView) rootView.findViewById(id);
      if (priceStartText == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView resetText = (TextView) rootView.findViewById(id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.vtv_price;
      VerticalTabView priceTab = (VerticalTabView) rootView.findViewById(id);
      if (priceTab == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new PriceFilterBinding((ConstraintLayout) rootView, priceSeekbar, completeText,
          priceText, priceEndText, priceStartText, resetText, priceTab);
    }
    // Names the first missing view of the seven.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
