/*
 * Connects a contract-details screen whose root is a StickyScrollView to typed references for its
 * child views. bind walks a fixed list of ids against the root and stops at the first one
 * findViewById cannot find. If every id is found, bind hands all the views to the constructor,
 * which keeps the value texts, the cotenant item, the tenant list, the tips view and the download
 * button as public final fields. Callers pass the layout's root to bind once and then read the
 * fields; getRoot returns that same root.
 */
package app.mine.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.mine.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;
import cn.norranix.coresdk.widgets.InfoItemView;
import cn.norranix.coresdk.widgets.StickyScrollView;

public final class ContractInfoBinding implements ViewBinding {
  /**
   * The root captured at bind time is the same view passed to bind, so every child field below was
   * found within its tree.
   */
  @NonNull
  private final StickyScrollView rootView;

  @NonNull
  public final InfoItemView addCotenant;

  /**
   * Looked up under R.id.rv_tanant_info; the field name and the id differ, so searching for one
   * will not find the other.
   */
  @NonNull
  public final RecyclerView tenantInfo;

  @NonNull
  public final TextView apartmentAddress;

  @NonNull
  public final TextView billDate;

  /**
   * Typed as plain View although bound from tv_bottom_tips, so callers need a cast to use TextView
   * methods on it.
   */
  @NonNull
  public final View bottomTips;

  @NonNull
  public final TextView contractDate;

  @NonNull
  public final TextView contractNo;

  @NonNull
  public final LoadingTextView download;

  @NonNull
  public final TextView electricityFee;

  @NonNull
  public final TextView finalPaymentDate;

  @NonNull
  public final TextView heatingCosts;

  @NonNull
  public final TextView managerPrice;

  @NonNull
  public final TextView payType;

  @NonNull
  public final TextView pledge;

  @NonNull
  public final TextView propertyCosts;

  @NonNull
  public final TextView rentPrice;

  /**
   * Takes every view bind found, in bind's lookup order, and assigns the listed fields from them.
   * No checks run here, so code that calls this directly instead of through bind must supply
   * non-null views itself.
   */
  public ContractInfoBinding(@NonNull StickyScrollView rootView,
      @NonNull InfoItemView addCotenant, @NonNull RecyclerView tenantInfo,
      @NonNull TextView apartmentAddress, @NonNull TextView apartmentAddressTitle,
      @NonNull TextView billDate, @NonNull TextView billDateTitle,
      @NonNull View bottomTips, @NonNull TextView contractDate,
      @NonNull TextView contractDateTitle, @NonNull TextView contractInfoTitle,
      @NonNull TextView contractNo, @NonNull TextView contractNoTitle,
      @NonNull LoadingTextView download, @NonNull TextView electricityFee,
      @NonNull TextView electricityFeeTitle, @NonNull TextView finalPaymentDate,
      @NonNull TextView finalPaymentDateTitle, @NonNull TextView heatingCosts,
      @NonNull TextView heatingCostsTitle, @NonNull TextView managerPrice,
      @NonNull TextView managerPriceTitle, @NonNull TextView payType,
      @NonNull TextView payTypeTitle, @NonNull TextView pledge, @NonNull TextView pledgeTitle,
      @NonNull TextView propertyCosts, @NonNull TextView propertyCostsTitle,
      @NonNull TextView rentPrice, @NonNull TextView rentPriceTitle,
      @NonNull TextView tenantInfoTitle) {
    this.rootView = rootView;
    this.addCotenant = addCotenant;
    this.tenantInfo = tenantInfo;
    this.apartmentAddress = apartmentAddress;
    this.billDate = billDate;
    this.bottomTips = bottomTips;
    this.contractDate = contractDate;
    this.contractNo = contractNo;
    this.download = download;
    this.electricityFee = electricityFee;
    this.finalPaymentDate = finalPaymentDate;
    this.heatingCosts = heatingCosts;
    this.managerPrice = managerPrice;
    this.payType = payType;
    this.pledge = pledge;
    this.propertyCosts = propertyCosts;
    this.rentPrice = rentPrice;
  }

  /**
   * Satisfies ViewBinding with the root narrowed to StickyScrollView, so callers can use its
   * scrolling API without a cast.
   */
  @Override
  @NonNull
  public StickyScrollView getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be this layout's StickyScrollView root; the cast at the end throws
   * ClassCastException otherwise, but only after all 30 lookups have passed.
   */
  @NonNull
  public static ContractInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it still names the view that
    // failed; after the block it matters only on that path.
    int id;
    // Left with the id of the first view that is missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first null: if both tv_bill_date and
      // tv_pledge are absent, only tv_bill_date is reported, and tv_pledge surfaces only after the
      // first is restored.
      id = R.id.iiv_add_cotenant;
      InfoItemView addCotenant = rootView.findViewById(id);
      if (addCotenant == null) {
        break missingId;
      }

      id = R.id.rv_tanant_info;
      RecyclerView tenantInfo = rootView.findViewById(id);
      if (tenantInfo == null) {
        break missingId;
      }

