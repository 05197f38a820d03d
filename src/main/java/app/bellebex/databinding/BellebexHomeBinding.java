/*
 * Finds fifteen required child views by id inside a layout whose root is a ConstraintLayout, and
 * keeps twelve of them in public final fields beside the root. The static bind method is the only
 * place that searches the view tree. It looks up each id in a fixed order and builds the binding
 * when every one is found; otherwise it stops at the first absent view and throws. Callers then
 * read the fields directly and get the root from getRoot, so no later findViewById calls are
 * needed.
 */
package app.bellebex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.norranix.app.common.ui.view.IndicatorView;
import cn.norranix.app.bellebex.R;

public final class BellebexHomeBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The same View object given to bind, cast to ConstraintLayout; it is kept private and reached
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupBanner;

  @NonNull
  public final Group groupWelfare;

  @NonNull
  public final IndicatorView iBanner;

  @NonNull
  public final NestedScrollView nsvRoot;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final RecyclerView rvMall;

  @NonNull
  public final RecyclerView rvWelfare;

  @NonNull
  public final TextView tvActivitySeemore;

  @NonNull
  public final TextView tvMallSeemore;

  @NonNull
  public final TextView tvWelfareSeemore;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final ViewPager2 vpBanner;

  /**
   * Does no lookups or checks of its own, so the non-null rules depend on the caller. bind always
   * passes views it has already found. The three title views are accepted here, but no field keeps
   * them, so callers reach them only by searching from the root.
   */
  public BellebexHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupBanner,
                                                                                              @NonNull Group groupWelfare,
                                                                                              @NonNull IndicatorView iBanner,
                                                                                              @NonNull NestedScrollView nsvRoot,
                                                                                              @NonNull RecyclerView rvActivity,
                                                                                              @NonNull RecyclerView rvMall,
                                                                                              @NonNull RecyclerView rvWelfare,
                                                                                              @NonNull TextView tvActivitySeemore,
                                                                                              @NonNull TextView tvActivityTitle,
                                                                                              @NonNull TextView tvMallSeemore,
                                                                                              @NonNull TextView tvMallTitle,
                                                                                              @NonNull TextView tvWelfareSeemore,
                                                                                              @NonNull TextView tvWelfareTitle,
                                                                                              @NonNull View viewShadow,
                                                                                              @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.groupBanner = groupBanner;
    this.groupWelfare = groupWelfare;
    this.iBanner = iBanner;
    this.nsvRoot = nsvRoot;
    this.rvActivity = rvActivity;
    this.rvMall = rvMall;
    this.rvWelfare = rvWelfare;
    this.tvActivitySeemore = tvActivitySeemore;
    this.tvMallSeemore = tvMallSeemore;
    this.tvWelfareSeemore = tvWelfareSeemore;
    this.viewShadow = viewShadow;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Runs all fifteen lookups against the given view and its descendants before any object is
   * built, so a returned binding never holds a null field. On a layout missing any of the ids,
   * nothing is constructed and a NullPointerException is thrown instead.
   */
  @NonNull
  public static BellebexHomeBinding bind(@NonNull View view) {
    // Always holds the id of the most recent lookup, so after a break it names exactly the view
    // that was not found.
    int id;
    // Each failed check leaves this labeled block with break, skipping the return and falling
    // through to the exception. For example, if group_banner exists but group_welfare does not,
    // the block exits with id equal to R.id.group_welfare and the later lookups never run.
    missingId: {
      id = R.id.group_banner;
      Group groupBanner = view.findViewById(id);
      if (groupBanner == null) {
        break missingId;
      }

      id = R.id.group_welfare;
      Group groupWelfare = view.findViewById(id);
      if (groupWelfare == null) {
        break missingId;
      }

      id = R.id.i_banner;
      IndicatorView iBanner = view.findViewById(id);
      if (iBanner == null) {
        break missingId;
      }

      id = R.id.nsv_root;
      NestedScrollView nsvRoot = view.findViewById(id);
      if (nsvRoot == null) {
        break missingId;
      }

      id = R.id.rv_activity;
      RecyclerView rvActivity = view.findViewById(id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.rv_mall;
      RecyclerView rvMall = view.findViewById(id);
      if (rvMall == null) {
        break missingId;
      }

      id = R.id.rv_welfare;
      RecyclerView rvWelfare = view.findViewById(id);
      if (rvWelfare == null) {
        break missingId;
      }

      id = R.id.tv_activity_seemore;
      TextView tvActivitySeemore = view.findViewById(id);
      if (tvActivitySeemore == null) {
        break missingId;
      }

      // Title views must exist for bind to succeed even though only the constructor sees them, so
      // a layout without them fails here.
      id = R.id.tv_activity_title;
      TextView tvActivityTitle = view.findViewById(id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_mall_seemore;
      TextView tvMallSeemore = view.findViewById(id);
      if (tvMallSeemore == null) {
        break missingId;
      }

      id = R.id.tv_mall_title;
      TextView tvMallTitle = view.findViewById(id);
      if (tvMallTitle == null) {
        break missingId;
      }

      id = R.id.tv_welfare_seemore;
      TextView tvWelfareSeemore = view.findViewById(id);
      if (tvWelfareSeemore == null) {
        break missingId;
      }

      id = R.id.tv_welfare_title;
      TextView tvWelfareTitle = view.findViewById(id);
      if (tvWelfareTitle == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = view.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager2 vpBanner = view.findViewById(id);
      if (vpBanner == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded; a root of another type then
      // throws ClassCastException rather than the missing-view error.
      return new BellebexHomeBinding((ConstraintLayout) view, groupBanner, groupWelfare, iBanner,
          nsvRoot, rvActivity, rvMall, rvWelfare, tvActivitySeemore, tvActivityTitle,
          tvMallSeemore, tvMallTitle, tvWelfareSeemore, tvWelfareTitle, viewShadow, vpBanner);
    }
    // Reached only through a break. getResourceName turns the numeric id into the full resource
    // name of the absent view, which makes the message name the view, e.g. the group_welfare entry
    // in the case above.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
