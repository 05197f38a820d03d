/*
 * Wraps a ConstraintLayout root holding an IdcardScanBox, a close ImageView and a tips TextView,
 * each exposed as a field. bind looks up each child by id and stops at the first one not found,
 * turning its id into an error message; otherwise it builds the binding from the root and the
 * three children.
 */
package app.lease.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.lease.R;
import cn.norranix.app.lease.ui.view.IdcardScanBox;

public final class IdcardScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;


  @NonNull
  public final IdcardScanBox scanBox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTips;

  public IdcardScanBinding(@NonNull ConstraintLayout rootView, @NonNull IdcardScanBox scanBox,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout rootLayout, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.scanBox = scanBox;
    this.ivClose = ivClose;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdcardScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.isb_scan;
      IdcardScanBox scanBox = rootView.findViewById(id);
      if (scanBox == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast before the last lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException before tv_tips is checked; this one cast object fills both layout
      // parameters of the constructor.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new IdcardScanBinding(rootLayout, scanBox, ivClose, rootLayout, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
