package app.house.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

/**
 * Typed handles for a FrameLayout-rooted detail layout. bind checks 31 views, and only 15 of them
 * are kept as fields. All 31 must be present in the layout.
 */
public final class HouseDetailBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final Group serviceGuaranteeGroup;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView areaSize;

  @NonNull
  public final TextView floor;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView orientation;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceEnd;

  @NonNull
  public final TextView rentType;

  @NonNull
  public final LoadingTextView saveLocal;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final View shadow;

  public HouseDetailBinding2(@NonNull FrameLayout rootView, @NonNull ConstraintLayout buyOrRent,
      @NonNull ConstraintLayout imageLayout, @NonNull ConstraintLayout topLayout,
      @NonNull Group serviceGuaranteeGroup, @NonNull ImageView guaranteeIcon,
      @NonNull ImageView image, @NonNull ImageView payIcon, @NonNull ImageView qrCodeImage,
      @NonNull ImageView qualityIcon, @NonNull ImageView serviceIcon,
      @NonNull TextView areaSize, @NonNull TextView floor, @NonNull TextView guaranteeContent,
      @NonNull TextView guaranteeTitle, @NonNull TextView location,
      @NonNull TextView orientation, @NonNull TextView payContent,
      @NonNull TextView payTitle, @NonNull TextView price, @NonNull TextView priceEnd,
      @NonNull TextView qrCodeTips, @NonNull TextView qualityContent,
      @NonNull TextView qualityTitle, @NonNull TextView rentType,
      @NonNull LoadingTextView saveLocal, @NonNull TextView serviceContent,
      @NonNull TextView serviceGuarantee, @NonNull TextView serviceTitle,
      @NonNull TextView share, @NonNull TextView title, @NonNull View shadow) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.serviceGuaranteeGroup = serviceGuaranteeGroup;
    this.image = image;
    this.qrCodeImage = qrCodeImage;
    this.areaSize = areaSize;
    this.floor = floor;
    this.location = location;
    this.orientation = orientation;
    this.price = price;
    this.priceEnd = priceEnd;
    this.rentType = rentType;
    this.saveLocal = saveLocal;
    this.share = share;
    this.title = title;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseDetailBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from cl_bottom to view_shadow, and the first one missing ends the block. With 31
    // checks, a layout lacking several views still reports only the earliest in this order.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout buyOrRent = rootView.findViewById(id);
      if (buyOrRent == null) {
        break missingId;
      }

      id = R.id.cl_img;
      ConstraintLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.group_service_guarantee;
      // The Group's visibility is applied to all the views it references, not to a subtree.
      Group serviceGuaranteeGroup = rootView.findViewById(id);
      if (serviceGuaranteeGroup == null) {
        break missingId;
      }

      id = R.id.iv_guarantee;
      ImageView guaranteeIcon = rootView.findViewById(id);
      if (guaranteeIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView payIcon = rootView.findViewById(id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView qrCodeImage = rootView.findViewById(id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.iv_quality;
      ImageView qualityIcon = rootView.findViewById(id);
      if (qualityIcon == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView serviceIcon = rootView.findViewById(id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_area_size;
      TextView areaSize = rootView.findViewById(id);
      if (areaSize == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView floor = rootView.findViewById(id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.tv_guarantee_content;
      TextView guaranteeContent = rootView.findViewById(id);
      if (guaranteeContent == null) {
        break missingId;
      }

      id = R.id.tv_guarantee_title;
      TextView guaranteeTitle = rootView.findViewById(id);
      if (guaranteeTitle == null) {
        break missingId;
      }

      // tv_location, tv_title and view_shadow also appear in the community layout. Each search
      // stays under this rootView, so each binding finds only its own views.
      id = R.id.tv_location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_oriented;
      TextView orientation = rootView.findViewById(id);
      if (orientation == null) {
        break missingId;
      }

      id = R.id.tv_pay_content;
      TextView payContent = rootView.findViewById(id);
      if (payContent == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      TextView payTitle = rootView.findViewById(id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_price_end;
      TextView priceEnd = rootView.findViewById(id);
      if (priceEnd == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_tips;
      TextView qrCodeTips = rootView.findViewById(id);
      if (qrCodeTips == null) {
        break missingId;
      }

      id = R.id.tv_quality_content;
      TextView qualityContent = rootView.findViewById(id);
      if (qualityContent == null) {
        break missingId;
      }

      id = R.id.tv_quality_title;
      TextView qualityTitle = rootView.findViewById(id);
      if (qualityTitle == null) {
        break missingId;
      }

      id = R.id.tv_rent_type;
      TextView rentType = rootView.findViewById(id);
      if (rentType == null) {
        break missingId;
      }

      id = R.id.tv_save_local;
      LoadingTextView saveLocal = rootView.findViewById(id);
      if (saveLocal == null) {
        break missingId;
      }

      id = R.id.tv_service_content;
      TextView serviceContent = rootView.findViewById(id);
      if (serviceContent == null) {
        break missingId;
      }

      id = R.id.tv_service_guarantee;
      TextView serviceGuarantee = rootView.findViewById(id);
      if (serviceGuarantee == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView serviceTitle = rootView.findViewById(id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      // Runs only after all 31 lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException. The argument order must track the constructor exactly.
      return new HouseDetailBinding2((FrameLayout) rootView, buyOrRent, imageLayout, topLayout,
          serviceGuaranteeGroup, guaranteeIcon, image, payIcon, qrCodeImage, qualityIcon,
          serviceIcon, areaSize, floor, guaranteeContent, guaranteeTitle, location, orientation,
          payContent, payTitle, price, priceEnd, qrCodeTips, qualityContent, qualityTitle,
          rentType, saveLocal, serviceContent, serviceGuarantee, serviceTitle, share, title,
          shadow);
    }
    // Reached only through a break. getResourceName gives the id's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
