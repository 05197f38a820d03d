/*
 * Holds direct references into a large layout rooted at a CoordinatorLayout, so callers can set
 * text, images, click listeners and visibility without lookups of their own. The static bind
 * method is the entry point. It walks through sixty required child ids one at a time and leaves a
 * labeled block at the first absent view. That id is turned into a resource name for a
 * NullPointerException. When every lookup succeeds, the found views are passed positionally to the
 * constructor, which copies those the class exposes into its public fields, and getRoot returns
 * the root handed to bind.
 */
package app.mine.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.common.ui.view.BadgeView;
import cn.norranix.app.mine.R;
import cn.norranix.coresdk.widget.ToolBar;

public final class MineCenterBinding implements ViewBinding {
  /**
   * Clickable areas are typed as plain View, so the lookup accepts whatever widget class the
   * layout places under clicker_bill and cannot fail with a ClassCastException; the same holds for
   * the other clicker fields.
   */
  @NonNull
  public final View billClicker;

  @NonNull
  public final View collClicker;

  @NonNull
  public final View contractClicker;

  @NonNull
  public final View couponClicker;

  @NonNull
  public final TextView faqText;

  @NonNull
  public final View housekeeperClicker;

  @NonNull
  public final TextView integralContentText;

  @NonNull
  public final TextView integralText;

  @NonNull
  public final TextView inviteFriendText;

  /**
   * First view bind checks, under bv_message. If the layout lacks it, the exception names this id
   * even when later ids are missing too.
   */
  @NonNull
  public final BadgeView messageBadge;

  @NonNull
  public final View modouClicker;

  @NonNull
  public final ImageView modouIcon;

  @NonNull
  public final View orderClicker;

  @NonNull
  public final View reservationClicker;

  @NonNull
  public final TextView specificationText;

  @NonNull
  public final TextView studentCertText;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so callers can show or hide several views with one call instead of touching each.
   */
  @NonNull
  public final Group studentCertGroup;

  @NonNull
  public final View tenantClicker;

  @NonNull
  public final TextView topUpText;

  @NonNull
  public final TextView topUpContentText;

  /**
   * Typed as the ToolBar widget class. If the toolbar id resolves to a view of another class, the
   * generic findViewById assignment in bind throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final ToolBar toolBar;

  /**
   * Found under cl_top. It must be a ConstraintLayout or a subclass of one, or bind fails at that
   * lookup with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final View walletClicker;

  @NonNull
  public final View xinyongClicker;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView billIcon;

  @NonNull
  public final ImageView collIcon;

  @NonNull
  public final ImageView contractIcon;

  @NonNull
  public final View studentCertLine;

  @NonNull
  public final ImageView couponIcon;

  @NonNull
  public final ImageView housekeeperIcon;

  @NonNull
  public final ImageView lastSeeIcon;

  @NonNull
  public final View lastSeeClicker;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final ImageView reservationIcon;

  @NonNull
  public final ImageView tenantIcon;

  @NonNull
  public final ImageView xinyongIcon;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final ImageView userIconHide;

  /**
   * A Space takes up layout room but draws nothing. Keeping a reference lets callers read its
   * position and size once the layout is measured.
   */
  @NonNull
  public final Space userIconSpace;

  /**
   * The view passed to bind, cast to CoordinatorLayout. It is private and reached only through
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Scroll container found under nsv_root. bind assigns it to NestedScrollView, so a plain
   * ScrollView under that id would fail with ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  /**
   * Plain View from view_header_bg_shadow, so any widget class there satisfies the lookup.
   */
  @NonNull
  public final View headerShadow;

