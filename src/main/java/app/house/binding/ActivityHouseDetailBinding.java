/*
 * Resolves the house detail screen's views once and exposes them as typed public fields. bind
 * walks a fixed sequence of ids under the given root, checks each result for null and casts it to
 * its expected class, then passes everything to the constructor, which copies the views into final
 * fields. A miss at any step skips the remaining lookups and ends in an exception that carries the
 * resource name of that id. Nothing changes after construction, and getRoot returns the root that
 * bind was given. bind inflates nothing, so the tree it receives must already contain every id it
 * checks.
 */
package app.house.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.baseui.widget.HorizontalTabView;
import cn.norranix.coresdk.baseui.widget.MultipleStatusView;
import cn.norranix.coresdk.widget.ToolBar;

import com.baidu.mapapi.map.TextureMapView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds typed references to the views of the house detail layout, all found once by bind. Every
 * stored field is final and non-null, so code holding a binding needs no null checks. If a layout
 * edit drops or renames one of these ids, bind throws instead of leaving a field empty.
 */
public final class ActivityHouseDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout. getRoot returns it with that narrower type rather
   * than plain View, so callers can use CoordinatorLayout methods without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * These fields are assigned once in the constructor and never reassigned. A binding keeps these
   * views reachable, and through their parent links the tree around them, for as long as the
   * binding itself is referenced.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Holds the view found under cl_top in the bound tree. Properties set through this field
   * therefore apply to the view on screen.
   */
  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Typed as the HorizontalTabView class from the baseui widget package. Only that class or a
   * subclass of it under ctl_img_tabs gets past the cast in bind.
   */
  @NonNull
  public final HorizontalTabView ctlImgTabs;

  /**
   * In ConstraintLayout, setting a Group's visibility applies it to every view the Group
   * references. One call therefore shows or hides a whole section.
   */
  @NonNull
  public final Group groupCommunityAround;

  @NonNull
  public final Group groupHouseInfo;

  @NonNull
  public final Group groupPublicConfig;

  @NonNull
  public final Group groupRoomConfig;

  @NonNull
  public final Group groupServiceGuarantee;

  @NonNull
  public final Group groupServices;

  @NonNull
  public final Group groupSupportingConfig;

  @NonNull
  public final ImageView ivKeeperCall;

  /**
   * Declared among the image fields, but its id is one of the last three that bind looks up. It is
   * also one of the last three constructor parameters, so field order here does not follow
   * parameter order.
   */
  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivColl;

  @NonNull
  public final ImageView ivKeeperChat;

  /**
   * Declared among the image fields, yet it is a TextView. Its id, tv_community, is the very last
   * lookup in bind.
   */
  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final ImageView ivKeeperAvatar;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivServices;

  /**
   * Typed as plain View, so code using this field gets only View methods unless it casts.
   */
  @NonNull
  public final View lineAroundSupporting;

  @NonNull
  public final View lineCommunityAround;

  @NonNull
  public final View lineConfig;

  @NonNull
  public final View lineServiceGuarantee;

  @NonNull
  public final View lineServices;

  /**
   * Typed as MultipleStatusView from the baseui widget package. The cast in bind also accepts any
   * subclass of it.
   */
  @NonNull
  public final MultipleStatusView msvContent;

  /**
   * Typed as the Baidu map SDK's TextureMapView, so the view under mv_community_location must be
   * that class or a subclass.
   */
  @NonNull
  public final TextureMapView mvCommunityLocation;

  @NonNull
  public final NestedScrollView nsvRoot;

  /**
   * bind attaches no adapter to any RecyclerView field. Whatever shows data in these lists must
   * set one through the field.
   */
  @NonNull
  public final RecyclerView rvAroundSupporting;

  @NonNull
  public final RecyclerView rvHouseInfo;

  @NonNull
  public final RecyclerView rvHouseRecommend;

  @NonNull
  public final RecyclerView rvPublicConfig;

  @NonNull
  public final RecyclerView rvRoomConfig;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final RecyclerView rvSupportingConfig;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvAreaSize;

  @NonNull
  public final TextView tvBianhao;

  @NonNull
  public final TextView tvBusinessContent;

  @NonNull
  public final TextView tvComletionTimeContent;

  @NonNull
  public final TextView tvCommunityAroundDetails;

  @NonNull
  public final TextView tvCommunityContent;

  @NonNull
  public final TextView tvCommunityLocation;

  @NonNull
  public final TextView tvCommunityLocationContent;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvGreenRateContent;

  @NonNull
  public final TextView tvImgConut;

  @NonNull
  public final TextView tvKeeperDesc;

  @NonNull
  public final TextView tvKeeperName;

  @NonNull
  public final TextView tvKeeperPhone;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOnlineSubscribe;

  @NonNull
  public final TextView tvOriented;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPhoneSubscribe;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceAnimator;

  @NonNull
  public final TextView tvPriceEnd;

  @NonNull
  public final TextView tvPriceEndAnimator;

  @NonNull
  public final TextView tvPriceStart;

  @NonNull
  public final TextView tvPriceStartAnimator;

  @NonNull
  public final TextView tvRentType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleAnimator;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewColl;

  /**
   * bind sets no adapter on this ViewPager2. Code that shows pages in it must attach one through
   * this field.
   */
  @NonNull
  public final ViewPager2 vpImg;

  /**
   * The parameter order must match the argument list in bind exactly. Long runs of parameters
   * share a type, such as dozens of TextViews in a row, so swapping two of them still compiles and
   * quietly puts a view in the wrong field.
   */
  public ActivityHouseDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrierBusinessComletion, @NonNull Barrier barrierCommunityGreen,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clTop, @NonNull HorizontalTabView ctlImgTabs,
      @NonNull Group groupCommunityAround, @NonNull Group groupHouseInfo,
      @NonNull Group groupPublicConfig, @NonNull Group groupRoomConfig,
      @NonNull Group groupServiceGuarantee, @NonNull Group groupServices,
      @NonNull Group groupSupportingConfig, @NonNull ImageView ivKeeperCall, @NonNull ImageView ivColl,
      @NonNull ImageView ivGuarantee, @NonNull ImageView ivKeeperAvatar,
      @NonNull ImageView ivKeeperBackground, @NonNull ImageView ivLocation, @NonNull ImageView ivPay,
      @NonNull ImageView ivQuality, @NonNull ImageView ivService, @NonNull ImageView ivServices,
      @NonNull View lineAroundSupporting, @NonNull View lineCommunityAround,
      @NonNull View lineConfig, @NonNull View lineServiceGuarantee, @NonNull View lineServices,
      @NonNull MultipleStatusView msvContent, @NonNull TextureMapView mvCommunityLocation,
      @NonNull NestedScrollView nsvRoot, @NonNull RecyclerView rvAroundSupporting,
      @NonNull RecyclerView rvHouseInfo, @NonNull RecyclerView rvHouseRecommend,
      @NonNull RecyclerView rvPublicConfig, @NonNull RecyclerView rvRoomConfig,
      @NonNull RecyclerView rvServices, @NonNull RecyclerView rvSupportingConfig,
      @NonNull RecyclerView rvTag, @NonNull ToolBar toolbar, @NonNull TextView tvAreaSize,
      @NonNull TextView tvBianhao, @NonNull TextView tvBusinessContent,
      @NonNull TextView tvBusinessTitle, @NonNull TextView tvColl,
      @NonNull TextView tvComletionTimeContent, @NonNull TextView tvComletionTimeTitle,
      @NonNull TextView tvCommunityAround, @NonNull TextView tvCommunityAroundDetails,
      @NonNull TextView tvCommunityContent, @NonNull TextView tvCommunityLocation,
      @NonNull TextView tvCommunityLocationContent, @NonNull TextView tvCommunityTitle,
      @NonNull TextView tvFloor, @NonNull TextView tvGreenRateContent,
      @NonNull TextView tvGreenRateTitle, @NonNull TextView tvGuaranteeContent,
      @NonNull TextView tvGuaranteeTitle, @NonNull TextView tvHouseInfo,
      @NonNull TextView tvHouseRecommend, @NonNull TextView tvImgConut,
      @NonNull TextView tvKeeperDesc, @NonNull TextView tvKeeperName,
      @NonNull TextView tvKeeperPhone, @NonNull TextView tvLocation,
      @NonNull TextView tvOnlineSubscribe, @NonNull TextView tvOriented,
      @NonNull TextView tvPayContent, @NonNull TextView tvPayTitle, @NonNull TextView tvPayType,
      @NonNull TextView tvPhoneSubscribe, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceAnimator, @NonNull TextView tvPriceEnd,
      @NonNull TextView tvPriceEndAnimator, @NonNull TextView tvPriceStart,
      @NonNull TextView tvPriceStartAnimator, @NonNull TextView tvPublicConfig,
      @NonNull TextView tvQualityContent, @NonNull TextView tvQualityTitle,
      @NonNull TextView tvRentType, @NonNull TextView tvRoomConfig,
      @NonNull TextView tvServiceContent, @NonNull TextView tvServiceGuarantee,
      @NonNull TextView tvServiceTitle, @NonNull TextView tvSupportingConfig,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleAnimator,
      @NonNull TextView tvYourHousekeeper, @NonNull View viewBottomLine, @NonNull View viewColl,
      @NonNull ViewPager2 vpImg, @NonNull ImageView ivChat, @NonNull ImageView ivKeeperChat,
      @NonNull TextView tvCommunity) {
    // Only assignments happen here, with no checks. The non-null guarantee on the fields comes
    // entirely from the lookups in bind.
    this.rootView = rootView;
    // Every final field must be assigned exactly once here. Leaving out an assignment, or adding a
    // field without one, stops the class from compiling.
    this.clTitle = clTitle;
    this.clTop = clTop;
    this.ctlImgTabs = ctlImgTabs;
    this.groupCommunityAround = groupCommunityAround;
    this.groupHouseInfo = groupHouseInfo;
    this.groupPublicConfig = groupPublicConfig;
    this.groupRoomConfig = groupRoomConfig;
    this.groupServiceGuarantee = groupServiceGuarantee;
    this.groupServices = groupServices;
    this.groupSupportingConfig = groupSupportingConfig;
    this.ivKeeperCall = ivKeeperCall;
    this.ivColl = ivColl;
    this.ivKeeperAvatar = ivKeeperAvatar;
    this.ivLocation = ivLocation;
    this.ivServices = ivServices;
    this.lineAroundSupporting = lineAroundSupporting;
    this.lineCommunityAround = lineCommunityAround;
    this.lineConfig = lineConfig;
    this.lineServiceGuarantee = lineServiceGuarantee;
    this.lineServices = lineServices;
    this.msvContent = msvContent;
    this.mvCommunityLocation = mvCommunityLocation;
    this.nsvRoot = nsvRoot;
    this.rvAroundSupporting = rvAroundSupporting;
    this.rvHouseInfo = rvHouseInfo;
    this.rvHouseRecommend = rvHouseRecommend;
    this.rvPublicConfig = rvPublicConfig;
    this.rvRoomConfig = rvRoomConfig;
    this.rvServices = rvServices;
    this.rvSupportingConfig = rvSupportingConfig;
    this.rvTag = rvTag;
    this.toolbar = toolbar;
    this.tvAreaSize = tvAreaSize;
    this.tvBianhao = tvBianhao;
    this.tvBusinessContent = tvBusinessContent;
    this.tvComletionTimeContent = tvComletionTimeContent;
    this.tvCommunityAroundDetails = tvCommunityAroundDetails;
    this.tvCommunityContent = tvCommunityContent;
    this.tvCommunityLocation = tvCommunityLocation;
    this.tvCommunityLocationContent = tvCommunityLocationContent;
    this.tvFloor = tvFloor;
    this.tvGreenRateContent = tvGreenRateContent;
    this.tvImgConut = tvImgConut;
    this.tvKeeperDesc = tvKeeperDesc;
    this.tvKeeperName = tvKeeperName;
    this.tvKeeperPhone = tvKeeperPhone;
    this.tvLocation = tvLocation;
    this.tvOnlineSubscribe = tvOnlineSubscribe;
    this.tvOriented = tvOriented;
    this.tvPayType = tvPayType;
    this.tvPhoneSubscribe = tvPhoneSubscribe;
    this.tvPrice = tvPrice;
    this.tvPriceAnimator = tvPriceAnimator;
    this.tvPriceEnd = tvPriceEnd;
    this.tvPriceEndAnimator = tvPriceEndAnimator;
    this.tvPriceStart = tvPriceStart;
    this.tvPriceStartAnimator = tvPriceStartAnimator;
    this.tvRentType = tvRentType;
    this.tvTitle = tvTitle;
    this.tvTitleAnimator = tvTitleAnimator;
    this.viewBottomLine = viewBottomLine;
    this.viewColl = viewColl;
    this.vpImg = vpImg;
    // These three take the last three parameters, which bind looks up and passes after vpImg.
    this.ivChat = ivChat;
    this.ivKeeperChat = ivKeeperChat;
    this.tvCommunity = tvCommunity;
  }

  /**
   * Looks up every required view by id under rootView and returns a binding only if all of them
   * are present. rootView must be the layout's CoordinatorLayout root, but that cast happens only
   * after every lookup succeeds. A wrong root type therefore fails with ClassCastException, not
   * with the missing-id error. A null rootView throws NullPointerException at the first lookup.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same instance on every call: the object passed to bind, after its cast to
    // CoordinatorLayout.
    return rootView;
  }

  /**
   * Creates no views and registers no listeners. Calling it twice on the same tree returns two
   * bindings whose fields point to the same view objects.
   */
  @NonNull
  public static ActivityHouseDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives the break and identifies
    // the view that was not found.
    int id;
    // Any missing view breaks out of this block to the throw below, and the return inside is the
    // only normal exit. Lookups run in this fixed order and stop at the first miss. If several ids
    // are gone, only the earliest one is reported; the later ones are never looked up.
    missingId: {
      // id is set before each lookup, not after, so that on a break it still holds the id that
      // failed. If the assignment moved below the null check, the error would name the previous
      // view instead.
      id = R.id.barrier_business_comletion;
      // findViewById searches rootView and all its descendants. If an id appears more than once,
      // the first match in traversal order is returned. Each cast throws ClassCastException when
      // the view under that id has a different type, so a type change in the layout must be
      // mirrored in these casts.
      Barrier barrierBusinessComletion = (Barrier) rootView.findViewById(id);
      if (barrierBusinessComletion == null) {
        break missingId;
      }

      // Barrier extends ConstraintHelper, which is a View, so findViewById can return it like any
      // other child. The cast still requires the element under this id to be a Barrier.
      id = R.id.barrier_community_green;
      Barrier barrierCommunityGreen = (Barrier) rootView.findViewById(id);
      if (barrierCommunityGreen == null) {
        break missingId;
      }

      // Besides the root, three ConstraintLayout ids are required. The cast accepts any
      // ConstraintLayout subclass, such as MotionLayout.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = (ConstraintLayout) rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = (ConstraintLayout) rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = (ConstraintLayout) rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ctl_img_tabs;
      HorizontalTabView ctlImgTabs = (HorizontalTabView) rootView.findViewById(id);
      if (ctlImgTabs == null) {
        break missingId;
      }

      // Group, like Barrier, extends ConstraintHelper. A Barrier placed under a group_ id would
      // fail this cast even though both are helpers.
      id = R.id.group_community_around;
      Group groupCommunityAround = (Group) rootView.findViewById(id);
      if (groupCommunityAround == null) {
        break missingId;
      }

      id = R.id.group_house_info;
      Group groupHouseInfo = (Group) rootView.findViewById(id);
      if (groupHouseInfo == null) {
        break missingId;
      }

      id = R.id.group_public_config;
      Group groupPublicConfig = (Group) rootView.findViewById(id);
      if (groupPublicConfig == null) {
        break missingId;
      }

      id = R.id.group_room_config;
      Group groupRoomConfig = (Group) rootView.findViewById(id);
      if (groupRoomConfig == null) {
        break missingId;
      }

      id = R.id.group_service_guarantee;
      Group groupServiceGuarantee = (Group) rootView.findViewById(id);
      if (groupServiceGuarantee == null) {
        break missingId;
      }

      id = R.id.group_services;
      Group groupServices = (Group) rootView.findViewById(id);
      if (groupServices == null) {
        break missingId;
      }

      id = R.id.group_supporting_config;
      Group groupSupportingConfig = (Group) rootView.findViewById(id);
      if (groupSupportingConfig == null) {
        break missingId;
      }

      // The first image id checked, ahead of iv_coll. It is the only lookup before vp_img that
      // falls outside the alphabetical order of id names.
      id = R.id.iv_keeper_call;
      ImageView ivKeeperCall = (ImageView) rootView.findViewById(id);
      if (ivKeeperCall == null) {
        break missingId;
      }

      // ImageButton extends ImageView, so an ImageButton under any iv_ id passes these casts. A
      // plain View or a TextView does not.
      id = R.id.iv_coll;
      ImageView ivColl = (ImageView) rootView.findViewById(id);
      if (ivColl == null) {
        break missingId;
      }

      id = R.id.iv_guarantee;
      ImageView ivGuarantee = (ImageView) rootView.findViewById(id);
      if (ivGuarantee == null) {
        break missingId;
      }

      id = R.id.iv_keeper_avatar;
      ImageView ivKeeperAvatar = (ImageView) rootView.findViewById(id);
      if (ivKeeperAvatar == null) {
        break missingId;
      }

      id = R.id.iv_keeper_background;
      ImageView ivKeeperBackground = (ImageView) rootView.findViewById(id);
      if (ivKeeperBackground == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = (ImageView) rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView ivPay = (ImageView) rootView.findViewById(id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.iv_quality;
      ImageView ivQuality = (ImageView) rootView.findViewById(id);
      if (ivQuality == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = (ImageView) rootView.findViewById(id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.iv_services;
      ImageView ivServices = (ImageView) rootView.findViewById(id);
      if (ivServices == null) {
        break missingId;
      }

      id = R.id.line_around_supporting;
      // Declared as plain View, so any view type under this id is accepted and no cast can fail
      // here. The same applies to the other line views and to viewBottomLine and viewColl.
      View lineAroundSupporting = rootView.findViewById(id);
      if (lineAroundSupporting == null) {
        break missingId;
      }

      id = R.id.line_community_around;
      View lineCommunityAround = rootView.findViewById(id);
      if (lineCommunityAround == null) {
        break missingId;
      }

      id = R.id.line_config;
      View lineConfig = rootView.findViewById(id);
      if (lineConfig == null) {
        break missingId;
      }

      id = R.id.line_service_guarantee;
      View lineServiceGuarantee = rootView.findViewById(id);
      if (lineServiceGuarantee == null) {
        break missingId;
      }

      id = R.id.line_services;
      View lineServices = rootView.findViewById(id);
      if (lineServices == null) {
        break missingId;
      }

      id = R.id.msv_content;
      MultipleStatusView msvContent = (MultipleStatusView) rootView.findViewById(id);
      if (msvContent == null) {
        break missingId;
      }

      // Only looks the map view up. bind does not create it and calls none of its methods.
      id = R.id.mv_community_location;
      TextureMapView mvCommunityLocation = (TextureMapView) rootView.findViewById(id);
      if (mvCommunityLocation == null) {
        break missingId;
      }

      id = R.id.nsv_root;
      NestedScrollView nsvRoot = (NestedScrollView) rootView.findViewById(id);
      if (nsvRoot == null) {
        break missingId;
      }

      id = R.id.rv_around_supporting;
      RecyclerView rvAroundSupporting = (RecyclerView) rootView.findViewById(id);
      if (rvAroundSupporting == null) {
        break missingId;
      }

      id = R.id.rv_house_info;
      RecyclerView rvHouseInfo = (RecyclerView) rootView.findViewById(id);
      if (rvHouseInfo == null) {
        break missingId;
      }

      id = R.id.rv_house_recommend;
      RecyclerView rvHouseRecommend = (RecyclerView) rootView.findViewById(id);
      if (rvHouseRecommend == null) {
        break missingId;
      }

      id = R.id.rv_public_config;
      RecyclerView rvPublicConfig = (RecyclerView) rootView.findViewById(id);
      if (rvPublicConfig == null) {
        break missingId;
      }

      id = R.id.rv_room_config;
      RecyclerView rvRoomConfig = (RecyclerView) rootView.findViewById(id);
      if (rvRoomConfig == null) {
        break missingId;
      }

      id = R.id.rv_services;
      RecyclerView rvServices = (RecyclerView) rootView.findViewById(id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.rv_supporting_config;
      RecyclerView rvSupportingConfig = (RecyclerView) rootView.findViewById(id);
      if (rvSupportingConfig == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = (RecyclerView) rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      // The cast is to the ToolBar class imported above, not the platform Toolbar. A layout that
      // puts the platform widget under this id fails the cast.
      id = R.id.toolbar;
      ToolBar toolbar = (ToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Button and EditText both extend TextView, so either one under a tv_ id passes these casts.
      id = R.id.tv_area_size;
      TextView tvAreaSize = (TextView) rootView.findViewById(id);
      if (tvAreaSize == null) {
        break missingId;
      }

      id = R.id.tv_bianhao;
      TextView tvBianhao = (TextView) rootView.findViewById(id);
      if (tvBianhao == null) {
        break missingId;
      }

      id = R.id.tv_business_content;
      TextView tvBusinessContent = (TextView) rootView.findViewById(id);
      if (tvBusinessContent == null) {
        break missingId;
      }

      id = R.id.tv_business_title;
      TextView tvBusinessTitle = (TextView) rootView.findViewById(id);
      if (tvBusinessTitle == null) {
        break missingId;
      }

      // tv_coll, iv_coll and view_coll are three separate ids, each looked up and required on its
      // own. Removing any one of them fails bind even if the other two remain.
      id = R.id.tv_coll;
      TextView tvColl = (TextView) rootView.findViewById(id);
      if (tvColl == null) {
        break missingId;
      }

      id = R.id.tv_comletion_time_content;
      TextView tvComletionTimeContent = (TextView) rootView.findViewById(id);
      if (tvComletionTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_comletion_time_title;
      TextView tvComletionTimeTitle = (TextView) rootView.findViewById(id);
      if (tvComletionTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_community_around;
      TextView tvCommunityAround = (TextView) rootView.findViewById(id);
      if (tvCommunityAround == null) {
        break missingId;
      }

      id = R.id.tv_community_around_details;
      TextView tvCommunityAroundDetails = (TextView) rootView.findViewById(id);
      if (tvCommunityAroundDetails == null) {
        break missingId;
      }

      id = R.id.tv_community_content;
      TextView tvCommunityContent = (TextView) rootView.findViewById(id);
      if (tvCommunityContent == null) {
        break missingId;
      }

      id = R.id.tv_community_location;
      TextView tvCommunityLocation = (TextView) rootView.findViewById(id);
      if (tvCommunityLocation == null) {
        break missingId;
      }

      id = R.id.tv_community_location_content;
      TextView tvCommunityLocationContent = (TextView) rootView.findViewById(id);
      if (tvCommunityLocationContent == null) {
        break missingId;
      }

      id = R.id.tv_community_title;
      TextView tvCommunityTitle = (TextView) rootView.findViewById(id);
      if (tvCommunityTitle == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = (TextView) rootView.findViewById(id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_green_rate_content;
      TextView tvGreenRateContent = (TextView) rootView.findViewById(id);
      if (tvGreenRateContent == null) {
        break missingId;
      }

      id = R.id.tv_green_rate_title;
      TextView tvGreenRateTitle = (TextView) rootView.findViewById(id);
      if (tvGreenRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_guarantee_content;
      TextView tvGuaranteeContent = (TextView) rootView.findViewById(id);
      if (tvGuaranteeContent == null) {
        break missingId;
      }

      id = R.id.tv_guarantee_title;
      TextView tvGuaranteeTitle = (TextView) rootView.findViewById(id);
      if (tvGuaranteeTitle == null) {
        break missingId;
      }

      id = R.id.tv_house_info;
      TextView tvHouseInfo = (TextView) rootView.findViewById(id);
      if (tvHouseInfo == null) {
        break missingId;
      }

      id = R.id.tv_house_recommend;
      TextView tvHouseRecommend = (TextView) rootView.findViewById(id);
      if (tvHouseRecommend == null) {
        break missingId;
      }

      // R.id.tv_img_conut is a compile-time constant. Renaming the id in every layout removes the
      // constant, and this line stops compiling. Removing the id only from this layout still
      // compiles, but bind then fails here at runtime.
      id = R.id.tv_img_conut;
      TextView tvImgConut = (TextView) rootView.findViewById(id);
      if (tvImgConut == null) {
        break missingId;
      }

      id = R.id.tv_keeper_desc;
      TextView tvKeeperDesc = (TextView) rootView.findViewById(id);
      if (tvKeeperDesc == null) {
        break missingId;
      }

      id = R.id.tv_keeper_name;
      TextView tvKeeperName = (TextView) rootView.findViewById(id);
      if (tvKeeperName == null) {
        break missingId;
      }

      id = R.id.tv_keeper_phone;
      TextView tvKeeperPhone = (TextView) rootView.findViewById(id);
      if (tvKeeperPhone == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_online_subscribe;
      TextView tvOnlineSubscribe = (TextView) rootView.findViewById(id);
      if (tvOnlineSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_oriented;
      TextView tvOriented = (TextView) rootView.findViewById(id);
      if (tvOriented == null) {
        break missingId;
      }

      id = R.id.tv_pay_content;
      TextView tvPayContent = (TextView) rootView.findViewById(id);
      if (tvPayContent == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      TextView tvPayTitle = (TextView) rootView.findViewById(id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = (TextView) rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_phone_subscribe;
      TextView tvPhoneSubscribe = (TextView) rootView.findViewById(id);
      if (tvPhoneSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_animator;
      TextView tvPriceAnimator = (TextView) rootView.findViewById(id);
      if (tvPriceAnimator == null) {
        break missingId;
      }

      id = R.id.tv_price_end;
      TextView tvPriceEnd = (TextView) rootView.findViewById(id);
      if (tvPriceEnd == null) {
        break missingId;
      }

      id = R.id.tv_price_end_animator;
      TextView tvPriceEndAnimator = (TextView) rootView.findViewById(id);
      if (tvPriceEndAnimator == null) {
        break missingId;
      }

      id = R.id.tv_price_start;
      TextView tvPriceStart = (TextView) rootView.findViewById(id);
      if (tvPriceStart == null) {
        break missingId;
      }

      id = R.id.tv_price_start_animator;
      TextView tvPriceStartAnimator = (TextView) rootView.findViewById(id);
      if (tvPriceStartAnimator == null) {
        break missingId;
      }

      id = R.id.tv_public_config;
      TextView tvPublicConfig = (TextView) rootView.findViewById(id);
      if (tvPublicConfig == null) {
        break missingId;
      }

      id = R.id.tv_quality_content;
      TextView tvQualityContent = (TextView) rootView.findViewById(id);
      if (tvQualityContent == null) {
        break missingId;
      }

      id = R.id.tv_quality_title;
      TextView tvQualityTitle = (TextView) rootView.findViewById(id);
      if (tvQualityTitle == null) {
        break missingId;
      }

      id = R.id.tv_rent_type;
      TextView tvRentType = (TextView) rootView.findViewById(id);
      if (tvRentType == null) {
        break missingId;
      }

      id = R.id.tv_room_config;
      TextView tvRoomConfig = (TextView) rootView.findViewById(id);
      if (tvRoomConfig == null) {
        break missingId;
      }

      id = R.id.tv_service_content;
      TextView tvServiceContent = (TextView) rootView.findViewById(id);
      if (tvServiceContent == null) {
        break missingId;
      }

      id = R.id.tv_service_guarantee;
      TextView tvServiceGuarantee = (TextView) rootView.findViewById(id);
      if (tvServiceGuarantee == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = (TextView) rootView.findViewById(id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_supporting_config;
      TextView tvSupportingConfig = (TextView) rootView.findViewById(id);
      if (tvSupportingConfig == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_animator;
      TextView tvTitleAnimator = (TextView) rootView.findViewById(id);
      if (tvTitleAnimator == null) {
        break missingId;
      }

      id = R.id.tv_your_housekeeper;
      TextView tvYourHousekeeper = (TextView) rootView.findViewById(id);
      if (tvYourHousekeeper == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_coll;
      View viewColl = rootView.findViewById(id);
      if (viewColl == null) {
        break missingId;
      }

      // Up to this lookup the ids run in alphabetical order of name, apart from iv_keeper_call
      // near the start.
      id = R.id.vp_img;
      ViewPager2 vpImg = (ViewPager2) rootView.findViewById(id);
      if (vpImg == null) {
        break missingId;
      }

      // These last three ids are checked after vp_img, outside the alphabetical run. For example,
      // with both tv_area_size and tv_community missing, the message names tv_area_size.
      // tv_community is reported only when every earlier id is present.
      id = R.id.iv_chat;
      ImageView ivChat = (ImageView) rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_keeper_chat;
      ImageView ivKeeperChat = (ImageView) rootView.findViewById(id);
      if (ivKeeperChat == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = (TextView) rootView.findViewById(id);
      if (tvCommunity == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView to
      // CoordinatorLayout is first checked here, after all the lookups.
      return new ActivityHouseDetailBinding((CoordinatorLayout) rootView, barrierBusinessComletion,
          barrierCommunityGreen, clBottom, clTitle, clTop, ctlImgTabs, groupCommunityAround,
          groupHouseInfo, groupPublicConfig, groupRoomConfig, groupServiceGuarantee, groupServices,
          groupSupportingConfig, ivKeeperCall, ivColl, ivGuarantee, ivKeeperAvatar,
          ivKeeperBackground, ivLocation, ivPay, ivQuality, ivService, ivServices,
          lineAroundSupporting, lineCommunityAround, lineConfig, lineServiceGuarantee, lineServices,
          msvContent, mvCommunityLocation, nsvRoot, rvAroundSupporting, rvHouseInfo,
          rvHouseRecommend, rvPublicConfig, rvRoomConfig, rvServices, rvSupportingConfig, rvTag,
          toolbar, tvAreaSize, tvBianhao, tvBusinessContent, tvBusinessTitle, tvColl,
          tvComletionTimeContent, tvComletionTimeTitle, tvCommunityAround, tvCommunityAroundDetails,
          tvCommunityContent, tvCommunityLocation, tvCommunityLocationContent, tvCommunityTitle,
          tvFloor, tvGreenRateContent, tvGreenRateTitle, tvGuaranteeContent, tvGuaranteeTitle,
          tvHouseInfo, tvHouseRecommend, tvImgConut, tvKeeperDesc, tvKeeperName, tvKeeperPhone,
          tvLocation, tvOnlineSubscribe, tvOriented, tvPayContent, tvPayTitle, tvPayType,
          tvPhoneSubscribe, tvPrice, tvPriceAnimator, tvPriceEnd, tvPriceEndAnimator, tvPriceStart,
          tvPriceStartAnimator, tvPublicConfig, tvQualityContent, tvQualityTitle, tvRentType,
          tvRoomConfig, tvServiceContent, tvServiceGuarantee, tvServiceTitle, tvSupportingConfig,
          tvTitle, tvTitleAnimator, tvYourHousekeeper, viewBottomLine, viewColl, vpImg, ivChat, ivKeeperChat,
          tvCommunity);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns the numeric id into the "package:type/entry" form, e.g. "<package>:id/vp_img" when
    // vp_img is missing. The local name missingId does not clash with the block label, because
    // Java keeps labels in a separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partially filled binding. The
    // message carries the resource name from above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
