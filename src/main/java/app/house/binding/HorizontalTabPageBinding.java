/*
 * Gathers eleven children of a CoordinatorLayout-rooted page into public final fields: an
 * AppBarLayout, a ConstraintLayout, a HorizontalTabView, an ImageView, a PageHelper, a
 * RecyclerView, three TextViews and two plain views. Instances come from bind. It checks every id
 * under the passed root in alphabetical id order and builds the binding in a single constructor
 * call, so a caller never receives a partly filled instance. A missing child aborts the whole bind
 * with a NullPointerException that names it.
 */
package app.house.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.baseui.widget.HorizontalTabView;
import cn.norranix.coresdk.baseui.widget.PageHelper;

import com.google.android.material.appbar.AppBarLayout;

public final class HorizontalTabPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final HorizontalTabView htvTab;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final PageHelper pageHelper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewToolbarBottomShadow;

  @NonNull
  public final View viewTopTabHide;

  public HorizontalTabPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clTop,
      @NonNull HorizontalTabView htvTab, @NonNull ImageView ivImg,
      @NonNull PageHelper pageHelper, @NonNull RecyclerView recyclerView, @NonNull TextView tvDesc,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View viewToolbarBottomShadow,
      @NonNull View viewTopTabHide) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clTop = clTop;
    this.htvTab = htvTab;
    this.ivImg = ivImg;
    this.pageHelper = pageHelper;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewToolbarBottomShadow = viewToolbarBottomShadow;
    this.viewTopTabHide = viewTopTabHide;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalTabPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Eleven lookups run in a fixed order, and the first null breaks to the throw below. If
    // ph_content and tv_title are both missing, only ph_content is reported and the later lookups
    // are skipped.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = (ConstraintLayout) rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.htv_tab;
      HorizontalTabView htvTab = (HorizontalTabView) rootView.findViewById(id);
      if (htvTab == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ph_content;
      PageHelper pageHelper = (PageHelper) rootView.findViewById(id);
      if (pageHelper == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last two children are fetched as plain View with no cast, so their widget type in the
      // layout can change without touching this class.
      id = R.id.view_toolbar_bottom_shadow;
      View viewToolbarBottomShadow = rootView.findViewById(id);
      if (viewToolbarBottomShadow == null) {
        break missingId;
      }

      id = R.id.view_top_tab_hide;
      View viewTopTabHide = rootView.findViewById(id);
      if (viewTopTabHide == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after every child was found. A root of
      // another type throws ClassCastException at this point instead of the missing-view error.
      return new HorizontalTabPageBinding((CoordinatorLayout) rootView, appBar, clTop, htvTab,
          ivImg, pageHelper, recyclerView, tvDesc, tvSubTitle, tvTitle, viewToolbarBottomShadow,
          viewTopTabHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
