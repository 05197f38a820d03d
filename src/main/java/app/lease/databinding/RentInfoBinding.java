/*
 * Binds a layout rooted in a StickyScrollView that holds an image, three lists, several text views
 * and a confirm view. bind finds eleven child views by id in a fixed order and hands them to the
 * constructor. The first one it does not find ends the search, and its resource name goes into a
 * NullPointerException. getRoot returns the root taken by the constructor, which bind supplies by
 * casting the view it was given.
 */
package app.lease.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;
import cn.norranix.coresdk.widgets.StickyScrollView;

public final class RentInfoBinding implements ViewBinding {
  @NonNull
  private final StickyScrollView rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView rvFristPayment;

  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final RecyclerView rvRentInfo;

  @NonNull
  public final LoadingTextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfoPrice;

  @NonNull
  public final TextView tvInfoTitle;

  public RentInfoBinding(@NonNull StickyScrollView rootView, @NonNull ImageView ivImg,
      @NonNull RecyclerView rvFristPayment, @NonNull RecyclerView rvPayType,
      @NonNull RecyclerView rvRentInfo, @NonNull LoadingTextView tvConfirm, @NonNull TextView tvDesc,
      @NonNull TextView tvFristPaymentTitle, @NonNull TextView tvInfoPrice,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvPayTypeTitle,
      @NonNull TextView tvRentInfoTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rvFristPayment = rvFristPayment;
    this.rvPayType = rvPayType;
    this.rvRentInfo = rvRentInfo;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvInfoPrice = tvInfoPrice;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public StickyScrollView getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches the subtree under rootView depth first, so if nested layouts repeat an
   * id, the first match in that order is the one bound.
   */
  @NonNull
  public static RentInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the resource id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // Order decides the error: if rv_frist_payment and tv_desc are both missing, the message
      // names rv_frist_payment because it is checked earlier.
      id = R.id.rv_frist_payment;
      RecyclerView rvFristPayment = rootView.findViewById(id);
      if (rvFristPayment == null) {
        break missingId;
      }

      id = R.id.rv_pay_type;
      RecyclerView rvPayType = rootView.findViewById(id);
      if (rvPayType == null) {
        break missingId;
      }

      id = R.id.rv_rent_info;
      RecyclerView rvRentInfo = rootView.findViewById(id);
      if (rvRentInfo == null) {
        break missingId;
      }

      // This is the same id that RecyclerScrollBinding reads, and here too it must resolve to a
      // LoadingTextView, or the assignment throws ClassCastException.
      id = R.id.tv_confrim;
      LoadingTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_frist_payment_title;
      TextView tvFristPaymentTitle = rootView.findViewById(id);
      if (tvFristPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_price;
      TextView tvInfoPrice = rootView.findViewById(id);
      if (tvInfoPrice == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = rootView.findViewById(id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_title;
      TextView tvPayTypeTitle = rootView.findViewById(id);
      if (tvPayTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_rent_info_title;
      TextView tvRentInfoTitle = rootView.findViewById(id);
      if (tvRentInfoTitle == null) {
        break missingId;
      }

      // The StickyScrollView cast comes last, so a root of the wrong type shows up only after all
      // eleven children have been found.
      return new RentInfoBinding((StickyScrollView) rootView, ivImg, rvFristPayment, rvPayType,
          rvRentInfo, tvConfirm, tvDesc, tvFristPaymentTitle, tvInfoPrice, tvInfoTitle,
          tvPayTypeTitle, tvRentInfoTitle);
    }
    // Reached only by a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
