/*
 * Wraps an already inflated view tree in typed handles: bind looks up 31 views by id beneath the
 * given root, in a fixed order, and stops at the first one that is absent. Before each lookup it
 * stores that view's id in one shared local. So when a lookup breaks out of the labeled block,
 * that local still holds the failing view's id, which becomes the NullPointerException message. On
 * success, the root is cast to FrameLayout and every found view goes into the constructor by
 * position. The constructor keeps fewer than half of them, and getRoot then hands back the root.
 */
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
public final class ActivityShareHousePictureBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so that getRoot can narrow ViewBinding's View return type; bind ensures
   * the type by casting before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final Group groupServiceGuarantee;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvAreaSize;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOriented;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceEnd;

  @NonNull
  public final TextView tvRentType;

  /**
   * The only handle of type LoadingTextView. It is found under tv_save_local, so its id and field
   * name differ, just as share is found under tv_share.
   */
  @NonNull
  public final LoadingTextView saveLocal;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view type that carries view_shadow in the layout is accepted
   * without a class check.
   */
  @NonNull
  public final View viewShadow;

  /**
   * Takes the views in the exact order bind finds them. Sixteen parameters, such as buyOrRent,
   * imageLayout and the pay, quality and service views, only confirm that the layout is complete
   * and are dropped when the constructor returns. No argument is checked here, so a direct caller
   * can pass null despite the annotations.
   */
  public ActivityShareHousePictureBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout buyOrRent,
      @NonNull ConstraintLayout imageLayout, @NonNull ConstraintLayout clTop,
      @NonNull Group groupServiceGuarantee, @NonNull ImageView guaranteeIcon,
      @NonNull ImageView ivImg, @NonNull ImageView payIcon, @NonNull ImageView ivQrCode,
      @NonNull ImageView qualityIcon, @NonNull ImageView serviceIcon,
      @NonNull TextView tvAreaSize, @NonNull TextView tvFloor, @NonNull TextView guaranteeContent,
      @NonNull TextView guaranteeTitle, @NonNull TextView tvLocation,
      @NonNull TextView tvOriented, @NonNull TextView payContent,
      @NonNull TextView payTitle, @NonNull TextView tvPrice, @NonNull TextView tvPriceEnd,
      @NonNull TextView qrCodeTips, @NonNull TextView qualityContent,
      @NonNull TextView qualityTitle, @NonNull TextView tvRentType,
      @NonNull LoadingTextView saveLocal, @NonNull TextView serviceContent,
      @NonNull TextView serviceGuarantee, @NonNull TextView serviceTitle,
      @NonNull TextView share, @NonNull TextView tvTitle, @NonNull View viewShadow) {
    // All fields are final, so once built, a binding keeps pointing at the same view objects even
    // if the tree is later rearranged.
    this.rootView = rootView;
    this.clTop = clTop;
    this.groupServiceGuarantee = groupServiceGuarantee;
    this.ivImg = ivImg;
    this.ivQrCode = ivQrCode;
    this.tvAreaSize = tvAreaSize;
    this.tvFloor = tvFloor;
    this.tvLocation = tvLocation;
    this.tvOriented = tvOriented;
    this.tvPrice = tvPrice;
    this.tvPriceEnd = tvPriceEnd;
    this.tvRentType = tvRentType;
    this.saveLocal = saveLocal;
    this.share = share;
    this.tvTitle = tvTitle;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root object that bind received, after its cast.
    return rootView;
  }

  /**
   * Expects a tree that is already inflated and neither inflates nor attaches anything.
   * findViewById searches the root itself and all its descendants, so a matching id nested at any
   * depth satisfies a lookup. Calling bind twice on one root yields two bindings over the same
   * views.
   */
  @NonNull
  public static ActivityShareHousePictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from cl_bottom to view_shadow, and the first one missing ends the block. With 31
    // checks, a layout lacking several views still reports only the earliest in this order.
    missingId: {
      // Worked case: if cl_bottom is found but cl_img is absent, the second lookup leaves id set
      // to R.id.cl_img and breaks, so the thrown message names cl_img and none of the remaining 29
      // lookups run.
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
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.group_service_guarantee;
      // The Group's visibility is applied to all the views it references, not to a subtree.
      Group groupServiceGuarantee = rootView.findViewById(id);
      if (groupServiceGuarantee == null) {
        break missingId;
      }

      id = R.id.iv_guarantee;
      ImageView guaranteeIcon = rootView.findViewById(id);
      if (guaranteeIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView payIcon = rootView.findViewById(id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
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
      TextView tvAreaSize = rootView.findViewById(id);
      if (tvAreaSize == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = rootView.findViewById(id);
      if (tvFloor == null) {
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
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_oriented;
      TextView tvOriented = rootView.findViewById(id);
      if (tvOriented == null) {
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
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_end;
      TextView tvPriceEnd = rootView.findViewById(id);
      if (tvPriceEnd == null) {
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
      TextView tvRentType = rootView.findViewById(id);
      if (tvRentType == null) {
        break missingId;
      }

      // findViewById is generic, so the cast to LoadingTextView happens at this assignment. A
      // tv_save_local that is a plain TextView throws ClassCastException here instead of reaching
      // the missing-view message, and the same holds for every typed lookup in this block.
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
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // Runs only after all 31 lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException. The argument order must track the constructor exactly.
      return new ActivityShareHousePictureBinding((FrameLayout) rootView, buyOrRent, imageLayout, clTop,
          groupServiceGuarantee, guaranteeIcon, ivImg, payIcon, ivQrCode, qualityIcon,
          serviceIcon, tvAreaSize, tvFloor, guaranteeContent, guaranteeTitle, tvLocation, tvOriented,
          payContent, payTitle, tvPrice, tvPriceEnd, qrCodeTips, qualityContent, qualityTitle,
          tvRentType, saveLocal, serviceContent, serviceGuarantee, serviceTitle, share, tvTitle,
          viewShadow);
    }
    // Reached only through a break. getResourceName gives the id's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name in package:id/entry form, ending in id/cl_img
    // for the case traced above. The exception is unchecked, so callers of bind are not forced to
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
