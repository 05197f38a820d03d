/*
 * Binds a rating screen layout rooted at a ConstraintLayout. bind searches eleven child IDs in
 * order and throws a NullPointerException naming the first one not found. If all are present, it
 * casts the root and builds the holder. The holder stores the input, list, rating widget, submit
 * button, rating text and three background views, and getRoot returns the root.
 */
package app.lease.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.common.ui.view.RatingView;
import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class RatingBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRatingView;

  @NonNull
  public final RecyclerView rvContentView;

  /**
   * Typed as RatingView, not RecyclerView; it is looked up under rv_rating and must be a
   * RatingView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RatingView rvRatingView;

  @NonNull
  public final LoadingTextView tvAddRatingView;

  @NonNull
  public final TextView tvRatingView;

  /**
   * Three plain View fields follow; their lookups accept any widget class under the matching IDs.
   */
  @NonNull
  public final View viewEvaluateBgView;

  @NonNull
  public final View viewTopBgView;

  @NonNull
  public final View viewTopBgHideView;

  /**
   * Takes eleven child views plus the root, but ivRightView, tvServiceEvaluateView and tvTitleView
   * are not stored; bind still fails if any of them is absent.
   */
  public RatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRatingView, @NonNull ImageView ivRightView,
      @NonNull RecyclerView rvContentView, @NonNull RatingView rvRatingView,
      @NonNull LoadingTextView tvAddRatingView, @NonNull TextView tvRatingView,
      @NonNull TextView tvServiceEvaluateView, @NonNull TextView tvTitleView,
      @NonNull View viewEvaluateBgView, @NonNull View viewTopBgView,
      @NonNull View viewTopBgHideView) {
    this.rootView = rootView;
    this.etRatingView = etRatingView;
    this.rvContentView = rvContentView;
    this.rvRatingView = rvRatingView;
    this.tvAddRatingView = tvAddRatingView;
    this.tvRatingView = tvRatingView;
    this.viewEvaluateBgView = viewEvaluateBgView;
    this.viewTopBgView = viewTopBgView;
    this.viewTopBgHideView = viewTopBgHideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // et_rating is checked first, so its absence is reported before any other missing view.
      id = R.id.et_rating;
      EditText etRatingView = rootView.findViewById(id);
      if (etRatingView == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRightView = rootView.findViewById(id);
      if (ivRightView == null) {
        break missingId;
      }

      // rv_content is the RecyclerView; it is distinct from rv_rating, which is looked up next.
      id = R.id.rv_content;
      RecyclerView rvContentView = rootView.findViewById(id);
      if (rvContentView == null) {
        break missingId;
      }

      id = R.id.rv_rating;
      RatingView rvRatingView = rootView.findViewById(id);
      if (rvRatingView == null) {
        break missingId;
      }

      id = R.id.tv_add_rating;
      LoadingTextView tvAddRatingView = rootView.findViewById(id);
      if (tvAddRatingView == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRatingView = rootView.findViewById(id);
      if (tvRatingView == null) {
        break missingId;
      }

      id = R.id.tv_service_evaluate;
      TextView tvServiceEvaluateView = rootView.findViewById(id);
      if (tvServiceEvaluateView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitleView = rootView.findViewById(id);
      if (tvTitleView == null) {
        break missingId;
      }

      id = R.id.view_evaluate_bg;
      View viewEvaluateBgView = rootView.findViewById(id);
      if (viewEvaluateBgView == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBgView = rootView.findViewById(id);
      if (viewTopBgView == null) {
        break missingId;
      }

      id = R.id.view_top_bg_hide;
      View viewTopBgHideView = rootView.findViewById(id);
      if (viewTopBgHideView == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups; a non-ConstraintLayout root then throws
      // ClassCastException.
      return new RatingBinding((ConstraintLayout) rootView, etRatingView, ivRightView,
          rvContentView, rvRatingView, tvAddRatingView, tvRatingView, tvServiceEvaluateView,
          tvTitleView, viewEvaluateBgView, viewTopBgView, viewTopBgHideView);
    }
    // id names the failing lookup; e.g. with view_top_bg missing, the ten earlier checks pass and
    // the message ends with view_top_bg, even if view_top_bg_hide is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
