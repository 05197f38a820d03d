/*
 * Binds a layout whose root is itself a RoundRectClip, finding one image and two text views inside
 * it by id. bind throws for the first absent id in the order img_picture, txt_price, txt_title;
 * otherwise it returns a binding whose fields and root are used directly.
 */
package app.bellebex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norranix.app.bellebex.R;
import cn.norranix.coresdk.baseui.widget.RoundRectClip;

public final class PictureItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root is the clipping container itself, not a layout holding one, so getRoot returns a
   * RoundRectClip.
   */
  @NonNull
  private final RoundRectClip rootView;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  public PictureItemBinding(@NonNull RoundRectClip rootView, @NonNull ImageView imgPicture,
      @NonNull TextView txtPrice, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgPicture = imgPicture;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RoundRectClip getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.img_picture;
      ImageView imgPicture = view.findViewById(id);
      if (imgPicture == null) {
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

      // The root cast runs after the three lookups; a root of another type throws
      // ClassCastException, not the missing-view error.
      return new PictureItemBinding((RoundRectClip) view, imgPicture, txtPrice, txtTitle);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