  /**
   * Takes the root followed by sixty views in exactly the order bind passes them. Adding a field
   * means adding a parameter here, an assignment below, and a matching lookup and argument in
   * bind.
   */
  public MineCenterBinding(@NonNull CoordinatorLayout rootView, @NonNull BadgeView messageBadge,
                           @NonNull ConstraintLayout topLayout, @NonNull View billClicker,
                           @NonNull View collClicker, @NonNull View contractClicker,
                           @NonNull View couponClicker, @NonNull View housekeeperClicker,
                           @NonNull View lastSeeClicker, @NonNull View modouClicker,
                           @NonNull View orderClicker, @NonNull View reservationClicker,
                           @NonNull View tenantClicker, @NonNull View walletClicker,
                           @NonNull View xinyongClicker, @NonNull Group studentCertGroup,
                           @NonNull Space headerSpace, @NonNull ImageView bannerImage,
                           @NonNull ImageView billIcon, @NonNull ImageView collIcon,
                           @NonNull ImageView contractIcon, @NonNull ImageView couponIcon,
                           @NonNull ImageView housekeeperIcon, @NonNull ImageView lastSeeIcon,
                           @NonNull ImageView modouIcon, @NonNull ImageView orderIcon,
                           @NonNull ImageView reservationIcon, @NonNull ImageView tenantIcon,
                           @NonNull ImageView userIconHide, @NonNull ImageView walletIcon,
                           @NonNull ImageView xinyongIcon, @NonNull View studentCertLine,
                           @NonNull NestedScrollView rootScrollView,
                           @NonNull Space middleMenuBottom, @NonNull Space topMenuBottom,
                           @NonNull Space userIconSpace, @NonNull ToolBar toolBar,
                           @NonNull TextView billText, @NonNull TextView collText,
                           @NonNull TextView contractText, @NonNull TextView couponText,
                           @NonNull TextView faqText, @NonNull TextView housekeeperText,
                           @NonNull TextView integralText, @NonNull TextView integralContentText,
                           @NonNull TextView inviteFriendText, @NonNull TextView lastSeeText,
                           @NonNull TextView modouText, @NonNull TextView orderText,
                           @NonNull TextView reservationText,
                           @NonNull TextView specificationText, @NonNull TextView studentCertText,
                           @NonNull TextView tenantText, @NonNull TextView topUpText,
                           @NonNull TextView topUpContentText, @NonNull TextView walletText,
                           @NonNull TextView xinyongText,
                           @NonNull ConstraintLayout bottomMenuLayout, @NonNull View headerShadow,
                           @NonNull ConstraintLayout middleMenuLayout,
                           @NonNull ConstraintLayout topMenuBgLayout) {
    // Stored privately; getRoot is its only accessor.
    this.rootView = rootView;
    this.messageBadge = messageBadge;
    this.topLayout = topLayout;
    this.billClicker = billClicker;
    this.collClicker = collClicker;
    this.contractClicker = contractClicker;
    this.couponClicker = couponClicker;
    this.housekeeperClicker = housekeeperClicker;
    this.lastSeeClicker = lastSeeClicker;
    this.modouClicker = modouClicker;
    this.orderClicker = orderClicker;
    this.reservationClicker = reservationClicker;
    this.tenantClicker = tenantClicker;
    this.walletClicker = walletClicker;
    this.xinyongClicker = xinyongClicker;
    this.studentCertGroup = studentCertGroup;
    this.bannerImage = bannerImage;
    this.billIcon = billIcon;
    this.collIcon = collIcon;
    this.contractIcon = contractIcon;
    this.couponIcon = couponIcon;
    this.housekeeperIcon = housekeeperIcon;
    this.lastSeeIcon = lastSeeIcon;
    this.modouIcon = modouIcon;
    this.orderIcon = orderIcon;
    this.reservationIcon = reservationIcon;
    this.tenantIcon = tenantIcon;
    this.userIconHide = userIconHide;
    this.walletIcon = walletIcon;
    this.xinyongIcon = xinyongIcon;
    this.studentCertLine = studentCertLine;
    this.rootScrollView = rootScrollView;
    this.userIconSpace = userIconSpace;
    this.toolBar = toolBar;
    this.faqText = faqText;
    this.integralText = integralText;
    this.integralContentText = integralContentText;
    this.inviteFriendText = inviteFriendText;
    this.specificationText = specificationText;
    this.studentCertText = studentCertText;
    this.topUpText = topUpText;
    this.topUpContentText = topUpContentText;
    this.headerShadow = headerShadow;
  }

