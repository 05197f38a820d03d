/*
 * Binds a price-style item layout whose root is a ConstraintLayout, resolving ten child ids,
 * including a ConstraintLayout Group, and exposing the image, price, price-start, price-end and
 * title views as public final fields. The bind path is a single labeled block: each lookup first
 * stores its id, and a null result jumps straight to building the error message. Reaching the end
 * of the block constructs the binding. The search order runs cl_img, cv_img, group_price, iv_img,
 * iv_tejia, tv_desc, tv_price, tv_price_end, tv_price_start, tv_title, so a missing tv_title is
 * reported only when all nine before it exist.
 */
package app.house.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.baseui.widget.RoundRectClip;

public final class HousePriceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView priceEndText;

    @NonNull
    public final TextView priceStartText;

    @NonNull
    public final TextView titleText;

    public HousePriceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout imageFrame,
            @NonNull RoundRectClip roundRectClip, @NonNull Group priceGroup, @NonNull ImageView imageView,
            @NonNull ImageView discountImage, @NonNull TextView descText, @NonNull TextView priceText,
            @NonNull TextView priceEndText, @NonNull TextView priceStartText, @NonNull TextView titleText) {
    this.rootView = rootView;
        this.imageView = imageView;
        this.priceText = priceText;
        this.priceEndText = priceEndText;
        this.priceStartText = priceStartText;
        this.titleText = titleText;
    }

    @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

@NonNull
  public static HousePriceItemBinding bind(@NonNull View rootView) {

        int id;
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

            // A Group is a ConstraintLayout helper that is itself a View subclass, so findViewById
            // can return it like any widget, and bind treats its absence the same way.
            id = R.id.group_price;
            Group priceGroup = rootView.findViewById(id);
            if (priceGroup == null) {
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

            id = R.id.tv_price_start;
            TextView priceStartText = rootView.findViewById(id);
            if (priceStartText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // priceGroup sits between roundRectClip and imageView in the argument list, matching
            // the constructor signature rather than the field declarations.
            return new HousePriceItemBinding((ConstraintLayout) rootView, imageFrame, roundRectClip, priceGroup, imageView,
                    discountImage, descText, priceText, priceEndText, priceStartText, titleText);
        }
        // By this point id equals the last id assigned before the break, so the message points to
        // exactly one resource, for instance the tv_price_start entry when only that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
