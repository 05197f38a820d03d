package app.house.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.house.R;

/**
 * Binds the house card layout with a ConstraintLayout root. All fourteen looked-up views are
 * required, and the first absent one aborts binding.
 */
public final class HouseCardBinding implements y.w.a {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView tagImage;

    @NonNull
    public final ImageView discountImage;

    @NonNull
    public final ImageView rentImage;

    @NonNull
    public final RecyclerView tagList;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView inTimeText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView priceYuanText;

    @NonNull
    public final TextView titleText;

    public HouseCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout imageFrame,
            @NonNull ImageView imageView, @NonNull ImageView locationIcon, @NonNull ImageView tagImage,
            @NonNull ImageView discountImage, @NonNull ImageView rentImage, @NonNull RecyclerView tagList,
            @NonNull Space spaceView, @NonNull TextView addressText, @NonNull TextView descText,
            @NonNull TextView inTimeText, @NonNull TextView priceText, @NonNull TextView priceYuanText,
            @NonNull TextView titleText) {
        this.imageView = imageView;
        this.tagImage = tagImage;
        this.discountImage = discountImage;
        this.rentImage = rentImage;
        this.tagList = tagList;
        this.addressText = addressText;
        this.descText = descText;
        this.inTimeText = inTimeText;
        this.priceText = priceText;
        this.priceYuanText = priceYuanText;
        this.titleText = titleText;
    }

    @NonNull
    public static HouseCardBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.cl_img;
            ConstraintLayout imageFrame = rootView.findViewById(id);
            if (imageFrame == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // R.id.iv_loacation must match the layout's ID exactly. Changing the name in the
            // layout alone makes this line fail to compile.
            id = R.id.iv_loacation;
            ImageView locationIcon = rootView.findViewById(id);
            if (locationIcon == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView tagImage = rootView.findViewById(id);
            if (tagImage == null) {
                break missingId;
            }

            id = R.id.iv_tejia;
            ImageView discountImage = rootView.findViewById(id);
            if (discountImage == null) {
                break missingId;
            }

            id = R.id.iv_yuzu;
            ImageView rentImage = rootView.findViewById(id);
            if (rentImage == null) {
                break missingId;
            }

            // No adapter or layout manager is set here. Whoever uses tagList must supply both
            // before it shows any items.
            id = R.id.rv_tag;
            RecyclerView tagList = rootView.findViewById(id);
            if (tagList == null) {
                break missingId;
            }

            id = R.id.space;
            Space spaceView = rootView.findViewById(id);
            if (spaceView == null) {
                break missingId;
            }

            // This layout uses tv_addr where the list item layouts use tv_address, so card and
            // item bindings cannot be swapped for one root.
            id = R.id.tv_addr;
            TextView addressText = rootView.findViewById(id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_in_time;
            TextView inTimeText = rootView.findViewById(id);
            if (inTimeText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_price_yuan;
            TextView priceYuanText = rootView.findViewById(id);
            if (priceYuanText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after all fourteen lookups, so a wrong root type is reported
            // as ClassCastException even when every child is present.
            return new HouseCardBinding((ConstraintLayout) rootView, imageFrame, imageView, locationIcon, tagImage,
                    discountImage, rentImage, tagList, spaceView, addressText, descText, inTimeText, priceText,
                    priceYuanText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
