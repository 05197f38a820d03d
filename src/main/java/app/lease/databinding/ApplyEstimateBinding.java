/*
 * Holds direct references to the child views of a layout whose root is a ConstraintLayout: two
 * groups, several image and text views, a LoadingTextView and two plain views. bind takes an
 * already built view tree and looks up each required child by id, one after another. The first id
 * that is absent ends binding with a NullPointerException naming it. Only when every lookup
 * succeeds is the root cast and the constructor run, and getRoot then returns that same root.
 */
package app.lease.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class ApplyEstimateBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot returns this reference.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView applyContent;

    @NonNull
    public final ImageView callSteward;

    /**
     * Bound from tv_cancel; findViewById is generic, so a view of another type under that id fails
     * with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final LoadingTextView cancel;

    @NonNull
    public final TextView estimateContent;

    /**
     * Bound from group_apply; group2 below comes from group_estimate, which the field names do not
     * show.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final Group group2;

    @NonNull
    public final ImageView statusImg;

    /**
     * Typed as plain View, so any view type with id lin_apply is accepted; spaceKeeper below works
     * the same way.
     */
    @NonNull
    public final View linApply;

    @NonNull
    public final TextView mobileText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View spaceKeeper;

    @NonNull
    public final ImageView stewardAvatar;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final ImageView titleImg;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters come in the order bind looks their ids up, not in field order. The constructor
     * checks nothing itself, so any caller other than bind must pass views that really exist.
     */
    public ApplyEstimateBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
            @NonNull Group group2, @NonNull ImageView callSteward, @NonNull ImageView statusImg,
            @NonNull ImageView stewardAvatar, @NonNull ImageView titleImg, @NonNull View linApply,
            @NonNull View spaceKeeper, @NonNull TextView applyContent,
            @NonNull TextView applyTitle, @NonNull LoadingTextView cancel,
            @NonNull TextView estimateContent, @NonNull TextView estimateTitle,
            @NonNull TextView mobileText, @NonNull TextView nameText,
            @NonNull TextView tipsText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.applyContent = applyContent;
        this.callSteward = callSteward;
        this.cancel = cancel;
        this.estimateContent = estimateContent;
        this.group = group;
        this.group2 = group2;
        this.statusImg = statusImg;
        this.linApply = linApply;
        this.mobileText = mobileText;
        this.nameText = nameText;
        this.spaceKeeper = spaceKeeper;
        this.stewardAvatar = stewardAvatar;
        this.tipsText = tipsText;
        this.titleImg = titleImg;
        this.titleText = titleText;
    }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

    /**
     * The ids are checked in alphabetical order of their names, from group_apply to tv_title. When
     * several views are missing, only the first in that order is reported and later ids are never
     * looked up.
     */
    @NonNull
    public static ApplyEstimateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // A break jumps past the return to the code after the block, with id still holding the id
        // that failed.
        missingId: {
            // Example: if group_apply is found but group_estimate is not, id is
            // R.id.group_estimate when the break runs, so the exception names that view.
            id = R.id.group_apply;
            Group group = rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }

            id = R.id.group_estimate;
            Group group2 = rootView.findViewById(id);
            if (group2 == null) {
                break missingId;
            }

            id = R.id.iv_call_steward;
            ImageView callSteward = rootView.findViewById(id);
            if (callSteward == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView statusImg = rootView.findViewById(id);
            if (statusImg == null) {
                break missingId;
            }

            id = R.id.iv_steward_avatar;
            ImageView stewardAvatar = rootView.findViewById(id);
            if (stewardAvatar == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView titleImg = rootView.findViewById(id);
            if (titleImg == null) {
                break missingId;
            }

            id = R.id.lin_apply;
            View linApply = rootView.findViewById(id);
            if (linApply == null) {
                break missingId;
            }

            id = R.id.space_keeper;
            View spaceKeeper = rootView.findViewById(id);
            if (spaceKeeper == null) {
                break missingId;
            }

            id = R.id.tv_apply_content;
            TextView applyContent = rootView.findViewById(id);
            if (applyContent == null) {
                break missingId;
            }

            id = R.id.tv_apply_title;
            TextView applyTitle = rootView.findViewById(id);
            if (applyTitle == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            LoadingTextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.tv_estimate_content;
            TextView estimateContent = rootView.findViewById(id);
            if (estimateContent == null) {
                break missingId;
            }

            id = R.id.tv_estimate_title;
            TextView estimateTitle = rootView.findViewById(id);
            if (estimateTitle == null) {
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

            id = R.id.tv_tips;
            TextView tipsText = rootView.findViewById(id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all lookups returned non-null. The cast throws ClassCastException
            // if the root given to bind is not a ConstraintLayout.
            return new ApplyEstimateBinding((ConstraintLayout) rootView, group, group2,
                    callSteward, statusImg, stewardAvatar, titleImg, linApply, spaceKeeper,
                    applyContent, applyTitle, cancel, estimateContent, estimateTitle, mobileText,
                    nameText, tipsText, titleText);
        }
        // getResources().getResourceName turns the numeric id into its full "package:type/entry"
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
