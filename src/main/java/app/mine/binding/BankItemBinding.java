/*
 * Holds typed references to the children of one bank item view whose root is a LinearLayout, so
 * callers reach each child through a public final field. The static bind method is the entry
 * point. It resolves nine children under a root the caller has already inflated and passes them to
 * the constructor in parameter order. getRoot returns that same root. A missing child stops
 * binding with an exception that names its resource id.
 */
package app.mine.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import cn.norranix.app.mine.R;

public final class BankItemBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is the view passed to bind, cast to
     * LinearLayout.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivArrow;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivImg;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvBankId;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvBankname;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvMoney;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvOrder;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvRentoutTag;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvStatus;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTime;

  /**
   * Stores each argument as given with no null check, since the NonNull annotations only guide
   * lint. Seven parameters are TextViews, so a direct caller who swaps two still compiles but
   * binds the wrong text.
   */
  public BankItemBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView arrow,
      @androidx.annotation.NonNull android.widget.ImageView img,
      @androidx.annotation.NonNull android.widget.TextView bankId,
      @androidx.annotation.NonNull android.widget.TextView bankName,
      @androidx.annotation.NonNull android.widget.TextView money,
      @androidx.annotation.NonNull android.widget.TextView order,
      @androidx.annotation.NonNull android.widget.TextView rentoutTag,
      @androidx.annotation.NonNull android.widget.TextView status,
      @androidx.annotation.NonNull android.widget.TextView time) {
        this.rootView = rootView;
    this.ivArrow = arrow;
    this.ivImg = img;
    this.tvBankId = bankId;
    this.tvBankname = bankName;
    this.tvMoney = money;
    this.tvOrder = order;
    this.tvRentoutTag = rentoutTag;
    this.tvStatus = status;
    this.tvTime = time;
  }

  /**
   * Uses findViewById, which searches the root and all its descendants. A view found under an id
   * but of another class makes the typed assignment throw ClassCastException.
   */
  @androidx.annotation.NonNull
  public static BankItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup that fails jumps out with the id of the missing view
    int id;
    // Lookups stop at the first absent view, so only the earliest missing id is reported. For
    // example, with tv_money and tv_time both absent, the fifth lookup breaks out and the message
    // names tv_money.
    missingId: {
      id = R.id.iv_arrow;
      android.widget.ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_img;
      android.widget.ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_bank_id;
      android.widget.TextView tvBankId = rootView.findViewById(id);
      if (tvBankId == null) {
        break missingId;
      }

      id = R.id.tv_bankname;
      android.widget.TextView tvBankname = rootView.findViewById(id);
      if (tvBankname == null) {
        break missingId;
      }

      id = R.id.tv_money;
      android.widget.TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order;
      android.widget.TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_rentout_tag;
      android.widget.TextView tvRentoutTag = rootView.findViewById(id);
      if (tvRentoutTag == null) {
        break missingId;
      }

      id = R.id.tv_status;
      android.widget.TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      android.widget.TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new BankItemBinding((android.widget.LinearLayout) rootView, ivArrow, ivImg, tvBankId,
          tvBankname, tvMoney, tvOrder, tvRentoutTag, tvStatus, tvTime);
    }
    // id still holds the id that failed; getResourceName turns it into a package:type/entry
    // string, and it throws Resources.NotFoundException itself if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
