/*
 * Gives typed access to the title, subtitle and image views of an item layout whose root is a
 * ConstraintLayout. bind checks five ids under the root in order and, when all resolve, passes
 * them to the constructor. When a lookup returns null, bind skips construction and throws with
 * that id's resource name, so it never returns a partly filled binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.common.R;
import cn.norranix.coresdk.baseui.widget.RoundRectClip;

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public ProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivTejia, @NonNull RoundRectClip rrcImg, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_tejia;
      ImageView ivTejia = rootView.findViewById(id);
      if (ivTejia == null) {
        break missingId;
      }

      id = R.id.rrc_img;
      // findViewById is generic, so its result is cast to RoundRectClip on assignment; a view of a
      // different class under rrc_img fails here with ClassCastException instead of the
      // missing-view exception.
      RoundRectClip rrcImg = rootView.findViewById(id);
      if (rrcImg == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ProductItemBinding((ConstraintLayout) rootView, ivImg, ivTejia, rrcImg, tvSubTitle,
          tvTitle);
    }
    // Only a break reaches this point, with id still holding the failing lookup; if iv_img and
    // iv_tejia exist but rrc_img does not, the name resolved is that of rrc_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
