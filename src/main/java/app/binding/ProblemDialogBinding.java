/*
 * Resolves the views of a layout rooted in a ConstraintLayout and exposes them, and the root
 * itself, as public final fields. bind searches the root's subtree for five ids in a fixed order
 * and builds the binding once all are present. Otherwise it stops at the first missing id and
 * throws a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.common.R;

public final class ProblemDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GridLayout glType;

  @NonNull
  public final ImageView ivProblem;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvCancel;

  public ProblemDialogBinding(@NonNull ConstraintLayout rootView, @NonNull GridLayout glType,
      @NonNull ImageView ivProblem, @NonNull View lineTop, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glType = glType;
    this.ivProblem = ivProblem;
    this.lineTop = lineTop;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblemDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gl_type;
      GridLayout glType = rootView.findViewById(id);
      if (glType == null) {
        break missingId;
      }

      id = R.id.iv_problem;
      ImageView ivProblem = rootView.findViewById(id);
      if (ivProblem == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ProblemDialogBinding((ConstraintLayout) rootView, glType, ivProblem, lineTop,
          tvCancel, tvTitle);
    }
    // Here id is the first id, in lookup order, that was not found. For example, with gl_type and
    // iv_problem present but line_top missing, the message ends with that id's full resource name,
    // in the form package:id/line_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
