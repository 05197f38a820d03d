/*
 * Gives typed access to an image and a text view inside a layout rooted at a ConstraintLayout.
 * bind searches the given root for both ids, the image first, and builds the object only when both
 * are present; otherwise it throws with the resource name of the first id not found.
 */
package app.service.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.service.R;

public final class BillTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvBillTips;

  public BillTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvBillTips) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvBillTips = tvBillTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_bill_tips;
      TextView tvBillTips = rootView.findViewById(id);
      if (tvBillTips == null) {
        break missingId;
      }

      // The cast assumes the bound view itself is the ConstraintLayout root; any other root type
      // throws ClassCastException here.
      return new BillTipsBinding((ConstraintLayout) rootView, ivImg, tvBillTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
