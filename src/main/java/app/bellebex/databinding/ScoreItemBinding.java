/*
 * Finds one image and three text views under a LinearLayout root, keeping them and the root in
 * public final fields. bind looks up img, txt_jifen, txt_num and txt_title in that order and
 * throws a NullPointerException naming the first one it cannot find; otherwise it returns the
 * filled binding.
 */
package app.bellebex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norranix.app.bellebex.R;

public final class ScoreItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Public and the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView txtJifen;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtTitle;

  public ScoreItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView txtJifen, @NonNull TextView txtNum, @NonNull TextView txtTitle) {
    this.root = rootView;
    this.ivImg = ivImg;
    this.txtJifen = txtJifen;
    this.txtNum = txtNum;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScoreItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The ivImg field comes from the id img; a miss here ends bind before any text view is
      // looked up.
      id = R.id.img;
      ImageView ivImg = view.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.txt_jifen;
      TextView txtJifen = view.findViewById(id);
      if (txtJifen == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = view.findViewById(id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = view.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children were found; a root of
      // another type throws ClassCastException.
      return new ScoreItemBinding((LinearLayout) view, ivImg, txtJifen, txtNum, txtTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
