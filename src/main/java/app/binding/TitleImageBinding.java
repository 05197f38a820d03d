/*
 * Binds a layout whose root is a LinearLayout and exposes an image, a title and the root itself.
 * bind finds the two children by id and throws with the missing id's name when one is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.common.R;

public final class TitleImageBinding implements ViewBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTitle;

  public TitleImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout root, @NonNull TextView tvTitle) {
    this.ivImg = ivImg;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Through bind, root is the very view that was passed in, so this returns bind's argument.
    return root;
  }

  @NonNull
  public static TitleImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so a root that is not a LinearLayout but has
      // iv_img throws ClassCastException before tv_title is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TitleImageBinding((LinearLayout) rootView, ivImg, root, tvTitle);
    }
    // Only a break gets here; id names whichever of iv_img or tv_title was looked up last and came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
