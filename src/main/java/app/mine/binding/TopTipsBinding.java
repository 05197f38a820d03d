/*
 * Checks that an inflated ConstraintLayout contains a close image and a top tips text, then keeps
 * the root in a public field. bind throws with the resource name of the first absent child.
 */
package app.mine.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.mine.R;

public final class TopTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public TopTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvTopTips) {
    this.rootLayout = rootView;
  }

  @NonNull
  public static TopTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // iv_close is checked before tv_top_tips, so when both are absent the error names iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = rootView.findViewById(id);
      if (tvTopTips == null) {
        break missingId;
      }

      return new TopTipsBinding((ConstraintLayout) rootView, ivClose, tvTopTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
