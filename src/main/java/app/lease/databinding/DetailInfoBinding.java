/*
 * Holds references to the views of a ConstraintLayout-rooted layout: paired title and value text
 * views for several times, a name, mobile and status row with icons, a description, and a bottom
 * bar with a text view and a LoadingTextView. bind looks up each child in alphabetical id order,
 * from bottom_space to tv_status. The first absent id ends binding with a NullPointerException
 * carrying its resource name. Only when all are found is the root cast and the constructor called.
 * Each constructor argument is stored in the field of the same name.
 */
package app.lease.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class DetailInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so whatever view carries bottom_space is accepted; line2 is handled the
     * same way.
     */
    @NonNull
    public final View bottomSpace;

    /**
     * Bound from tv_about_time; it pairs with aboutTimeTitle from tv_about_time_title. The apply
     * and cancel time fields follow the same value and title pattern.
     */
    @NonNull
    public final TextView aboutTimeText;

    @NonNull
    public final TextView aboutTimeTitle;

    @NonNull
    public final TextView applyTimeText;

    @NonNull
    public final TextView applyTimeTitle;

    /**
     * Bound from tv_bottom_left as a plain TextView, while its neighbour bottomRight is a
     * LoadingTextView.
     */
    @NonNull
    public final TextView bottomLeft;

    /**
     * Bound from tv_bottom_right; a view of another type under that id fails with
     * ClassCastException in bind, not with the missing-view error.
     */
    @NonNull
    public final LoadingTextView bottomRight;

    @NonNull
    public final TextView cancelTimeText;

    @NonNull
    public final TextView cancelTimeTitle;

    @NonNull
    public final TextView descText;

    /**
     * From iv_icon; ivMobile and ivStatus come from iv_mobile and iv_status.
     */
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivMobile;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView mobileText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    /**
     * Parameters are ordered as bind looks them up: the plain views and image views first, then
     * the text views. There is no null check here, so non-null arguments are guaranteed only when
     * the instance comes from bind.
     */
    public DetailInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomSpace,
            @NonNull ImageView ivIcon, @NonNull ImageView ivMobile, @NonNull ImageView ivStatus,
            @NonNull View line2, @NonNull TextView aboutTimeText, @NonNull TextView aboutTimeTitle,
            @NonNull TextView applyTimeText, @NonNull TextView applyTimeTitle,
            @NonNull TextView bottomLeft, @NonNull LoadingTextView bottomRight,
            @NonNull TextView cancelTimeText, @NonNull TextView cancelTimeTitle,
            @NonNull TextView descText, @NonNull TextView mobileText,
            @NonNull TextView nameText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.aboutTimeText = aboutTimeText;
        this.aboutTimeTitle = aboutTimeTitle;
        this.applyTimeText = applyTimeText;
        this.applyTimeTitle = applyTimeTitle;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.cancelTimeText = cancelTimeText;
        this.cancelTimeTitle = cancelTimeTitle;
        this.descText = descText;
        this.ivIcon = ivIcon;
        this.ivMobile = ivMobile;
        this.ivStatus = ivStatus;
        this.line2 = line2;
        this.mobileText = mobileText;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    /**
     * Every listed id must be present. If several are missing, only the alphabetically first is
     * reported, because the lookups stop at the first failure.
     */
    @NonNull
    public static DetailInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // A break jumps straight to the throw below, with id holding the id that was not found.
        missingId: {
            // Example: with bottom_space present and iv_icon absent, the second check breaks with
            // id set to R.id.iv_icon, and the message names that id.
            id = R.id.bottom_space;
            View bottomSpace = rootView.findViewById(id);
            if (bottomSpace == null) {
                break missingId;
            }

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

            // This id carries no iv_ or tv_ prefix and is the only one out of that naming pattern,
            // though it is still checked in alphabetical sequence.
            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.tv_about_time;
            TextView aboutTimeText = rootView.findViewById(id);
            if (aboutTimeText == null) {
                break missingId;
            }

            id = R.id.tv_about_time_title;
            TextView aboutTimeTitle = rootView.findViewById(id);
            if (aboutTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_apply_time;
            TextView applyTimeText = rootView.findViewById(id);
            if (applyTimeText == null) {
                break missingId;
            }

            id = R.id.tv_apply_time_title;
            TextView applyTimeTitle = rootView.findViewById(id);
            if (applyTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_bottom_left;
            TextView bottomLeft = rootView.findViewById(id);
            if (bottomLeft == null) {
                break missingId;
            }

            id = R.id.tv_bottom_right;
            LoadingTextView bottomRight = rootView.findViewById(id);
            if (bottomRight == null) {
                break missingId;
            }

            id = R.id.tv_cancel_time;
            TextView cancelTimeText = rootView.findViewById(id);
            if (cancelTimeText == null) {
                break missingId;
            }

            id = R.id.tv_cancel_time_title;
            TextView cancelTimeTitle = rootView.findViewById(id);
            if (cancelTimeTitle == null) {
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

            id = R.id.tv_status;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new DetailInfoBinding((ConstraintLayout) rootView, bottomSpace, ivIcon,
                    ivMobile, ivStatus, line2, aboutTimeText, aboutTimeTitle, applyTimeText,
                    applyTimeTitle, bottomLeft, bottomRight, cancelTimeText, cancelTimeTitle,
                    descText, mobileText, nameText, statusText);
        }
        // The numeric id is resolved with getResourceName so the exception text shows the full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
