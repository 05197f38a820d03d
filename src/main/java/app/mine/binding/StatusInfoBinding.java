/*
 * Binds a school-status form whose RelativeLayout root holds five InfoItemTopTitleView rows and a
 * LoadingTextView under txt_submit. bind looks up all six children under a root the caller has
 * inflated, in a fixed order, and passes them to the constructor in the same order. getRoot
 * returns the root. A missing child ends binding with a NullPointerException naming its id.
 */
package app.mine.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import cn.norranix.app.mine.R;

/**
 * 学校学生状态
 */
public final class StatusInfoBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is the view given to bind, cast to
     * RelativeLayout.
     */
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvCurrStatus;

  @androidx.annotation.NonNull
  public final cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvInTime;

  @androidx.annotation.NonNull
  public final cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvMaxEducation;

  @androidx.annotation.NonNull
  public final cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvOutTime;

  @androidx.annotation.NonNull
  public final cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvSchoolName;

  @androidx.annotation.NonNull
  public final cn.norranix.coresdk.baseui.widget.LoadingTextView txtSubmit;

  /**
   * Nothing is null-checked. Five parameters share InfoItemTopTitleView, so their order must match
   * the call in bind or rows get swapped without a compile error.
   */
  public StatusInfoBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull cn.norranix.coresdk.widgets.InfoItemTopTitleView currStatus,
      @androidx.annotation.NonNull cn.norranix.coresdk.widgets.InfoItemTopTitleView inTime,
      @androidx.annotation.NonNull cn.norranix.coresdk.widgets.InfoItemTopTitleView maxEducation,
      @androidx.annotation.NonNull cn.norranix.coresdk.widgets.InfoItemTopTitleView outTime,
      @androidx.annotation.NonNull cn.norranix.coresdk.widgets.InfoItemTopTitleView schoolName,
      @androidx.annotation.NonNull cn.norranix.coresdk.baseui.widget.LoadingTextView submit) {
        this.rootView = rootView;
    this.iittvCurrStatus = currStatus;
    this.iittvInTime = inTime;
    this.iittvMaxEducation = maxEducation;
    this.iittvOutTime = outTime;
    this.iittvSchoolName = schoolName;
    this.txtSubmit = submit;
  }

  /**
   * findViewById searches the root and every descendant. A view of the wrong class under an id
   * throws ClassCastException at its typed assignment.
   */
  @androidx.annotation.NonNull
  public static StatusInfoBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup that fails jumps out with the id of the missing view
    int id;
    // Lookups stop at the first absent child. If iittv_in_time and txt_submit are both absent, the
    // second lookup breaks out and the message names iittv_in_time.
    missingId: {
      id = R.id.iittv_curr_status;
      cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvCurrStatus = rootView.findViewById(id);
      if (iittvCurrStatus == null) {
        break missingId;
      }

      id = R.id.iittv_in_time;
      cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvInTime = rootView.findViewById(id);
      if (iittvInTime == null) {
        break missingId;
      }

      id = R.id.iittv_max_education;
      cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvMaxEducation = rootView.findViewById(id);
      if (iittvMaxEducation == null) {
        break missingId;
      }

      id = R.id.iittv_out_time;
      cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvOutTime = rootView.findViewById(id);
      if (iittvOutTime == null) {
        break missingId;
      }

      id = R.id.iittv_school_name;
      cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvSchoolName = rootView.findViewById(id);
      if (iittvSchoolName == null) {
        break missingId;
      }

      // R.id.txt_submit is the same constant JobInfoBinding looks up. Any layout bound by either
      // class must carry a LoadingTextView under that id.
      id = R.id.txt_submit;
      cn.norranix.coresdk.baseui.widget.LoadingTextView txtSubmit = rootView.findViewById(id);
      if (txtSubmit == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new StatusInfoBinding((android.widget.RelativeLayout) rootView, iittvCurrStatus, iittvInTime,
          iittvMaxEducation, iittvOutTime, iittvSchoolName, txtSubmit);
    }
    // id holds the id that failed; getResourceName gives its package:type/entry form and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @androidx.annotation.NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }
}
