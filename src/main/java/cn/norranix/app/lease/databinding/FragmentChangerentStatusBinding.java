/*
 * Binds a status screen rooted in a LinearLayout: a status image and text, a description, a
 * contact row with an icon, name and mobile number, three title and value pairs of times, and two
 * bottom buttons. bind looks up the fifteen child ids in field order inside a labelled block. On
 * the first missing one it breaks out and throws a NullPointerException naming it. Otherwise it
 * casts the root and hands every view to the private constructor, so a built instance never holds
 * a null field.
 */
package cn.norranix.app.lease.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.lease.R;

/**
 * View binding of the views that its screen looks up; bind fails on the first id it misses.
 */
public final class FragmentChangerentStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image fields are typed ImageView, so callers can set a drawable or resource on them directly.
   */
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final ImageView ivMobile;

  /**
   * Each time is split into a title view and a value view. That lets a caller hide or relabel a
   * title separately from its value.
   */
  @NonNull
  public final TextView tvApplyTimeTitle;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvAboutTimeTitle;

  @NonNull
  public final TextView tvAboutTime;

  @NonNull
  public final TextView tvCancelTimeTitle;

  @NonNull
  public final TextView tvCancelTime;

  /**
   * Both bottom actions are LoadingTextView from the shared UI library, held at that type so its
   * own methods need no cast.
   */
  @NonNull
  public final LoadingTextView tvBottomLeft;

  @NonNull
  public final LoadingTextView tvBottomRight;

  /**
   * Private and only called from bind, after every argument has passed its null check.
   */
  private FragmentChangerentStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus, @NonNull TextView tvStatus, @NonNull TextView tvDesc, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvMobile, @NonNull ImageView ivMobile, @NonNull TextView tvApplyTimeTitle, @NonNull TextView tvApplyTime, @NonNull TextView tvAboutTimeTitle, @NonNull TextView tvAboutTime, @NonNull TextView tvCancelTimeTitle, @NonNull TextView tvCancelTime, @NonNull LoadingTextView tvBottomLeft, @NonNull LoadingTextView tvBottomRight) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.tvDesc = tvDesc;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvMobile = tvMobile;
    this.ivMobile = ivMobile;
    this.tvApplyTimeTitle = tvApplyTimeTitle;
    this.tvApplyTime = tvApplyTime;
    this.tvAboutTimeTitle = tvAboutTimeTitle;
    this.tvAboutTime = tvAboutTime;
    this.tvCancelTimeTitle = tvCancelTimeTitle;
    this.tvCancelTime = tvCancelTime;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomRight = tvBottomRight;
  }

  /**
   * Returns the LinearLayout root that bind cast after all lookups.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Either returns a complete binding or throws. It never returns one with some views unfound.
   */
  @NonNull
  public static FragmentChangerentStatusBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds exactly the id that came back null.
    int id;
    missingId: {
      // The inferred cast makes a view with this id that is not an ImageView throw
      // ClassCastException here, not the missing-id error.
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.iv_mobile;
      ImageView ivMobile = rootView.findViewById(id);
      if (ivMobile == null) {
        break missingId;
      }

      // Worked case: with tv_apply_time_title absent, the seven lookups before it succeed, id
      // becomes that id, the check breaks, and the message names tv_apply_time_title. Later
      // missing ids go unreported.
      id = R.id.tv_apply_time_title;
      TextView tvApplyTimeTitle = rootView.findViewById(id);
      if (tvApplyTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_about_time_title;
      TextView tvAboutTimeTitle = rootView.findViewById(id);
      if (tvAboutTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_time;
      TextView tvAboutTime = rootView.findViewById(id);
      if (tvAboutTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel_time_title;
      TextView tvCancelTimeTitle = rootView.findViewById(id);
      if (tvCancelTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel_time;
      TextView tvCancelTime = rootView.findViewById(id);
      if (tvCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_bottom_left;
      LoadingTextView tvBottomLeft = rootView.findViewById(id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      // The last check. Passing it means all fifteen child views exist under rootView.
      id = R.id.tv_bottom_right;
      LoadingTextView tvBottomRight = rootView.findViewById(id);
      if (tvBottomRight == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a non-LinearLayout root fails with
      // ClassCastException only once the children are all found.
      return new FragmentChangerentStatusBinding((LinearLayout) rootView, ivStatus, tvStatus, tvDesc, ivIcon, tvName, tvMobile, ivMobile, tvApplyTimeTitle, tvApplyTime, tvAboutTimeTitle, tvAboutTime, tvCancelTimeTitle, tvCancelTime, tvBottomLeft, tvBottomRight);
    }
    // Turns the id into its package:type/entry name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
