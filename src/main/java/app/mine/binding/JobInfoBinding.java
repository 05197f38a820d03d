/*
 * Binds a job-information form whose RelativeLayout root holds five InfoItemTopTitleView rows and
 * a LoadingTextView under txt_submit. bind looks up all six children under a root the caller has
 * inflated, in a fixed order, and hands them to the constructor in the same order. getRoot returns
 * that root. A missing child ends binding with a NullPointerException that names its id.
 */
package app.mine.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import cn.norranix.app.mine.R;

/**
 * 工作信息
 */
public final class JobInfoBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is the view given to bind, cast to
     * RelativeLayout.
     */
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvCompanyName;

  @androidx.annotation.NonNull
  public final cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvJobInTime;

  @androidx.annotation.NonNull
  public final cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvJobName;

  @androidx.annotation.NonNull
  public final cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvJobSalary;

  @androidx.annotation.NonNull
  public final cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvJobType;

  @androidx.annotation.NonNull
  public final cn.norranix.coresdk.baseui.widget.LoadingTextView txtSubmit;

  /**
   * The root must be a RelativeLayout.
   */
  public JobInfoBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull cn.norranix.coresdk.widgets.InfoItemTopTitleView companyName,
      @androidx.annotation.NonNull cn.norranix.coresdk.widgets.InfoItemTopTitleView jobInTime,
      @androidx.annotation.NonNull cn.norranix.coresdk.widgets.InfoItemTopTitleView jobName,
      @androidx.annotation.NonNull cn.norranix.coresdk.widgets.InfoItemTopTitleView jobSalary,
      @androidx.annotation.NonNull cn.norranix.coresdk.widgets.InfoItemTopTitleView jobType,
      @androidx.annotation.NonNull cn.norranix.coresdk.baseui.widget.LoadingTextView submit) {
        // Nothing is null-checked here. Five parameters share InfoItemTopTitleView, so their order
        // must match the call in bind or rows get swapped without a compile error.
        this.rootView = rootView;
    this.iittvCompanyName = companyName;
    this.iittvJobInTime = jobInTime;
    this.iittvJobName = jobName;
    this.iittvJobSalary = jobSalary;
    this.iittvJobType = jobType;
    this.txtSubmit = submit;
  }

  /**
   * findViewById searches the root and every descendant. A view of the wrong class under an id
   * throws ClassCastException at its typed assignment.
   */
  @androidx.annotation.NonNull
  public static JobInfoBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup that fails jumps out with the id of the missing view
    int id;
    // Lookups stop at the first absent child. If iittv_job_name and txt_submit are both absent,
    // the third lookup breaks out and the message names iittv_job_name.
    missingId: {
      id = R.id.iittv_company_name;
      cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvCompanyName = rootView.findViewById(id);
      if (iittvCompanyName == null) {
        break missingId;
      }

      id = R.id.iittv_job_in_time;
      cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvJobInTime = rootView.findViewById(id);
      if (iittvJobInTime == null) {
        break missingId;
      }

      id = R.id.iittv_job_name;
      cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvJobName = rootView.findViewById(id);
      if (iittvJobName == null) {
        break missingId;
      }

      id = R.id.iittv_job_salary;
      cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvJobSalary = rootView.findViewById(id);
      if (iittvJobSalary == null) {
        break missingId;
      }

      id = R.id.iittv_job_type;
      cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvJobType = rootView.findViewById(id);
      if (iittvJobType == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      cn.norranix.coresdk.baseui.widget.LoadingTextView txtSubmit = rootView.findViewById(id);
      if (txtSubmit == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a RelativeLayout, so the root
      // rule is enforced on this path at run time.
      return new JobInfoBinding((android.widget.RelativeLayout) rootView, iittvCompanyName, iittvJobInTime,
          iittvJobName, iittvJobSalary, iittvJobType, txtSubmit);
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
