/*
 * Binds a scrolling layout whose root is a NestedScrollView, exposing an image, a LoadingTextView
 * and four text views for titles, fees and a date. bind checks ten child ids in alphabetical order
 * and throws NullPointerException with the resource name of the first one absent. Only when all
 * are found does it cast the root and build the holder. getRoot returns that same root.
 */
package app.lease.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class ReletInfoBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Bound from iv_img.
     */
    @NonNull
    public final ImageView image;

    /**
     * Bound from tv_apply; a view of another type under that id makes bind fail with
     * ClassCastException.
     */
    @NonNull
    public final LoadingTextView apply;

    @NonNull
    public final TextView infoTitle;

    /**
     * managerFee, reletDate and reletFee come from tv_manager_fee, tv_relet_date and tv_relet_fee.
     */
    @NonNull
    public final TextView managerFee;

    @NonNull
    public final TextView reletDate;

    @NonNull
    public final TextView reletFee;

    /**
     * Stores the root and six child views. The description, price, date-title and info-title text
     * views are accepted but kept in no field.
     */
    public ReletInfoBinding(@NonNull NestedScrollView rootView, @NonNull ImageView image,
            @NonNull LoadingTextView apply, @NonNull TextView descText, @NonNull TextView infoPrice,
            @NonNull TextView infoTitle, @NonNull TextView managerFee, @NonNull TextView reletDate,
            @NonNull TextView reletDateTitle, @NonNull TextView reletFee,
            @NonNull TextView reletInfoTitle) {
        this.rootView = rootView;
        this.image = image;
        this.apply = apply;
        this.infoTitle = infoTitle;
        this.managerFee = managerFee;
        this.reletDate = reletDate;
        this.reletFee = reletFee;
    }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

    /**
     * Precondition: tv_desc, tv_info_price, tv_relet_date_title and tv_relet_info_title must also
     * exist, even though the holder exposes no field for them.
     */
    @NonNull
    public static ReletInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // A break skips the return and reaches the throw, with id set to the lookup that returned
        // null.
        missingId: {
            id = R.id.iv_img;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tv_apply;
            LoadingTextView apply = rootView.findViewById(id);
            if (apply == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            // Example: if iv_img, tv_apply and tv_desc are found but tv_info_price is not, id is
            // R.id.tv_info_price when the block is left.
            id = R.id.tv_info_price;
            TextView infoPrice = rootView.findViewById(id);
            if (infoPrice == null) {
                break missingId;
            }

            id = R.id.tv_info_title;
            TextView infoTitle = rootView.findViewById(id);
            if (infoTitle == null) {
                break missingId;
            }

            id = R.id.tv_manager_fee;
            TextView managerFee = rootView.findViewById(id);
            if (managerFee == null) {
                break missingId;
            }

            id = R.id.tv_relet_date;
            TextView reletDate = rootView.findViewById(id);
            if (reletDate == null) {
                break missingId;
            }

            id = R.id.tv_relet_date_title;
            TextView reletDateTitle = rootView.findViewById(id);
            if (reletDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_relet_fee;
            TextView reletFee = rootView.findViewById(id);
            if (reletFee == null) {
                break missingId;
            }

            id = R.id.tv_relet_info_title;
            TextView reletInfoTitle = rootView.findViewById(id);
            if (reletInfoTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a NestedScrollView.
            return new ReletInfoBinding((NestedScrollView) rootView, image, apply, descText,
                    infoPrice, infoTitle, managerFee, reletDate, reletDateTitle, reletFee,
                    reletInfoTitle);
        }
        // The numeric id is resolved with getResourceName so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
