/*
 * Binds an education-information form whose root is a ConstraintLayout. It holds five
 * InfoItemTopTitleView rows, an InfoItemView, four TextViews and a LoadingTextView. bind checks
 * eleven ids under a root the caller has inflated, in a fixed order, and passes every view found
 * to the constructor. getRoot returns the root for attaching. Any absent id ends binding with a
 * NullPointerException that names the id.
 */
package app.mine.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import cn.norranix.app.mine.R;

/**
 * 学历信息
 */
public final class EduInfoBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is the view given to bind, cast to
     * ConstraintLayout.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvEdu;

  @androidx.annotation.NonNull
  public final cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvIdcard;

  @androidx.annotation.NonNull
  public final cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvName;

  @androidx.annotation.NonNull
  public final cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvSchool;

  @androidx.annotation.NonNull
  public final cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvTime;

  @androidx.annotation.NonNull
  public final cn.norranix.coresdk.widgets.InfoItemView iivImgs;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvReviewMemo;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvRule;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvStatus;

  /**
   * Typed as the core SDK's LoadingTextView, so code using this field relies on that class rather
   * than a plain TextView.
   */
  @androidx.annotation.NonNull
  public final cn.norranix.coresdk.baseui.widget.LoadingTextView tvSubmit;

  /**
   * The constructor keeps every view except statusTitle, which is accepted but held by no field.
   */
  public EduInfoBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull cn.norranix.coresdk.widgets.InfoItemTopTitleView edu,
      @androidx.annotation.NonNull cn.norranix.coresdk.widgets.InfoItemTopTitleView idCard,
      @androidx.annotation.NonNull cn.norranix.coresdk.widgets.InfoItemTopTitleView name,
      @androidx.annotation.NonNull cn.norranix.coresdk.widgets.InfoItemTopTitleView school,
      @androidx.annotation.NonNull cn.norranix.coresdk.widgets.InfoItemTopTitleView time,
      @androidx.annotation.NonNull cn.norranix.coresdk.widgets.InfoItemView images,
      @androidx.annotation.NonNull android.widget.TextView memo, @androidx.annotation.NonNull android.widget.TextView rule,
      @androidx.annotation.NonNull android.widget.TextView status,
      @androidx.annotation.NonNull android.widget.TextView statusTitle,
      @androidx.annotation.NonNull cn.norranix.coresdk.baseui.widget.LoadingTextView submit) {
        // Arguments are stored without a null check; the NonNull annotations guide lint only, so a
        // direct caller must pass real views in this parameter order. Five parameters share the
        // InfoItemTopTitleView type, so a swap among them compiles but binds the wrong row.
        this.rootView = rootView;
    this.iittvEdu = edu;
    this.iittvIdcard = idCard;
    this.iittvName = name;
    this.iittvSchool = school;
    this.iittvTime = time;
    this.iivImgs = images;
    this.tvReviewMemo = memo;
    this.tvRule = rule;
    this.tvStatus = status;
    this.tvSubmit = submit;
  }

  /**
   * findViewById searches the root and all its descendants. A view of the wrong class under an id
   * makes the typed assignment throw ClassCastException.
   */
  @androidx.annotation.NonNull
  public static EduInfoBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup that fails jumps out with the id of the missing view
    int id;
    // Lookups go from iittv_edu to tv_submit and stop at the first gap. For example, if
    // iittv_school and tv_rule are both absent, the fourth lookup breaks out and only iittv_school
    // is reported.
    missingId: {
      id = R.id.iittv_edu;
      cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvEdu = rootView.findViewById(id);
      if (iittvEdu == null) {
        break missingId;
      }

      id = R.id.iittv_idcard;
      cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvIdcard = rootView.findViewById(id);
      if (iittvIdcard == null) {
        break missingId;
      }

      id = R.id.iittv_name;
      cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvName = rootView.findViewById(id);
      if (iittvName == null) {
        break missingId;
      }

      id = R.id.iittv_school;
      cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvSchool = rootView.findViewById(id);
      if (iittvSchool == null) {
        break missingId;
      }

      id = R.id.iittv_time;
      cn.norranix.coresdk.widgets.InfoItemTopTitleView iittvTime = rootView.findViewById(id);
      if (iittvTime == null) {
        break missingId;
      }

      id = R.id.iiv_imgs;
      cn.norranix.coresdk.widgets.InfoItemView iivImgs = rootView.findViewById(id);
      if (iivImgs == null) {
        break missingId;
      }

      id = R.id.tv_review_memo;
      android.widget.TextView tvReviewMemo = rootView.findViewById(id);
      if (tvReviewMemo == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      android.widget.TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_status;
      android.widget.TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // tv_status_title is a required child, so bind fails here when the layout lacks it, just as
      // for the ids above.
      id = R.id.tv_status_title;
      android.widget.TextView tvStatusTitle = rootView.findViewById(id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      cn.norranix.coresdk.baseui.widget.LoadingTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new EduInfoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, iittvEdu, iittvIdcard,
          iittvName, iittvSchool, iittvTime, iivImgs, tvReviewMemo, tvRule, tvStatus, tvStatusTitle,
          tvSubmit);
    }
    // id holds the id that failed; getResourceName gives its package:type/entry form and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
