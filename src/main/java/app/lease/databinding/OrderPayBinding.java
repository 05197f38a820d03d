/*
 * Binds a screen whose root is a CoordinatorLayout. bind first finds the cl_bottom view and binds
 * it through PriceDetailBinding, then looks up an image, a RecyclerView, a background View and
 * several text views by id, in order. The first id that returns null is reported in a
 * NullPointerException. Public fields carry names that differ from their ids, e.g. contentList
 * holds rv_content and billIdText holds tv_bill_id. Callers reach the nested bottom bar's own
 * views through bottomBar.
 */
package app.lease.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class OrderPayBinding implements ViewBinding {
  /**
   * A nested binding built by PriceDetailBinding.bind from the view with id cl_bottom, so its
   * children are reached as bottomBar's fields.
   */
  @NonNull
  public final PriceDetailBinding bottomBar;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final View topBackground;

  @NonNull
  public final TextView billIdText;

  @NonNull
  public final LoadingTextView cancelOrderButton;

  @NonNull
  public final LoadingTextView payImmediatelyButton;

  /**
   * Receives the views in bind's lookup order. icWait and waitText must be supplied but are not
   * copied into fields.
   */
  public OrderPayBinding(@NonNull CoordinatorLayout rootView, @NonNull PriceDetailBinding bottomBar,
      @NonNull ImageView icWait, @NonNull RecyclerView contentList, @NonNull View topBackground,
      @NonNull TextView billIdText, @NonNull LoadingTextView cancelOrderButton,
      @NonNull LoadingTextView payImmediatelyButton, @NonNull TextView waitText) {
    this.bottomBar = bottomBar;
    this.contentList = contentList;
    this.topBackground = topBackground;
    this.billIdText = billIdText;
    this.cancelOrderButton = cancelOrderButton;
    this.payImmediatelyButton = payImmediatelyButton;
  }

  @NonNull
  public static OrderPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      View clBottom;
      // cl_bottom is checked before anything else, so a missing bottom bar is reported ahead of
      // every other missing view.
      id = R.id.cl_bottom;
      clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; any exception it throws leaves this
      // method at once, before ic_wait and the rest are searched.
      PriceDetailBinding bindingClBottom = PriceDetailBinding.bind(clBottom);

      id = R.id.ic_wait;
      ImageView icWait = (ImageView) rootView.findViewById(id);
      if (icWait == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_bill_id;
      TextView tvBillId = (TextView) rootView.findViewById(id);
      if (tvBillId == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      LoadingTextView tvCancelOrder = (LoadingTextView) rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_pay_immediately;
      LoadingTextView tvPayImmediately = (LoadingTextView) rootView.findViewById(id);
      if (tvPayImmediately == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = (TextView) rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      // The lookup variables follow the id names and are mapped here onto the constructor's
      // differently named parameters, e.g. tvPayImmediately becomes payImmediatelyButton.
      return new OrderPayBinding((CoordinatorLayout) rootView, bindingClBottom, icWait, rvContent,
          topBg, tvBillId, tvCancelOrder, tvPayImmediately, tvWait);
    }
    // The exception text carries the resource name of the failing id, which may be cl_bottom
    // itself if the bottom bar view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
