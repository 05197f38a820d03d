/*
 * Binds a large form layout whose root is a ConstraintLayout, holding Groups, RecyclerViews,
 * SwitchCompats, spacer Views, LoadingTextViews and TextViews. The static bind method looks up
 * twenty-eight children by id, in alphabetical id order, and breaks out at the first null. The
 * label then holds the failing id, which is reported in a NullPointerException. When every lookup
 * succeeds, the root and all views go to the constructor, which copies a subset of them into
 * public final fields. Callers then drive the screen by toggling Group visibility, filling the
 * RecyclerViews and reading the switches.
 */
package app.lease.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class LeaseContractBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as ConstraintLayout; it is the same object bind received as
   * rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so a
   * whole section can be shown or hidden through this one field.
   */
  @NonNull
  public final Group groupDingjin;

  @NonNull
  public final Group groupModou;

  @NonNull
  public final Group groupYajin;

  @NonNull
  public final ImageView ivImg;

  /**
   * Each RecyclerView shows nothing until the caller sets a LayoutManager and an adapter; the
   * binding only supplies the widget.
   */
  @NonNull
  public final RecyclerView rvContractInfo;

  @NonNull
  public final RecyclerView rvDingjin;

  @NonNull
  public final RecyclerView rvFristPayment;

  @NonNull
  public final RecyclerView rvQyrInfo;

  @NonNull
  public final RecyclerView rvYajin;

  /**
   * SwitchCompat fields expose the checked state through isChecked and accept listeners through
   * setOnCheckedChangeListener.
   */
  @NonNull
  public final SwitchCompat scModouContract;

  @NonNull
  public final SwitchCompat scPaperContract;

  /**
   * The space fields are typed as plain View, so bind accepts any widget class under these ids
   * without a cast.
   */
  @NonNull
  public final View spaceBottom;

  @NonNull
  public final View spaceCoupon;

  @NonNull
  public final View spaceDingjin;

  @NonNull
  public final View spaceYajin;

  /**
   * Typed as LoadingTextView, so bind casts the found view to that class and throws
   * ClassCastException if the layout declares a different widget under tv_coupon_content.
   */
  @NonNull
  public final LoadingTextView tvCouponContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfoPrice;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvModou;

  @NonNull
  public final LoadingTextView tvPay;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Takes every view that bind looked up, in the same alphabetical order as the lookups, and
   * stores them without checks; callers who bypass bind must pass non-null views themselves.
   */
  public LeaseContractBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupDingjin,
      @NonNull Group groupModou, @NonNull Group groupYajin, @NonNull ImageView ivImg,
      @NonNull RecyclerView rvContractInfo, @NonNull RecyclerView rvDingjin,
      @NonNull RecyclerView rvFristPayment, @NonNull RecyclerView rvQyrInfo,
      @NonNull RecyclerView rvYajin, @NonNull SwitchCompat scModouContract,
      @NonNull SwitchCompat scPaperContract, @NonNull View spaceBottom, @NonNull View spaceCoupon,
      @NonNull View spaceDingjin, @NonNull View spaceYajin, @NonNull TextView tvContractInfoTitle,
      @NonNull LoadingTextView tvCouponContent, @NonNull TextView tvCouponTitle,
      @NonNull TextView tvDesc, @NonNull TextView tvFristPaymentTitle,
      @NonNull TextView tvInfoPrice, @NonNull TextView tvInfoTitle, @NonNull TextView tvModou,
      @NonNull TextView tvPaperContractTitle, @NonNull LoadingTextView tvPay,
      @NonNull TextView tvQyrInfoTitle, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalPriceStart) {
    this.rootView = rootView;
    this.groupDingjin = groupDingjin;
    this.groupModou = groupModou;
    this.groupYajin = groupYajin;
    this.ivImg = ivImg;
    this.rvContractInfo = rvContractInfo;
    this.rvDingjin = rvDingjin;
    this.rvFristPayment = rvFristPayment;
    this.rvQyrInfo = rvQyrInfo;
    this.rvYajin = rvYajin;
    this.scModouContract = scModouContract;
    this.scPaperContract = scPaperContract;
    this.spaceBottom = spaceBottom;
    this.spaceCoupon = spaceCoupon;
    this.spaceDingjin = spaceDingjin;
    this.spaceYajin = spaceYajin;
    this.tvCouponContent = tvCouponContent;
    this.tvDesc = tvDesc;
    this.tvInfoPrice = tvInfoPrice;
    this.tvInfoTitle = tvInfoTitle;
    this.tvModou = tvModou;
    this.tvPay = tvPay;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be this layout's ConstraintLayout root; findViewById searches it and all its
   * descendants, and the final cast fails for any other root class.
   */
  @NonNull
  public static LeaseContractBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides the error message. If both group_yajin and tv_pay are
      // absent, the break happens at group_yajin, so only that id is reported and the later
      // lookups are skipped.
      id = R.id.group_dingjin;
      Group groupDingjin = (Group) rootView.findViewById(id);
      if (groupDingjin == null) {
        break missingId;
      }

      id = R.id.group_modou;
      Group groupModou = (Group) rootView.findViewById(id);
      if (groupModou == null) {
        break missingId;
      }

      id = R.id.group_yajin;
      Group groupYajin = (Group) rootView.findViewById(id);
      if (groupYajin == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rv_contract_info;
      RecyclerView rvContractInfo = (RecyclerView) rootView.findViewById(id);
      if (rvContractInfo == null) {
        break missingId;
      }

      id = R.id.rv_dingjin;
      RecyclerView rvDingjin = (RecyclerView) rootView.findViewById(id);
      if (rvDingjin == null) {
        break missingId;
      }

      id = R.id.rv_frist_payment;
      RecyclerView rvFristPayment = (RecyclerView) rootView.findViewById(id);
      if (rvFristPayment == null) {
        break missingId;
      }

      id = R.id.rv_qyr_info;
      RecyclerView rvQyrInfo = (RecyclerView) rootView.findViewById(id);
      if (rvQyrInfo == null) {
        break missingId;
      }

      id = R.id.rv_yajin;
      RecyclerView rvYajin = (RecyclerView) rootView.findViewById(id);
      if (rvYajin == null) {
        break missingId;
      }

      id = R.id.sc_modou_contract;
      SwitchCompat scModouContract = (SwitchCompat) rootView.findViewById(id);
      if (scModouContract == null) {
        break missingId;
      }

      id = R.id.sc_paper_contract;
      SwitchCompat scPaperContract = (SwitchCompat) rootView.findViewById(id);
      if (scPaperContract == null) {
        break missingId;
      }

      // Spacer views are fetched without a cast, since they are returned as plain View.
      id = R.id.space_bottom;
      View spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_coupon;
      View spaceCoupon = rootView.findViewById(id);
      if (spaceCoupon == null) {
        break missingId;
      }

      id = R.id.space_dingjin;
      View spaceDingjin = rootView.findViewById(id);
      if (spaceDingjin == null) {
        break missingId;
      }

      id = R.id.space_yajin;
      View spaceYajin = rootView.findViewById(id);
      if (spaceYajin == null) {
        break missingId;
      }

      // Views such as this title are looked up and passed to the constructor, so the layout must
      // contain them even though callers do not receive them through a field.
      id = R.id.tv_contract_info_title;
      TextView tvContractInfoTitle = (TextView) rootView.findViewById(id);
      if (tvContractInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_content;
      LoadingTextView tvCouponContent = (LoadingTextView) rootView.findViewById(id);
      if (tvCouponContent == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = (TextView) rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_frist_payment_title;
      TextView tvFristPaymentTitle = (TextView) rootView.findViewById(id);
      if (tvFristPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_price;
      TextView tvInfoPrice = (TextView) rootView.findViewById(id);
      if (tvInfoPrice == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = (TextView) rootView.findViewById(id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_modou;
      TextView tvModou = (TextView) rootView.findViewById(id);
      if (tvModou == null) {
        break missingId;
      }

      id = R.id.tv_paper_contract_title;
      TextView tvPaperContractTitle = (TextView) rootView.findViewById(id);
      if (tvPaperContractTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      LoadingTextView tvPay = (LoadingTextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_qyr_info_title;
      TextView tvQyrInfoTitle = (TextView) rootView.findViewById(id);
      if (tvQyrInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = (TextView) rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price_start;
      TextView tvTotalPriceStart = (TextView) rootView.findViewById(id);
      if (tvTotalPriceStart == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly; many arguments
      // share a type, so swapping two TextViews would still compile but would bind the wrong view.
      return new LeaseContractBinding((ConstraintLayout) rootView, groupDingjin, groupModou,
          groupYajin, ivImg, rvContractInfo, rvDingjin, rvFristPayment, rvQyrInfo, rvYajin,
          scModouContract, scPaperContract, spaceBottom, spaceCoupon, spaceDingjin, spaceYajin,
          tvContractInfoTitle, tvCouponContent, tvCouponTitle, tvDesc, tvFristPaymentTitle,
          tvInfoPrice, tvInfoTitle, tvModou, tvPaperContractTitle, tvPay, tvQyrInfoTitle,
          tvTotalPrice, tvTotalPriceStart);
    }
    // Builds the error text from the resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
