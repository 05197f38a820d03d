/*
 * Holds references to the views of a ConstraintLayout-rooted layout: icon, mobile and status
 * images, description, mobile, name and status text, and a LoadingTextView bound from tv_relaunch.
 * bind looks up each child in alphabetical id order and throws NullPointerException with the
 * resource name of the first one absent. When all are present it casts the root and calls the
 * constructor, which stores every argument in the field of the same name. getRoot returns that
 * root.
 */
package app.lease.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class RelaunchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivMobile;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView mobileText;

    @NonNull
    public final TextView nameText;

    /**
     * Bound from tv_relaunch. Because it must be a LoadingTextView, another view type under that
     * id makes bind fail with ClassCastException.
     */
    @NonNull
    public final LoadingTextView relaunch;

    @NonNull
    public final TextView statusText;

    /**
     * Parameters follow the lookup order in bind, image views first. The constructor performs no
     * checks, so non-null values are guaranteed only through bind.
     */
    public RelaunchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull ImageView ivMobile, @NonNull ImageView ivStatus, @NonNull TextView descText,
            @NonNull TextView mobileText, @NonNull TextView nameText,
            @NonNull LoadingTextView relaunch, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.descText = descText;
        this.ivIcon = ivIcon;
        this.ivMobile = ivMobile;
        this.ivStatus = ivStatus;
        this.mobileText = mobileText;
        this.nameText = nameText;
        this.relaunch = relaunch;
        this.statusText = statusText;
    }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

    /**
     * If several views are missing, only the first in alphabetical id order is reported, since
     * later ids are never looked up.
     */
    @NonNull
    public static RelaunchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // A break leaves this block with id naming the failed lookup and skips the return.
        missingId: {
            // Example: with iv_icon and iv_mobile present but iv_status absent, the third check
            // breaks with id equal to R.id.iv_status.
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_mobile;
            ImageView ivMobile = rootView.findViewById(id);
            if (ivMobile == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = rootView.findViewById(id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView mobileText = rootView.findViewById(id);
            if (mobileText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_relaunch;
            LoadingTextView relaunch = rootView.findViewById(id);
            if (relaunch == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new RelaunchBinding((ConstraintLayout) rootView, ivIcon, ivMobile, ivStatus,
                    descText, mobileText, nameText, relaunch, statusText);
        }
        // The numeric id becomes its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
