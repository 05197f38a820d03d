/*
 * Wraps a list-item layout rooted in a ConstraintLayout. bind confirms that ten child ids, from
 * cl_img through view_price_bg, resolve to views, then passes the found views to the constructor.
 * Public final fields expose the image, the iv_tejia image, four TextViews and the price
 * background view. Lookups run in the order written and stop at the first missing id, so a layout
 * that lacks several ids reports only the earliest one. The root itself is never searched for by
 * id; it is the view handed to bind.
 */
package app.house.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.baseui.widget.RoundRectClip;

public final class HouseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView discountImage;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View priceBackground;

    public HouseItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout imageFrame,
            @NonNull RoundRectClip roundRectClip, @NonNull ImageView imageView, @NonNull ImageView discountImage,
            @NonNull TextView addressText, @NonNull TextView descText, @NonNull TextView priceText,
            @NonNull TextView priceEndText, @NonNull TextView titleText, @NonNull View priceBackground) {
    this.rootView = rootView;
        this.imageView = imageView;
        this.discountImage = discountImage;
        this.addressText = addressText;
        this.descText = descText;
        this.priceText = priceText;
        this.titleText = titleText;
        this.priceBackground = priceBackground;
    }

    @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

@NonNull
  public static HouseItemBinding bind(@NonNull View rootView) {

        int id;
        // If, say, cl_img and cv_img resolve but iv_img does not, id still holds R.id.iv_img at
        // the break, and the exception message carries that resource's name.
        missingId: {
            id = R.id.cl_img;
            ConstraintLayout imageFrame = rootView.findViewById(id);
            if (imageFrame == null) {
                break missingId;
            }

            id = R.id.cv_img;
            RoundRectClip roundRectClip = rootView.findViewById(id);
            if (roundRectClip == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_tejia;
            ImageView discountImage = rootView.findViewById(id);
            if (discountImage == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView addressText = rootView.findViewById(id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_price_end;
            TextView priceEndText = rootView.findViewById(id);
            if (priceEndText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_price_bg;
            View priceBackground = rootView.findViewById(id);
            if (priceBackground == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which differs from the field
            // order; swapping two same-typed TextViews here would compile yet bind the wrong
            // views.
            return new HouseItemBinding((ConstraintLayout) rootView, imageFrame, roundRectClip, imageView, discountImage,
                    addressText, descText, priceText, priceEndText, titleText, priceBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
