/*
 * Binds an already-inflated layout rooted at a ConstraintLayout. bind looks up three image views
 * and five text views by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. Otherwise it passes all eight to the constructor. The five text views become
 * public fields for callers to set, and getRoot returns the root passed to bind.
 */
package app.mine.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.mine.R;

public final class MoneyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView moneyDescText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  public MoneyItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRadio, @NonNull ImageView ivRight, @NonNull TextView dateText,
      @NonNull TextView moneyText, @NonNull TextView moneyDescText,
      @NonNull TextView subTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.moneyText = moneyText;
    this.moneyDescText = moneyDescText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so a break leaves it on the id that failed.
    int id;
    missingId: {
      // The iv_ views are looked up as ImageView; a view of another class under one of these ids
      // throws ClassCastException here rather than the missing-view error.
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      ImageView ivRadio = rootView.findViewById(id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_money_desc;
      TextView moneyDescText = rootView.findViewById(id);
      if (moneyDescText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitleText = rootView.findViewById(id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a ConstraintLayout; a mismatch throws
      // ClassCastException after all eight lookups have passed.
      return new MoneyItemBinding((ConstraintLayout) rootView, ivLeft, ivRadio, ivRight, dateText,
          moneyText, moneyDescText, subTitleText, titleText);
    }
    // For example, a layout without tv_money_desc passes tv_money, then stops and reports a name
    // ending in id/tv_money_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