      id = R.id.tv_apartment_address;
      TextView apartmentAddress = rootView.findViewById(id);
      if (apartmentAddress == null) {
        break missingId;
      }

      // Title labels are required like the value views: a layout without
      // tv_apartment_address_title fails here even if every value view is present.
      id = R.id.tv_apartment_address_title;
      TextView apartmentAddressTitle = rootView.findViewById(id);
      if (apartmentAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_bill_date;
      TextView billDate = rootView.findViewById(id);
      if (billDate == null) {
        break missingId;
      }

      id = R.id.tv_bill_date_title;
      TextView billDateTitle = rootView.findViewById(id);
      if (billDateTitle == null) {
        break missingId;
      }

      // Because the local is typed View, any view class under tv_bottom_tips passes this check.
      id = R.id.tv_bottom_tips;
      View bottomTips = rootView.findViewById(id);
      if (bottomTips == null) {
        break missingId;
      }

      id = R.id.tv_contract_date;
      TextView contractDate = rootView.findViewById(id);
      if (contractDate == null) {
        break missingId;
      }

      id = R.id.tv_contract_date_title;
      TextView contractDateTitle = rootView.findViewById(id);
      if (contractDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_contract_info_title;
      TextView contractInfoTitle = rootView.findViewById(id);
      if (contractInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_contract_no;
      TextView contractNo = rootView.findViewById(id);
      if (contractNo == null) {
        break missingId;
      }

      id = R.id.tv_contract_no_title;
      TextView contractNoTitle = rootView.findViewById(id);
      if (contractNoTitle == null) {
        break missingId;
      }

      // Assigning to LoadingTextView casts the result, so a view of another class under
      // tv_download throws ClassCastException here instead of the missing-view exception.
      id = R.id.tv_download;
      LoadingTextView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.tv_electricity_fee;
      TextView electricityFee = rootView.findViewById(id);
      if (electricityFee == null) {
        break missingId;
      }

      id = R.id.tv_electricity_fee_title;
      TextView electricityFeeTitle = rootView.findViewById(id);
      if (electricityFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_final_payment_date;
      TextView finalPaymentDate = rootView.findViewById(id);
      if (finalPaymentDate == null) {
        break missingId;
      }

      id = R.id.tv_final_payment_date_title;
      TextView finalPaymentDateTitle = rootView.findViewById(id);
      if (finalPaymentDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_heating_costs;
      TextView heatingCosts = rootView.findViewById(id);
      if (heatingCosts == null) {
        break missingId;
      }

      id = R.id.tv_heating_costs_title;
      TextView heatingCostsTitle = rootView.findViewById(id);
      if (heatingCostsTitle == null) {
        break missingId;
      }

      id = R.id.tv_manager_price;
      TextView managerPrice = rootView.findViewById(id);
      if (managerPrice == null) {
        break missingId;
      }

      id = R.id.tv_manager_price_title;
      TextView managerPriceTitle = rootView.findViewById(id);
      if (managerPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView payType = rootView.findViewById(id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_title;
      TextView payTypeTitle = rootView.findViewById(id);
      if (payTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_pledge;
      TextView pledge = rootView.findViewById(id);
      if (pledge == null) {
        break missingId;
      }

      id = R.id.tv_pledge_title;
      TextView pledgeTitle = rootView.findViewById(id);
      if (pledgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_property_costs;
      TextView propertyCosts = rootView.findViewById(id);
      if (propertyCosts == null) {
        break missingId;
      }

      id = R.id.tv_property_costs_title;
      TextView propertyCostsTitle = rootView.findViewById(id);
      if (propertyCostsTitle == null) {
        break missingId;
      }

      id = R.id.tv_rent_price;
      TextView rentPrice = rootView.findViewById(id);
      if (rentPrice == null) {
        break missingId;
      }

      id = R.id.tv_rent_price_title;
      TextView rentPriceTitle = rootView.findViewById(id);
      if (rentPriceTitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 30 ids resolved.
      id = R.id.tv_tanant_info_title;
      TextView tenantInfoTitle = rootView.findViewById(id);
      if (tenantInfoTitle == null) {
        break missingId;
      }

      // The root cast runs only now, so a root of the wrong class throws ClassCastException after
      // the lookups, not the missing-view exception.
      return new ContractInfoBinding((StickyScrollView) rootView, addCotenant, tenantInfo,
          apartmentAddress, apartmentAddressTitle, billDate, billDateTitle,
          bottomTips, contractDate, contractDateTitle, contractInfoTitle, contractNo,
          contractNoTitle, download, electricityFee, electricityFeeTitle, finalPaymentDate,
          finalPaymentDateTitle, heatingCosts, heatingCostsTitle, managerPrice, managerPriceTitle,
          payType, payTypeTitle, pledge, pledgeTitle, propertyCosts, propertyCostsTitle, rentPrice,
          rentPriceTitle, tenantInfoTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry, so a missing bill date gives a message ending in id/tv_bill_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to handle a missing view must catch
    // that type; nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
