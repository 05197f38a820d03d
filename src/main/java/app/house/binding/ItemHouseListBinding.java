/*
 * Holds typed references to the views of one house list item, found by id under a ConstraintLayout
 * root. bind looks up each required view in a fixed order and builds the binding only when all are
 * present. The first missing view stops the lookup and ends in a NullPointerException naming that
 * id. getRoot hands back the root that bind was given.
 */
package app.house.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.house.R;

/**
 * Fields are final and set once in the constructor, so a binding stays tied to the views that were
 * present when bind ran.
 */
public final class ItemHouseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView locationImage;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final ImageView ivTejia;

    @NonNull
    public final ImageView ivYuzu;

    @NonNull
    public final RecyclerView rvTag;

    @NonNull
    public final TextView tvAddr;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvInTime;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView priceYuanText;

    @NonNull
    public final TextView tvTitle;

    /**
     * Assigns the root and each view field from the argument of the same name. It does no null
     * checks itself, so a direct caller must pass real views, as bind does.
     */
    public ItemHouseListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout imageFrame,
            @NonNull ImageView ivImg, @NonNull ImageView locationImage, @NonNull ImageView ivTag,
            @NonNull ImageView ivTejia, @NonNull ImageView ivYuzu, @NonNull RecyclerView rvTag,
            @NonNull Space spaceView, @NonNull TextView tvAddr, @NonNull TextView tvDesc,
            @NonNull TextView tvInTime, @NonNull TextView tvPrice, @NonNull TextView priceYuanText,
            @NonNull TextView tvTitle) {
    this.rootView = rootView;
        this.ivImg = ivImg;
        this.locationImage = locationImage;
        this.ivTag = ivTag;
        this.ivTejia = ivTejia;
        this.ivYuzu = ivYuzu;
        this.rvTag = rvTag;
        this.tvAddr = tvAddr;
        this.tvDesc = tvDesc;
        this.tvInTime = tvInTime;
        this.tvPrice = tvPrice;
        this.priceYuanText = priceYuanText;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same view that was passed to bind, typed as ConstraintLayout.
     */
    @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

/**
 * findViewById searches rootView itself and all its descendants, so an id on the root also counts
 * as found.
 */
@NonNull
  public static ItemHouseListBinding bind(@NonNull View rootView) {

        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // Each lookup sets id before searching, and a null result breaks out of the block. For
        // example, if cl_img, iv_img and iv_loacation are found but iv_tag is not, id is
        // R.id.iv_tag at the break and the later lookups never run.
        missingId: {
            id = R.id.cl_img;
            // This view is required like the others: a layout without cl_img makes bind throw.
            ConstraintLayout imageFrame = rootView.findViewById(id);
            if (imageFrame == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_loacation;
            ImageView locationImage = rootView.findViewById(id);
            if (locationImage == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView ivTag = rootView.findViewById(id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.iv_tejia;
            ImageView ivTejia = rootView.findViewById(id);
            if (ivTejia == null) {
                break missingId;
            }

            id = R.id.iv_yuzu;
            ImageView ivYuzu = rootView.findViewById(id);
            if (ivYuzu == null) {
                break missingId;
            }

            // No adapter or layout manager is set here. Whoever uses rvTag must supply both
            // before it shows any items.
            id = R.id.rv_tag;
            RecyclerView rvTag = rootView.findViewById(id);
            if (rvTag == null) {
                break missingId;
            }

            id = R.id.space;
            // The space view is required too, so a layout that drops it fails bind.
            Space spaceView = rootView.findViewById(id);
            if (spaceView == null) {
                break missingId;
            }

            id = R.id.tv_addr;
            TextView tvAddr = rootView.findViewById(id);
            if (tvAddr == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_in_time;
            TextView tvInTime = rootView.findViewById(id);
            if (tvInTime == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_yuan;
            TextView priceYuanText = rootView.findViewById(id);
            if (priceYuanText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException
            // if the root is any other kind of view.
            return new ItemHouseListBinding((ConstraintLayout) rootView, imageFrame, ivImg, locationImage, ivTag,
                    ivTejia, ivYuzu, rvTag, spaceView, tvAddr, tvDesc, tvInTime, tvPrice,
                    priceYuanText, tvTitle);
        }
        // Turns the failed numeric id into its full resource name, so the message names the
        // missing view, such as iv_tag in the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
