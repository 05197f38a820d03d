/*
 * Collects the children of a screen whose root is a NestedScrollView and exposes them as public
 * final fields: a DashboardView, a View under the id line, a LinearLayout and seven TextViews.
 * bind checks eleven ids under a root the caller has inflated, in a fixed order, and hands the
 * results to the constructor in matching order. getRoot returns the root. Any absent id stops
 * binding with a NullPointerException naming it.
 */
package app.mine.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;

import cn.norranix.app.mine.R;

public final class DashboardBinding implements ViewBinding {
    /**
     * Because this is typed NestedScrollView, both getRoot and the cast in bind depend on the
     * layout's outermost element being that class or a subclass.
     */
    @androidx.annotation.NonNull
    private final androidx.core.widget.NestedScrollView rootView;

  @androidx.annotation.NonNull
  public final cn.norranix.app.mine.ui.view.DashboardView dashboardView;

  @androidx.annotation.NonNull
  public final android.view.View line;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llXinyong;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvEdu;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvJob;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvShiming;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvSubTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvXinyongDetail;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvZhima;

  /**
   * Parameter order must match the argument order in bind. Seven parameters are TextViews, so a
   * swap still compiles but attaches the wrong widget to a field, and no argument is checked for
   * null.
   */
  public DashboardBinding(@androidx.annotation.NonNull androidx.core.widget.NestedScrollView rootView,
      @androidx.annotation.NonNull cn.norranix.app.mine.ui.view.DashboardView dashboard,
      @androidx.annotation.NonNull android.view.View line,
      @androidx.annotation.NonNull android.widget.LinearLayout xinyong,
      @androidx.annotation.NonNull cn.norranix.coresdk.baseui.widget.MultipleStatusView msl,
      @androidx.annotation.NonNull android.widget.TextView edu,
      @androidx.annotation.NonNull android.widget.TextView job,
      @androidx.annotation.NonNull android.widget.TextView realName,
      @androidx.annotation.NonNull android.widget.TextView subTitle,
      @androidx.annotation.NonNull android.widget.TextView title,
      @androidx.annotation.NonNull android.widget.TextView xinyongDetail,
      @androidx.annotation.NonNull android.widget.TextView zhima) {
        this.rootView = rootView;
    this.dashboardView = dashboard;
    this.line = line;
    this.llXinyong = xinyong;
    this.tvEdu = edu;
    this.tvJob = job;
    this.tvShiming = realName;
    this.tvSubTitle = subTitle;
    this.tvTitle = title;
    this.tvXinyongDetail = xinyongDetail;
    this.tvZhima = zhima;
  }

  /**
   * findViewById searches the root and every descendant. A view whose class differs from the
   * declared local type makes that assignment throw ClassCastException.
   */
  @androidx.annotation.NonNull
  public static DashboardBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup that fails jumps out with the id of the missing view
    int id;
    // Order decides which id is reported. If line and tv_job are both absent, the second lookup
    // breaks out and the message names line, never tv_job.
    missingId: {
      id = R.id.dashboard_view;
      cn.norranix.app.mine.ui.view.DashboardView dashboardView = rootView.findViewById(id);
      if (dashboardView == null) {
        break missingId;
      }

      // line is looked up as a plain View, so any widget class carrying that id satisfies it.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_xinyong;
      LinearLayout llXinyong = rootView.findViewById(id);
      if (llXinyong == null) {
        break missingId;
      }

      // The MultipleStatusView under msl_dashboard is a required child; its absence aborts binding
      // here like any other.
      id = R.id.msl_dashboard;
      cn.norranix.coresdk.baseui.widget.MultipleStatusView mslDashboard = rootView.findViewById(id);
      if (mslDashboard == null) {
        break missingId;
      }

      id = R.id.tv_edu;
      android.widget.TextView tvEdu = rootView.findViewById(id);
      if (tvEdu == null) {
        break missingId;
      }

      id = R.id.tv_job;
      android.widget.TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_shiming;
      android.widget.TextView tvShiming = rootView.findViewById(id);
      if (tvShiming == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      android.widget.TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xinyong_detail;
      android.widget.TextView tvXinyongDetail = rootView.findViewById(id);
      if (tvXinyongDetail == null) {
        break missingId;
      }

      id = R.id.tv_zhima;
      android.widget.TextView tvZhima = rootView.findViewById(id);
      if (tvZhima == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new DashboardBinding((androidx.core.widget.NestedScrollView) rootView, dashboardView, line,
          llXinyong, mslDashboard, tvEdu, tvJob, tvShiming, tvSubTitle, tvTitle, tvXinyongDetail,
          tvZhima);
    }
    // id holds the id that failed. getResourceName renders it as package:type/entry for the
    // message, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @androidx.annotation.NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }
}
