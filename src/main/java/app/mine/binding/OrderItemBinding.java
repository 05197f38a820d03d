/*
 * Binds an inflated layout rooted at a LinearLayout. bind searches the root and its subtree for
 * seven required ids in order and breaks out of a labeled block at the first missing one. That id
 * becomes a resource name for the thrown NullPointerException. Found views go to the constructor
 * and land in public fields, with layout_order held as a LinearLayout next to six TextViews, while
 * getRoot returns the root itself.
 */
package app.mine.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.mine.R;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView payTimeText;

  @NonNull
  public final TextView payTypeText;

  @NonNull
  public final TextView roomNumberText;

  /**
   * Parameter order differs from field order: roomNumberText comes second, matching the lookup
   * sequence in bind. Because six arguments are TextViews, a misordered call would still compile
   * and bind the wrong text.
   */
  public OrderItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout orderLayout,
      @NonNull TextView roomNumberText, @NonNull TextView infoText, @NonNull TextView moneyText,
      @NonNull TextView orderNumberText, @NonNull TextView payTimeText,
      @NonNull TextView payTypeText) {
    this.rootView = rootView;
    this.orderLayout = orderLayout;
    this.infoText = infoText;
    this.moneyText = moneyText;
    this.orderNumberText = orderNumberText;
    this.payTimeText = payTimeText;
    this.payTypeText = payTypeText;
    this.roomNumberText = roomNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_order;
      LinearLayout orderLayout = rootView.findViewById(id);
      if (orderLayout == null) {
        break missingId;
      }

      // The txt_fangjianhao id feeds roomNumberText, so field names and ids differ here; match
      // them by this lookup, not by name.
      id = R.id.txt_fangjianhao;
      TextView roomNumberText = rootView.findViewById(id);
      if (roomNumberText == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.txt_ordernum;
      TextView orderNumberText = rootView.findViewById(id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.txt_pay_time;
      TextView payTimeText = rootView.findViewById(id);
      if (payTimeText == null) {
        break missingId;
      }

      id = R.id.txt_pay_type;
      TextView payTypeText = rootView.findViewById(id);
      if (payTypeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException, and only after all
      // seven lookups succeeded.
      return new OrderItemBinding((LinearLayout) rootView, orderLayout, roomNumberText, infoText,
          moneyText, orderNumberText, payTimeText, payTypeText);
    }
    // For example, a layout lacking txt_pay_time passes the first five lookups and reports a name
    // ending in id/txt_pay_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
