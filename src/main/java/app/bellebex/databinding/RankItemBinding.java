/*
 * Finds one image and four text views under a RelativeLayout root and exposes them in public final
 * fields. bind looks up each id in order, throws for the first one it cannot find, and otherwise
 * builds the binding. Unlike most of these bindings, the root is kept in a public field named root
 * as well as being returned by getRoot.
 */
package app.bellebex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norranix.app.bellebex.R;

public final class RankItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Public, so callers can use either root or getRoot(); both return the same view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView txtMingci;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  public RankItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView txtMingci, @NonNull TextView txtNum, @NonNull TextView txtPrice,
      @NonNull TextView txtTitle) {
    this.root = rootView;
    this.ivImg = ivImg;
    this.txtMingci = txtMingci;
    this.txtNum = txtNum;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RankItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The ivImg field is filled from the id img, not iv_img, so a layout must declare img for
      // bind to succeed.
      id = R.id.img;
      ImageView ivImg = view.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.txt_mingci;
      TextView txtMingci = view.findViewById(id);
      if (txtMingci == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = view.findViewById(id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = view.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = view.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is cast to RelativeLayout here.
      return new RankItemBinding((RelativeLayout) view, ivImg, txtMingci, txtNum, txtPrice,
          txtTitle);
    }
    // id still holds the failing lookup, so the message names that view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
