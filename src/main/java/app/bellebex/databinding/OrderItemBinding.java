/*
 * Finds two image views and four text views under a LinearLayout root and keeps the ImageView and
 * the text views in public fields. bind looks up each id in order and, after the second lookup,
 * casts the root itself for the ll argument. A missing id makes bind throw a NullPointerException
 * that names it; a root that is not a LinearLayout makes it throw ClassCastException.
 */
package app.bellebex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norranix.app.bellebex.R;
import cn.norranix.coresdk.baseui.widget.RoundRectClip;

public final class OrderItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor receives the root twice, as rootView and as ll, because bind passes the same
   * cast view for both. Neither img nor ll is kept in a field.
   */
  public OrderItemBinding(@NonNull LinearLayout rootView, @NonNull RoundRectClip img,
      @NonNull ImageView ivImg, @NonNull LinearLayout ll, @NonNull TextView txtDate,
      @NonNull TextView txtPrice, @NonNull TextView txtStatus, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.txtDate = txtDate;
    this.txtPrice = txtPrice;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.img;
      RoundRectClip img = view.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = view.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // This is not a lookup and cannot fail as a missing view; instead, a root of another type
      // throws ClassCastException here, before txt_date and the other text views are checked.
      LinearLayout ll = (LinearLayout) view;

      id = R.id.txt_date;
      TextView txtDate = view.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = view.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = view.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = view.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The same view object is cast again for rootView, so rootView and ll always refer to one
      // LinearLayout.
      return new OrderItemBinding((LinearLayout) view, img, ivImg, ll, txtDate, txtPrice, txtStatus,
          txtTitle);
    }
    // id names the last lookup that failed, which is never the root, since the root is cast, not
    // looked up.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
