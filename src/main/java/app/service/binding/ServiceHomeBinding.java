/*
 * Binds a scrolling home screen with a NestedScrollView root. The screen holds a clickable frame
 * and a constraint Group around the bill tips, an IndicatorView, two ViewPager2 pagers, fourteen
 * image entries and four section texts. bind looks up all 23 child ids in a fixed order and
 * constructs the object only when every one resolves. Otherwise it throws, naming the first
 * missing id. Eighteen of the views, plus the root, are kept as public fields that never change
 * after construction.
 */
package app.service.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import cn.norranix.app.common.ui.view.IndicatorView;
import cn.norranix.app.service.R;

public final class ServiceHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout clickerBillTips;

  /**
   * A ConstraintLayout Group refers to other views by id. Changing its visibility therefore
   * applies to all the views it references together.
   */
  @NonNull
  public final Group groupBillTips;

  @NonNull
  public final IndicatorView iBanner;

  @NonNull
  public final ImageView ivAmmeter;

  @NonNull
  public final ImageView ivBill;

  @NonNull
  public final ImageView ivChangeRent;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivComplaint;

  @NonNull
  public final ImageView ivConsulting;

  @NonNull
  public final ImageView ivDoorLock;

  @NonNull
  public final ImageView ivFix;

  @NonNull
  public final ImageView ivKeeper;

  @NonNull
  public final ImageView ivRelet;

  @NonNull
  public final ImageView ivRentOut;

  @NonNull
  public final ImageView ivSublet;

  @NonNull
  public final ImageView ivWifi;

  /**
   * vpBanner and yvpBillTips are both ViewPager2 pagers, and each one is a separate required id.
   */
  @NonNull
  public final ViewPager2 vpBanner;

  @NonNull
  public final ViewPager2 yvpBillTips;

  /**
   * The constructor receives all 23 children in lookup order. iv_bill_tips_arrow and the four
   * section texts are not among the public fields.
   */
  public ServiceHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout clickerBillTips, @NonNull Group groupBillTips,
      @NonNull IndicatorView iBanner, @NonNull ImageView ivAmmeter, @NonNull ImageView ivBill,
      @NonNull ImageView ivBillTipsArrow, @NonNull ImageView ivChangeRent,
      @NonNull ImageView ivClear, @NonNull ImageView ivComplaint, @NonNull ImageView ivConsulting,
      @NonNull ImageView ivDoorLock, @NonNull ImageView ivFix, @NonNull ImageView ivKeeper,
      @NonNull ImageView ivRelet, @NonNull ImageView ivRentOut, @NonNull ImageView ivSublet,
      @NonNull ImageView ivWifi, @NonNull TextView tvConsultingComplaint,
      @NonNull TextView tvLifeServiceTitle, @NonNull TextView tvRentServiceTitle,
      @NonNull TextView tvSmartDevice, @NonNull ViewPager2 vpBanner,
      @NonNull ViewPager2 yvpBillTips) {
    this.rootView = rootView;
    this.clickerBillTips = clickerBillTips;
    this.groupBillTips = groupBillTips;
    this.iBanner = iBanner;
    this.ivAmmeter = ivAmmeter;
    this.ivBill = ivBill;
    this.ivChangeRent = ivChangeRent;
    this.ivClear = ivClear;
    this.ivComplaint = ivComplaint;
    this.ivConsulting = ivConsulting;
    this.ivDoorLock = ivDoorLock;
    this.ivFix = ivFix;
    this.ivKeeper = ivKeeper;
    this.ivRelet = ivRelet;
    this.ivRentOut = ivRentOut;
    this.ivSublet = ivSublet;
    this.ivWifi = ivWifi;
    this.vpBanner = vpBanner;
    this.yvpBillTips = yvpBillTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // One shared id variable serves all 23 lookups. The last value written before a break is the
    // one that gets reported.
    missingId: {
      id = R.id.clicker_bill_tips;
      FrameLayout clickerBillTips = rootView.findViewById(id);
      if (clickerBillTips == null) {
        break missingId;
      }

      id = R.id.group_bill_tips;
      // A Group lives in the view hierarchy like any other child, which is why findViewById can
      // find it by id.
      Group groupBillTips = rootView.findViewById(id);
      if (groupBillTips == null) {
        break missingId;
      }

      id = R.id.i_banner;
      IndicatorView iBanner = rootView.findViewById(id);
      if (iBanner == null) {
        break missingId;
      }

      id = R.id.iv_ammeter;
      ImageView ivAmmeter = rootView.findViewById(id);
      if (ivAmmeter == null) {
        break missingId;
      }

      id = R.id.iv_bill;
      ImageView ivBill = rootView.findViewById(id);
      if (ivBill == null) {
        break missingId;
      }

      // This id and the four text ids below must exist for bind to succeed, even though no field
      // exposes them.
      id = R.id.iv_bill_tips_arrow;
      ImageView ivBillTipsArrow = rootView.findViewById(id);
      if (ivBillTipsArrow == null) {
        break missingId;
      }

      id = R.id.iv_change_rent;
      ImageView ivChangeRent = rootView.findViewById(id);
      if (ivChangeRent == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_complaint;
      ImageView ivComplaint = rootView.findViewById(id);
      if (ivComplaint == null) {
        break missingId;
      }

      id = R.id.iv_consulting;
      ImageView ivConsulting = rootView.findViewById(id);
      if (ivConsulting == null) {
        break missingId;
      }

      id = R.id.iv_door_lock;
      ImageView ivDoorLock = rootView.findViewById(id);
      if (ivDoorLock == null) {
        break missingId;
      }

      id = R.id.iv_fix;
      ImageView ivFix = rootView.findViewById(id);
      if (ivFix == null) {
        break missingId;
      }

      id = R.id.iv_keeper;
      ImageView ivKeeper = rootView.findViewById(id);
      if (ivKeeper == null) {
        break missingId;
      }

      id = R.id.iv_relet;
      ImageView ivRelet = rootView.findViewById(id);
      if (ivRelet == null) {
        break missingId;
      }

      id = R.id.iv_rent_out;
      ImageView ivRentOut = rootView.findViewById(id);
      if (ivRentOut == null) {
        break missingId;
      }

      id = R.id.iv_sublet;
      ImageView ivSublet = rootView.findViewById(id);
      if (ivSublet == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = rootView.findViewById(id);
      if (ivWifi == null) {
        break missingId;
      }

      // The four section texts are checked only after all fourteen image ids have been found.
      id = R.id.tv_consulting_complaint;
      TextView tvConsultingComplaint = rootView.findViewById(id);
      if (tvConsultingComplaint == null) {
        break missingId;
      }

      id = R.id.tv_life_service_title;
      TextView tvLifeServiceTitle = rootView.findViewById(id);
      if (tvLifeServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_rent_service_title;
      TextView tvRentServiceTitle = rootView.findViewById(id);
      if (tvRentServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_smart_device;
      TextView tvSmartDevice = rootView.findViewById(id);
      if (tvSmartDevice == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager2 vpBanner = rootView.findViewById(id);
      if (vpBanner == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all 23 ids resolved.
      id = R.id.yvp_bill_tips;
      ViewPager2 yvpBillTips = rootView.findViewById(id);
      if (yvpBillTips == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new ServiceHomeBinding((NestedScrollView) rootView, clickerBillTips, groupBillTips,
          iBanner, ivAmmeter, ivBill, ivBillTipsArrow, ivChangeRent, ivClear, ivComplaint,
          ivConsulting, ivDoorLock, ivFix, ivKeeper, ivRelet, ivRentOut, ivSublet, ivWifi,
          tvConsultingComplaint, tvLifeServiceTitle, tvRentServiceTitle, tvSmartDevice, vpBanner,
          yvpBillTips);
    }
    // A missing vp_banner, for example, produces a message ending in id/vp_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
