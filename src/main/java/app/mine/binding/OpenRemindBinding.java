/*
 * Wraps an inflated ConstraintLayout that holds an image, a title, the content text and the
 * tv_go_open, tv_no_open and tv_no_remind texts. With it a caller can set the content and attach
 * click handling to the three action texts. bind finds all six children by id before building the
 * object, so a returned binding has no null field. getRoot hands back the layout to attach to a
 * window or parent.
 */
package app.mine.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.mine.R;

public final class OpenRemindBinding implements androidx.viewbinding.ViewBinding {
  /**
   * This field is private, unlike the child fields, so callers reach the root only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoOpen;

  @NonNull
  public final TextView tvNoOpen;

  @NonNull
  public final TextView tvNoRemind;

  public OpenRemindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvContent, @NonNull TextView tvGoOpen, @NonNull TextView tvNoOpen,
      @NonNull TextView tvNoRemind, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvGoOpen = tvGoOpen;
    this.tvNoOpen = tvNoOpen;
    this.tvNoRemind = tvNoRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenRemindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The order of checks decides which id is reported. iv_img is checked first and tv_title last,
    // so a layout that lacks both names iv_img.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go_open;
      TextView tvGoOpen = rootView.findViewById(id);
      if (tvGoOpen == null) {
        break missingId;
      }

      id = R.id.tv_no_open;
      TextView tvNoOpen = rootView.findViewById(id);
      if (tvNoOpen == null) {
        break missingId;
      }

      id = R.id.tv_no_remind;
      TextView tvNoRemind = rootView.findViewById(id);
      if (tvNoRemind == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OpenRemindBinding((ConstraintLayout) rootView, ivImg, tvContent, tvGoOpen,
          tvNoOpen, tvNoRemind, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