  /**
   * Returns the same CoordinatorLayout instance on every call, namely the one bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Does no inflation: rootView must already contain the whole layout and be its CoordinatorLayout
   * top. Each findViewById searches rootView itself and its descendants. When two views share an
   * id, it returns whichever it reaches first.
   */
  @NonNull
  public static MineCenterBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a break leaves the block it holds the id that was not
    // found.
    int id;
    // A break skips the remaining lookups and the return, and lands on the exception below.
    // Finishing all lookups returns from inside the block, so the throw runs only on a miss.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so with several ids missing the
      // error names only the earliest. For example, if both bv_message and toolbar are absent, the
      // message reports bv_message.
      id = R.id.bv_message;
      BadgeView messageBadge = rootView.findViewById(id);
      if (messageBadge == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The twelve clicker_ ids are fetched as plain View, so only absence can stop them, never a
      // type mismatch.
      id = R.id.clicker_bill;
      View billClicker = rootView.findViewById(id);
      if (billClicker == null) {
        break missingId;
      }

      id = R.id.clicker_coll;
      View collClicker = rootView.findViewById(id);
      if (collClicker == null) {
        break missingId;
      }

      id = R.id.clicker_contract;
      View contractClicker = rootView.findViewById(id);
      if (contractClicker == null) {
        break missingId;
      }

      id = R.id.clicker_coupon;
      View couponClicker = rootView.findViewById(id);
      if (couponClicker == null) {
        break missingId;
      }

      id = R.id.clicker_housekeeper;
      View housekeeperClicker = rootView.findViewById(id);
      if (housekeeperClicker == null) {
        break missingId;
      }

      id = R.id.clicker_last_see;
      View lastSeeClicker = rootView.findViewById(id);
      if (lastSeeClicker == null) {
        break missingId;
      }

      id = R.id.clicker_modou;
      View modouClicker = rootView.findViewById(id);
      if (modouClicker == null) {
        break missingId;
      }

      id = R.id.clicker_order;
      View orderClicker = rootView.findViewById(id);
      if (orderClicker == null) {
        break missingId;
      }

      id = R.id.clicker_reservation;
      View reservationClicker = rootView.findViewById(id);
      if (reservationClicker == null) {
        break missingId;
      }

      id = R.id.clicker_tenant;
      View tenantClicker = rootView.findViewById(id);
      if (tenantClicker == null) {
        break missingId;
      }

      id = R.id.clicker_wallet;
      View walletClicker = rootView.findViewById(id);
      if (walletClicker == null) {
        break missingId;
      }

      id = R.id.clicker_xinyong;
      View xinyongClicker = rootView.findViewById(id);
      if (xinyongClicker == null) {
        break missingId;
      }

      // A constraint Group is itself a View subclass, so findViewById can return it like any
      // widget, and a missing Group breaks out like any other view.
      id = R.id.group_student_cert;
      Group studentCertGroup = rootView.findViewById(id);
      if (studentCertGroup == null) {
        break missingId;
      }

      // header_space is required like every other id in this sequence; removing it from the layout
      // makes bind throw.
      id = R.id.header_space;
      Space headerSpace = rootView.findViewById(id);
      if (headerSpace == null) {
        break missingId;
      }

      // The iv_ lookups expect ImageView. A view under one of these ids that is not an ImageView
      // or a subclass causes ClassCastException at the assignment rather than the missing-view
      // error.
      id = R.id.iv_banner;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.iv_bill;
      ImageView billIcon = rootView.findViewById(id);
      if (billIcon == null) {
        break missingId;
      }

      id = R.id.iv_coll;
      ImageView collIcon = rootView.findViewById(id);
      if (collIcon == null) {
        break missingId;
      }

      id = R.id.iv_contract;
      ImageView contractIcon = rootView.findViewById(id);
      if (contractIcon == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView couponIcon = rootView.findViewById(id);
      if (couponIcon == null) {
        break missingId;
      }

      id = R.id.iv_housekeeper;
      ImageView housekeeperIcon = rootView.findViewById(id);
      if (housekeeperIcon == null) {
        break missingId;
      }

      id = R.id.iv_last_see;
      ImageView lastSeeIcon = rootView.findViewById(id);
      if (lastSeeIcon == null) {
        break missingId;
      }

      id = R.id.iv_modou;
      ImageView modouIcon = rootView.findViewById(id);
      if (modouIcon == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView orderIcon = rootView.findViewById(id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.iv_reservation;
      ImageView reservationIcon = rootView.findViewById(id);
      if (reservationIcon == null) {
        break missingId;
      }

      id = R.id.iv_tenant;
      ImageView tenantIcon = rootView.findViewById(id);
      if (tenantIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_icon_hide;
      ImageView userIconHide = rootView.findViewById(id);
      if (userIconHide == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView walletIcon = rootView.findViewById(id);
      if (walletIcon == null) {
        break missingId;
      }

      id = R.id.iv_xinyong;
      ImageView xinyongIcon = rootView.findViewById(id);
      if (xinyongIcon == null) {
        break missingId;
      }

      id = R.id.line_student_cert;
      View studentCertLine = rootView.findViewById(id);
      if (studentCertLine == null) {
        break missingId;
      }

      // From here the ids are no longer grouped by screen area but follow their name order: nsv_,
      // space_, toolbar, tv_, view_.
      id = R.id.nsv_root;
      NestedScrollView rootScrollView = rootView.findViewById(id);
      if (rootScrollView == null) {
        break missingId;
      }

      // The three space_ ids must resolve to Space instances; any other class under them throws
      // ClassCastException here.
      id = R.id.space_middle_menu_bottom;
      Space middleMenuBottom = rootView.findViewById(id);
      if (middleMenuBottom == null) {
        break missingId;
      }

      id = R.id.space_top_menu_bottom;
      Space topMenuBottom = rootView.findViewById(id);
      if (topMenuBottom == null) {
        break missingId;
      }

      id = R.id.space_user_icon;
      Space userIconSpace = rootView.findViewById(id);
      if (userIconSpace == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Twenty tv_ lookups follow, each required as a TextView. As with the icons, a wrong class
      // fails with ClassCastException and a missing one breaks out.
      id = R.id.tv_bill;
      TextView billText = rootView.findViewById(id);
      if (billText == null) {
        break missingId;
      }

      id = R.id.tv_coll;
      TextView collText = rootView.findViewById(id);
      if (collText == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView contractText = rootView.findViewById(id);
      if (contractText == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView couponText = rootView.findViewById(id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      TextView faqText = rootView.findViewById(id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.tv_housekeeper;
      TextView housekeeperText = rootView.findViewById(id);
      if (housekeeperText == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView integralText = rootView.findViewById(id);
      if (integralText == null) {
        break missingId;
      }

      id = R.id.tv_integral_content;
      TextView integralContentText = rootView.findViewById(id);
      if (integralContentText == null) {
        break missingId;
      }

      id = R.id.tv_invite_friend;
      TextView inviteFriendText = rootView.findViewById(id);
      if (inviteFriendText == null) {
        break missingId;
      }

      id = R.id.tv_last_see;
      TextView lastSeeText = rootView.findViewById(id);
      if (lastSeeText == null) {
        break missingId;
      }

      id = R.id.tv_modou;
      TextView modouText = rootView.findViewById(id);
      if (modouText == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView orderText = rootView.findViewById(id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.tv_reservation;
      TextView reservationText = rootView.findViewById(id);
      if (reservationText == null) {
        break missingId;
      }

      id = R.id.tv_specification;
      TextView specificationText = rootView.findViewById(id);
      if (specificationText == null) {
        break missingId;
      }

      id = R.id.tv_student_cert;
      TextView studentCertText = rootView.findViewById(id);
      if (studentCertText == null) {
        break missingId;
      }

      id = R.id.tv_tenant;
      TextView tenantText = rootView.findViewById(id);
      if (tenantText == null) {
        break missingId;
      }

      id = R.id.tv_top_up;
      TextView topUpText = rootView.findViewById(id);
      if (topUpText == null) {
        break missingId;
      }

      id = R.id.tv_top_up_content;
      TextView topUpContentText = rootView.findViewById(id);
      if (topUpContentText == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView walletText = rootView.findViewById(id);
      if (walletText == null) {
        break missingId;
      }

      id = R.id.tv_xinyong;
      TextView xinyongText = rootView.findViewById(id);
      if (xinyongText == null) {
        break missingId;
      }

      // The view_ ids close the sequence. Three of them are required as ConstraintLayout, and
      // view_header_bg_shadow as plain View.
      id = R.id.view_bottom_menu;
      ConstraintLayout bottomMenuLayout = rootView.findViewById(id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.view_header_bg_shadow;
      View headerShadow = rootView.findViewById(id);
      if (headerShadow == null) {
        break missingId;
      }

      id = R.id.view_middle_menu;
      ConstraintLayout middleMenuLayout = rootView.findViewById(id);
      if (middleMenuLayout == null) {
        break missingId;
      }

      id = R.id.view_top_menu_bg;
      ConstraintLayout topMenuBgLayout = rootView.findViewById(id);
      if (topMenuBgLayout == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so swapping two View, ImageView or
      // TextView arguments still compiles yet wires the wrong view to a field; this order must
      // track the constructor's parameter list. The root cast throws ClassCastException if bind
      // got a root that is not a CoordinatorLayout, and only after all sixty lookups succeeded.
      return new MineCenterBinding((CoordinatorLayout) rootView, messageBadge, topLayout,
          billClicker, collClicker, contractClicker, couponClicker, housekeeperClicker,
          lastSeeClicker, modouClicker, orderClicker, reservationClicker, tenantClicker,
          walletClicker, xinyongClicker, studentCertGroup, headerSpace, bannerImage, billIcon,
          collIcon, contractIcon, couponIcon, housekeeperIcon, lastSeeIcon, modouIcon, orderIcon,
          reservationIcon, tenantIcon, userIconHide, walletIcon, xinyongIcon, studentCertLine,
          rootScrollView, middleMenuBottom, topMenuBottom, userIconSpace, toolBar, billText,
          collText, contractText, couponText, faqText, housekeeperText, integralText,
          integralContentText, inviteFriendText, lastSeeText, modouText, orderText,
          reservationText, specificationText, studentCertText, tenantText, topUpText,
          topUpContentText, walletText, xinyongText, bottomMenuLayout, headerShadow,
          middleMenuLayout, topMenuBgLayout);
    }
    // Reached only through a break. getResourceName expands the int id into a package:type/entry
    // name, so a missing cl_top produces a message ending in id/cl_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
