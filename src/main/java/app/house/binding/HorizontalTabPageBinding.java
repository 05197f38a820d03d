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

/**
 * Binding for a CoordinatorLayout page with an app bar, a tab strip and a paged list. ph_content
 * and rv_content are the same ids DeletableListBinding uses, each resolved inside its own root.
 */
public final class HorizontalTabPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final HorizontalTabView tabView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PageHelper pageHelper;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final View topTabHide;

  /**
   * Three TextView and two View parameters sit side by side. Swapping any pair in a call compiles
   * and binds the wrong view.
   */
  public HorizontalTabPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout topLayout,
      @NonNull HorizontalTabView tabView, @NonNull ImageView imageView,
      @NonNull PageHelper pageHelper, @NonNull RecyclerView contentList, @NonNull TextView descText,
      @NonNull TextView subTitleText, @NonNull TextView titleText, @NonNull View toolbarShadow,
      @NonNull View topTabHide) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.topLayout = topLayout;
    this.tabView = tabView;
    this.imageView = imageView;
    this.pageHelper = pageHelper;
    this.contentList = contentList;
    this.descText = descText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.toolbarShadow = toolbarShadow;
    this.topTabHide = topTabHide;
  }

  /**
   * Eleven lookups run in field order. The first null stops bind, and that view alone is named in
   * the exception.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalTabPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      // If the view under this id is not an AppBarLayout, the cast throws ClassCastException
      // instead of reaching the null check.
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout topLayout = (ConstraintLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.htv_tab;
      HorizontalTabView tabView = (HorizontalTabView) rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ph_content;
      PageHelper pageHelper = (PageHelper) rootView.findViewById(id);
      if (pageHelper == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentList = (RecyclerView) rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = (TextView) rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitleText = (TextView) rootView.findViewById(id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // These two lookups are plain View and are not cast, so the ids may sit on any view type.
      id = R.id.view_toolbar_bottom_shadow;
      View toolbarShadow = rootView.findViewById(id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.view_top_tab_hide;
      View topTabHide = rootView.findViewById(id);
      if (topTabHide == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a CoordinatorLayout.
      return new HorizontalTabPageBinding((CoordinatorLayout) rootView, appBar, topLayout, tabView,
          imageView, pageHelper, contentList, descText, subTitleText, titleText, toolbarShadow,
          topTabHide);
    }
    // id holds the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
