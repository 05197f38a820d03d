/*
 * Holds typed references to the children of a layout whose root is a ConstraintLayout: one
 * LoadingTextView, one EditText and two InfoItemView rows. The static bind method finds each child
 * by id under a given root, in a fixed order, and either builds the holder or throws an exception
 * naming the first id it could not find. Callers then read the public final fields directly and
 * use getRoot to reach the layout itself.
 */
package app.lease.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;
import cn.norranix.coresdk.widgets.InfoItemView;

public final class CancelReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingTextView btnSubmit;

  @NonNull
  public final EditText etCancelReason;

  @NonNull
  public final InfoItemView iiivApplyTime;

  @NonNull
  public final InfoItemView iiivCancelReason;

  /**
   * Stores the given views as they are, with no checks; bind is the path that checks each view
   * exists before calling this.
   */
  public CancelReasonBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingTextView btnSubmit,
      @NonNull EditText etCancelReason, @NonNull InfoItemView iiivApplyTime,
      @NonNull InfoItemView iiivCancelReason) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCancelReason = etCancelReason;
    this.iiivApplyTime = iiivApplyTime;
    this.iiivCancelReason = iiivCancelReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that it still holds the failing id after a break.
      // For example, if et_cancel_reason is absent, the exception names that id and the two later
      // views are never looked up.
      id = R.id.btn_submit;
      LoadingTextView btnSubmit = (LoadingTextView) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_cancel_reason;
      EditText etCancelReason = (EditText) rootView.findViewById(id);
      if (etCancelReason == null) {
        break missingId;
      }

      id = R.id.iiv_apply_time;
      InfoItemView iiivApplyTime = (InfoItemView) rootView.findViewById(id);
      if (iiivApplyTime == null) {
        break missingId;
      }

      id = R.id.iiv_cancel_reason;
      InfoItemView iiivCancelReason = (InfoItemView) rootView.findViewById(id);
      if (iiivCancelReason == null) {
        break missingId;
      }

      return new CancelReasonBinding((ConstraintLayout) rootView, btnSubmit, etCancelReason,
          iiivApplyTime, iiivCancelReason);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the
    // NullPointerException message shows a readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
