/*
 * Binds a result screen with a LinearLayout root. It exposes the completion button, and bind
 * insists that the image and the two texts are also present. bind checks the four ids in order,
 * then constructs the object or throws with the name of the first missing one.
 */
package app.service.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.service.R;

public final class ResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnComplete;

  /**
   * All four children reach the constructor, but only btnComplete is exposed. Callers cannot reach
   * imgResult, txtTip or txtWord through this object.
   */
  public ResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnComplete,
      @NonNull ImageView imgResult, @NonNull TextView txtTip, @NonNull TextView txtWord) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is btn_complete, img_result, txt_tip, txt_word. With both txt_tip and txt_word
    // absent, only txt_tip is named.
    missingId: {
      id = R.id.btn_complete;
      TextView btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.img_result;
      ImageView imgResult = rootView.findViewById(id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = rootView.findViewById(id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txt_word;
      TextView txtWord = rootView.findViewById(id);
      if (txtWord == null) {
        break missingId;
      }

      // Success needs a LinearLayout root. Any other root class throws ClassCastException even
      // though every child was found.
      return new ResultBinding((LinearLayout) rootView, btnComplete, imgResult, txtTip, txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
