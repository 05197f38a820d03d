/*
 * Binds a large layout rooted in a ConstraintLayout and exposes its banner pager and indicator,
 * its status and scroll containers, lists, tappable tiles with their icons, and text labels as
 * public final fields. bind queries the root's whole subtree for 55 ids, one after another, and
 * keeps each hit in a local. Only when the last lookup succeeds are all the locals handed to the
 * constructor. The first null lookup jumps past construction to a NullPointerException naming that
 * id, so the lookup order decides which id is reported when several are missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.norranix.app.common.R;
import cn.norranix.app.common.ui.view.IndicatorView;
import cn.norranix.coresdk.baseui.widget.MultipleStatusView;

public final class ServiceHomeBinding implements ViewBinding {
  /**
   * Public here, so callers can reach the root directly as well as through getRoot; both give the
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * These tile fields and clickService are typed FrameLayout, while clickSearch and the clicker
   * fields are plain View, so only the latter accept any view class from the layout.
   */
  @NonNull
  public final FrameLayout clickClear;

  @NonNull
  public final FrameLayout clickDevice;

  @NonNull
  public final FrameLayout clickFix;

  @NonNull
  public final FrameLayout clickKeeper;

  @NonNull
  public final FrameLayout clickMore;

  @NonNull
  public final View clickSearch;

  @NonNull
  public final FrameLayout clickService;

  @NonNull
  public final View clickerCommuting;

  @NonNull
  public final View clickerEntirety;

  @NonNull
  public final View clickerFlat;

  @NonNull
  public final View clickerOwn;

  @NonNull
  public final IndicatorView iBanner;

  /**
   * Icons are typed ImageView, so subclasses such as ImageButton under these ids also bind.
   */
  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivCommuting;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivEntirety;

  @NonNull
  public final ImageView ivFix;

  @NonNull
  public final ImageView ivFlat;

  @NonNull
  public final ImageView ivKeeper;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOwn;

  @NonNull
  public final ImageView ivService;

  /**
   * Typed as the project's MultipleStatusView; a different class under msv_content makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final MultipleStatusView msvContent;

  @NonNull
  public final NestedScrollView nsvRoot;

  @NonNull
  public final RecyclerView rvEntiretyShare;

  @NonNull
  public final RecyclerView rvFeature;

  @NonNull
  public final RecyclerView rvFlatShare;

  @NonNull
  public final RecyclerView rvBellebex;

  @NonNull
  public final RecyclerView rvStory;

  @NonNull
  public final TextView tvEntiretySeemore;

  @NonNull
  public final TextView tvFlatSeemore;

  @NonNull
  public final TextView tvBellebexSeemore;

  @NonNull
  public final TextView tvMonthInfo;

  @NonNull
  public final TextView tvStorySeemore;

  @NonNull
  public final View viewShadow;

  /**
   * vpBanner and iBanner are looked up independently, and nothing in this binding connects the
   * pager to the indicator.
   */
  @NonNull
  public final ViewPager2 vpBanner;

  public ServiceHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout clickClear,
      @NonNull FrameLayout clickDevice, @NonNull FrameLayout clickFix,
      @NonNull FrameLayout clickKeeper, @NonNull FrameLayout clickMore,
      @NonNull View clickSearch, @NonNull FrameLayout clickService,
      @NonNull View clickerCommuting, @NonNull View clickerEntirety, @NonNull View clickerFlat,
      @NonNull View clickerOwn, @NonNull IndicatorView iBanner, @NonNull ImageView ivClear,
      @NonNull ImageView ivCommuting, @NonNull ImageView ivDevice, @NonNull ImageView ivEntirety,
      @NonNull ImageView ivFix, @NonNull ImageView ivFlat, @NonNull ImageView ivKeeper,
      @NonNull ImageView ivMap, @NonNull ImageView ivNorranixBottomLogo, @NonNull ImageView ivMore,
      @NonNull ImageView ivOwn, @NonNull ImageView ivSerach, @NonNull ImageView ivService,
      @NonNull MultipleStatusView msvContent, @NonNull NestedScrollView nsvRoot,
      @NonNull RecyclerView rvEntiretyShare, @NonNull RecyclerView rvFeature,
      @NonNull RecyclerView rvFlatShare, @NonNull RecyclerView rvBellebex,
      @NonNull RecyclerView rvStory, @NonNull TextView tvClear, @NonNull TextView tvCommuting,
      @NonNull TextView tvDevice, @NonNull TextView tvEntirety,
      @NonNull TextView tvEntiretySeemore, @NonNull TextView tvEntiretyTitle,
      @NonNull TextView tvFix, @NonNull TextView tvFlat, @NonNull TextView tvFlatSeemore,
      @NonNull TextView tvFlatTitle, @NonNull TextView tvKeeper,
      @NonNull TextView tvBellebexSeemore, @NonNull TextView tvBellebexTitle,
      @NonNull TextView tvNorranixService, @NonNull TextView tvMonthInfo, @NonNull TextView tvMore,
      @NonNull TextView tvOwn, @NonNull TextView tvSearch, @NonNull TextView tvService,
      @NonNull TextView tvStorySeemore, @NonNull TextView tvStoryTitle,
      @NonNull View viewShadow, @NonNull ViewPager2 vpBanner) {
    // Each field is final and set once here, so a binding keeps referring to the views it was
    // built with.
    this.rootView = rootView;
    this.clickClear = clickClear;
    this.clickDevice = clickDevice;
    this.clickFix = clickFix;
    this.clickKeeper = clickKeeper;
    this.clickMore = clickMore;
    this.clickSearch = clickSearch;
    this.clickService = clickService;
    this.clickerCommuting = clickerCommuting;
    this.clickerEntirety = clickerEntirety;
    this.clickerFlat = clickerFlat;
    this.clickerOwn = clickerOwn;
    this.iBanner = iBanner;
    this.ivClear = ivClear;
    this.ivCommuting = ivCommuting;
    this.ivDevice = ivDevice;
    this.ivEntirety = ivEntirety;
    this.ivFix = ivFix;
    this.ivFlat = ivFlat;
    this.ivKeeper = ivKeeper;
    this.ivMap = ivMap;
    this.ivMore = ivMore;
    this.ivOwn = ivOwn;
    this.ivService = ivService;
    this.msvContent = msvContent;
    this.nsvRoot = nsvRoot;
    this.rvEntiretyShare = rvEntiretyShare;
    this.rvFeature = rvFeature;
    this.rvFlatShare = rvFlatShare;
    this.rvBellebex = rvBellebex;
    this.rvStory = rvStory;
    this.tvEntiretySeemore = tvEntiretySeemore;
    this.tvFlatSeemore = tvFlatSeemore;
    this.tvBellebexSeemore = tvBellebexSeemore;
    this.tvMonthInfo = tvMonthInfo;
    this.tvStorySeemore = tvStorySeemore;
    this.viewShadow = viewShadow;
    this.vpBanner = vpBanner;
  }

  /**
   * Returns the ConstraintLayout given at construction; through bind, that is bind's own argument
   * after the cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The argument must be the layout's root ConstraintLayout, not one of its children: every id has
   * to lie in its subtree, and the final cast needs that class or a subclass.
   */
  @NonNull
  public static ServiceHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // The generic findViewById result is cast to FrameLayout on assignment; a view of another
      // class under click_clear throws ClassCastException here rather than jumping to the
      // missing-view exception.
      id = R.id.click_clear;
      FrameLayout clickClear = rootView.findViewById(id);
      if (clickClear == null) {
        break missingId;
      }

      id = R.id.click_device;
      FrameLayout clickDevice = rootView.findViewById(id);
      if (clickDevice == null) {
        break missingId;
      }

      id = R.id.click_fix;
      FrameLayout clickFix = rootView.findViewById(id);
      if (clickFix == null) {
        break missingId;
      }

      id = R.id.click_keeper;
      FrameLayout clickKeeper = rootView.findViewById(id);
      if (clickKeeper == null) {
        break missingId;
      }

      id = R.id.click_more;
      FrameLayout clickMore = rootView.findViewById(id);
      if (clickMore == null) {
        break missingId;
      }

      // Declared as View, so any widget class is accepted under click_search and only absence can
      // fail this step.
      id = R.id.click_search;
      View clickSearch = rootView.findViewById(id);
      if (clickSearch == null) {
        break missingId;
      }

      id = R.id.click_service;
      FrameLayout clickService = rootView.findViewById(id);
      if (clickService == null) {
        break missingId;
      }

      // The four clicker ids likewise accept any View subclass, so only their absence can fail
      // these lookups.
      id = R.id.clicker_commuting;
      View clickerCommuting = rootView.findViewById(id);
      if (clickerCommuting == null) {
        break missingId;
      }

      id = R.id.clicker_entirety;
      View clickerEntirety = rootView.findViewById(id);
      if (clickerEntirety == null) {
        break missingId;
      }

      id = R.id.clicker_flat;
      View clickerFlat = rootView.findViewById(id);
      if (clickerFlat == null) {
        break missingId;
      }

      id = R.id.clicker_own;
      View clickerOwn = rootView.findViewById(id);
      if (clickerOwn == null) {
        break missingId;
      }

      // A view under i_banner that is not an IndicatorView fails here with ClassCastException,
      // before any later id is checked.
      id = R.id.i_banner;
      IndicatorView iBanner = rootView.findViewById(id);
      if (iBanner == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_commuting;
      ImageView ivCommuting = rootView.findViewById(id);
      if (ivCommuting == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_entirety;
      ImageView ivEntirety = rootView.findViewById(id);
      if (ivEntirety == null) {
        break missingId;
      }

      id = R.id.iv_fix;
      ImageView ivFix = rootView.findViewById(id);
      if (ivFix == null) {
        break missingId;
      }

      id = R.id.iv_flat;
      ImageView ivFlat = rootView.findViewById(id);
      if (ivFlat == null) {
        break missingId;
      }

      id = R.id.iv_keeper;
      ImageView ivKeeper = rootView.findViewById(id);
      if (ivKeeper == null) {
        break missingId;
      }

      // If an id appears more than once under the root, findViewById returns a single match, so
      // only one of the duplicates is bound.
      id = R.id.iv_map;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_norranix_bottom_logo;
      ImageView ivNorranixBottomLogo = rootView.findViewById(id);
      if (ivNorranixBottomLogo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_own;
      ImageView ivOwn = rootView.findViewById(id);
      if (ivOwn == null) {
        break missingId;
      }

      id = R.id.iv_serach;
      ImageView ivSerach = rootView.findViewById(id);
      if (ivSerach == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = rootView.findViewById(id);
      if (ivService == null) {
        break missingId;
      }

      // Container views are searched from the root like every other id, so views nested inside
      // them are still found by later lookups in the same pass.
      id = R.id.msv_content;
      MultipleStatusView msvContent = rootView.findViewById(id);
      if (msvContent == null) {
        break missingId;
      }

      // This is the androidx NestedScrollView; a platform ScrollView under nsv_root is not a
      // subclass and fails the cast.
      id = R.id.nsv_root;
      NestedScrollView nsvRoot = rootView.findViewById(id);
      if (nsvRoot == null) {
        break missingId;
      }

      // The five RecyclerViews are found from here on; bind attaches no adapter, and a
      // RecyclerView without one lays out no items.
      id = R.id.rv_entirety_share;
      RecyclerView rvEntiretyShare = rootView.findViewById(id);
      if (rvEntiretyShare == null) {
        break missingId;
      }

      id = R.id.rv_feature;
      RecyclerView rvFeature = rootView.findViewById(id);
      if (rvFeature == null) {
        break missingId;
      }

      id = R.id.rv_flat_share;
      RecyclerView rvFlatShare = rootView.findViewById(id);
      if (rvFlatShare == null) {
        break missingId;
      }

      id = R.id.rv_bellebex;
      RecyclerView rvBellebex = rootView.findViewById(id);
      if (rvBellebex == null) {
        break missingId;
      }

      id = R.id.rv_story;
      RecyclerView rvStory = rootView.findViewById(id);
      if (rvStory == null) {
        break missingId;
      }

      // Text lookups fail with ClassCastException when the id names a non-TextView; subclasses
      // such as Button or EditText pass, since they extend TextView.
      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_commuting;
      TextView tvCommuting = rootView.findViewById(id);
      if (tvCommuting == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_entirety;
      TextView tvEntirety = rootView.findViewById(id);
      if (tvEntirety == null) {
        break missingId;
      }

      id = R.id.tv_entirety_seemore;
      TextView tvEntiretySeemore = rootView.findViewById(id);
      if (tvEntiretySeemore == null) {
        break missingId;
      }

      id = R.id.tv_entirety_title;
      TextView tvEntiretyTitle = rootView.findViewById(id);
      if (tvEntiretyTitle == null) {
        break missingId;
      }

      id = R.id.tv_fix;
      TextView tvFix = rootView.findViewById(id);
      if (tvFix == null) {
        break missingId;
      }

      id = R.id.tv_flat;
      TextView tvFlat = rootView.findViewById(id);
      if (tvFlat == null) {
        break missingId;
      }

      id = R.id.tv_flat_seemore;
      TextView tvFlatSeemore = rootView.findViewById(id);
      if (tvFlatSeemore == null) {
        break missingId;
      }

      id = R.id.tv_flat_title;
      TextView tvFlatTitle = rootView.findViewById(id);
      if (tvFlatTitle == null) {
        break missingId;
      }

      id = R.id.tv_keeper;
      TextView tvKeeper = rootView.findViewById(id);
      if (tvKeeper == null) {
        break missingId;
      }

      id = R.id.tv_bellebex_seemore;
      TextView tvBellebexSeemore = rootView.findViewById(id);
      if (tvBellebexSeemore == null) {
        break missingId;
      }

      id = R.id.tv_bellebex_title;
      TextView tvBellebexTitle = rootView.findViewById(id);
      if (tvBellebexTitle == null) {
        break missingId;
      }

      id = R.id.tv_norranix_service;
      TextView tvNorranixService = rootView.findViewById(id);
      if (tvNorranixService == null) {
        break missingId;
      }

      id = R.id.tv_month_info;
      TextView tvMonthInfo = rootView.findViewById(id);
      if (tvMonthInfo == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_own;
      TextView tvOwn = rootView.findViewById(id);
      if (tvOwn == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_story_seemore;
      TextView tvStorySeemore = rootView.findViewById(id);
      if (tvStorySeemore == null) {
        break missingId;
      }

      id = R.id.tv_story_title;
      TextView tvStoryTitle = rootView.findViewById(id);
      if (tvStoryTitle == null) {
        break missingId;
      }

      // view_shadow is typed as plain View, so any class matches. It is the second-to-last id, so
      // its absence is reported only when every earlier id exists.
      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // This is the last lookup. Passing it is the only way to reach construction, because every
      // failing step breaks out of the labeled block.
      id = R.id.vp_banner;
      ViewPager2 vpBanner = rootView.findViewById(id);
      if (vpBanner == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly, since same-typed
      // neighbours can be swapped without a compile error. The cast to ConstraintLayout comes
      // after all 55 lookups, so a wrong root class shows up only once every id has been found.
      return new ServiceHomeBinding((ConstraintLayout) rootView, clickClear, clickDevice, clickFix,
          clickKeeper, clickMore, clickSearch, clickService, clickerCommuting, clickerEntirety,
          clickerFlat, clickerOwn, iBanner, ivClear, ivCommuting, ivDevice, ivEntirety, ivFix,
          ivFlat, ivKeeper, ivMap, ivNorranixBottomLogo, ivMore, ivOwn, ivSerach, ivService, msvContent,
          nsvRoot, rvEntiretyShare, rvFeature, rvFlatShare, rvBellebex, rvStory, tvClear, tvCommuting,
          tvDevice, tvEntirety, tvEntiretySeemore, tvEntiretyTitle, tvFix, tvFlat, tvFlatSeemore,
          tvFlatTitle, tvKeeper, tvBellebexSeemore, tvBellebexTitle, tvNorranixService, tvMonthInfo,
          tvMore, tvOwn, tvSearch, tvService, tvStorySeemore, tvStoryTitle, viewShadow, vpBanner);
    }
    // Control arrives only through a break, with id still set to the failing lookup. For example,
    // if click_clear through click_service exist but clicker_commuting is missing, id is
    // R.id.clicker_commuting and the name has the form package:id/clicker_commuting.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands out a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
