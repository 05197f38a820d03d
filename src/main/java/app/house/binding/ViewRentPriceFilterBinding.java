/*
 * Binds a ConstraintLayout-rooted price filter view to a RangeSeekbar, a VerticalTabView tab and
 * three TextViews held as public final fields. bind resolves seven ids under the root in
 * alphabetical order, and each is required, including tv_price_end and tv_price_start. It stops at
 * the first absent id with a NullPointerException naming it.
 */
package app.house.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.baseui.widget.VerticalTabView;
import cn.norranix.coresdk.widgets.RangeSeekbar;

public final class ViewRentPriceFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RangeSeekbar rsPrice;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final VerticalTabView priceTab;

  /**
   * Arguments follow bind's lookup order. The five TextView parameters from completeText to
   * resetText sit next to each other, so their order must match the ids by position, since the
   * type alone cannot catch a swap.
   */
  public ViewRentPriceFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RangeSeekbar rsPrice, @NonNull TextView completeText,
      @NonNull TextView tvPrice, @NonNull TextView priceEndText,
      @NonNull TextView priceStartText, @NonNull TextView resetText,
      @NonNull VerticalTabView priceTab) {
    this.rootView = rootView;
    this.rsPrice = rsPrice;
    this.completeText = completeText;
    this.tvPrice = tvPrice;
    this.resetText = resetText;
    this.priceTab = priceTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRentPriceFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // For example, if tv_price and tv_reset are both missing, rs_price and tv_complete are found,
    // the block breaks at tv_price, and only that id is named in the exception.
    missingId: {
      id = R.id.rs_price;
      RangeSeekbar rsPrice = (RangeSeekbar) rootView.findViewById(id);
      if (rsPrice == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView completeText = (TextView) rootView.findViewById(id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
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

      // Reached only after all seven lookups succeed. The root cast is not covered by the block
      // and throws ClassCastException for a root that is not a ConstraintLayout.
      return new ViewRentPriceFilterBinding((ConstraintLayout) rootView, rsPrice, completeText,
          tvPrice, priceEndText, priceStartText, resetText, priceTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
