/*
 * Binds a bank-card and ID-card form layout by looking up each required child of an already
 * inflated root and holding the interactive ones as final fields. The static bind method checks
 * every child ID in a fixed order and stops at the first one that is missing. It then reports that
 * ID's resource name in a NullPointerException. Only when every lookup succeeds does it cast the
 * root to StickyScrollView and pass all the found views to the constructor. The constructor stores
 * a subset of them, and getRoot returns the scroll container.
 */
package app.lease.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norranix.app.lease.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;
import cn.norranix.coresdk.baseui.widget.MultipleStatusView;
import cn.norranix.coresdk.widgets.StickyScrollView;

public final class BankCardInfoBinding implements ViewBinding {
  /**
   * Root scroll container of the layout; getRoot returns it, and bind fills it with the same
   * object it passes as the root argument.
   */
  @NonNull
  private final StickyScrollView rootView;

  /**
   * Declared as a plain View, so any widget type under clicker_bank_name satisfies the lookup.
   */
  @NonNull
  public final View clickerBankNameView;

  @NonNull
  public final ImageView ivBankCardView;

  @NonNull
  public final ImageView ivIdcardBackView;

  @NonNull
  public final ImageView ivIdcardFrontView;

  @NonNull
  public final ImageView ivIdcardHandView;

  /**
   * Four MultipleStatusView fields follow, each found by its own msv_ ID; bind fails if any one of
   * them is absent.
   */
  @NonNull
  public final MultipleStatusView msvBankCardView;

  @NonNull
  public final MultipleStatusView msvIdcardBackView;

  @NonNull
  public final MultipleStatusView msvIdcardFrontView;

  @NonNull
  public final MultipleStatusView msvIdcardHandView;

  /**
   * Only the group is kept; bind still requires both radio buttons to exist inside the layout,
   * even though neither is stored.
   */
  @NonNull
  public final RadioGroup rgMarriageView;

  @NonNull
  public final EditText tvBankCardNumberView;

  @NonNull
  public final EditText tvBankCardPhoneView;

  @NonNull
  public final TextView tvBankNameView;

  @NonNull
  public final LoadingTextView tvConfirmView;

  @NonNull
  public final EditText tvIdcardView;

  @NonNull
  public final TextView tvIdcardExampleView;

  @NonNull
  public final EditText tvNameView;

  /**
   * Receives every view bind found, in bind's lookup order, but assigns only eighteen of them,
   * counting the root, to fields; titles, tips and the radio buttons are checked for presence and
   * then dropped, so the field list cannot be read off the parameter list.
   */
  public BankCardInfoBinding(@NonNull StickyScrollView rootView,
      @NonNull View clickerBankNameView, @NonNull ImageView ivBankCardView,
      @NonNull ImageView ivIdcardBackView, @NonNull ImageView ivIdcardFrontView,
      @NonNull ImageView ivIdcardHandView, @NonNull MultipleStatusView msvBankCardView,
      @NonNull MultipleStatusView msvIdcardBackView, @NonNull MultipleStatusView msvIdcardFrontView,
      @NonNull MultipleStatusView msvIdcardHandView, @NonNull StickyScrollView root,
      @NonNull RadioButton rbMarriedView,
      @NonNull RadioButton rbSpinsterhoodView, @NonNull RadioGroup rgMarriageView,
      @NonNull TextView tvBankCardInfoTitleView, @NonNull EditText tvBankCardNumberView,
      @NonNull TextView tvBankCardNumberTitleView, @NonNull EditText tvBankCardPhoneView,
      @NonNull TextView tvBankCardPhoneTitleView, @NonNull TextView tvBankCardPicTipsView,
      @NonNull TextView tvBankNameView, @NonNull TextView tvBankNameTitleView,
      @NonNull LoadingTextView tvConfirmView, @NonNull EditText tvIdcardView,
      @NonNull TextView tvIdcardBackView, @NonNull TextView tvIdcardExampleView,
      @NonNull TextView tvIdcardFrontView, @NonNull TextView tvIdcardHandView,
      @NonNull TextView tvIdcardInfoTipsView, @NonNull TextView tvIdcardInfoTitleView,
      @NonNull TextView tvIdcardTitleView, @NonNull TextView tvMarriageTitleView,
      @NonNull EditText tvNameView, @NonNull TextView tvNameTitleView,
      @NonNull TextView tvRentInfoTitleView) {
    // The root passed as rootView is the one kept; the separate root parameter is the same object
    // when called from bind.
    this.rootView = rootView;
    this.clickerBankNameView = clickerBankNameView;
    this.ivBankCardView = ivBankCardView;
    this.ivIdcardBackView = ivIdcardBackView;
    this.ivIdcardFrontView = ivIdcardFrontView;
    this.ivIdcardHandView = ivIdcardHandView;
    this.msvBankCardView = msvBankCardView;
    this.msvIdcardBackView = msvIdcardBackView;
    this.msvIdcardFrontView = msvIdcardFrontView;
    this.msvIdcardHandView = msvIdcardHandView;
    this.rgMarriageView = rgMarriageView;
    this.tvBankCardNumberView = tvBankCardNumberView;
    this.tvBankCardPhoneView = tvBankCardPhoneView;
    this.tvBankNameView = tvBankNameView;
    this.tvConfirmView = tvConfirmView;
    this.tvIdcardView = tvIdcardView;
    this.tvIdcardExampleView = tvIdcardExampleView;
    this.tvNameView = tvNameView;
  }

  @Override
  @NonNull
  public StickyScrollView getRoot() {
    return rootView;
  }

  /**
   * Each findViewById searches rootView and its descendants, and its generic result is cast to the
   * declared local type, so a view of the wrong class under a known ID throws ClassCastException
   * instead of reaching the missing-ID path.
   */
  @NonNull
  public static BankCardInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still set to the ID that failed.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names exactly the view that was
      // not found.
      id = R.id.clicker_bank_name;
      View clickerBankNameView = rootView.findViewById(id);
      if (clickerBankNameView == null) {
        break missingId;
      }

      id = R.id.iv_bank_card;
      ImageView ivBankCardView = rootView.findViewById(id);
      if (ivBankCardView == null) {
        break missingId;
      }

      id = R.id.iv_idcard_back;
      ImageView ivIdcardBackView = rootView.findViewById(id);
      if (ivIdcardBackView == null) {
        break missingId;
      }

      id = R.id.iv_idcard_front;
      ImageView ivIdcardFrontView = rootView.findViewById(id);
      if (ivIdcardFrontView == null) {
        break missingId;
      }

      id = R.id.iv_idcard_hand;
      ImageView ivIdcardHandView = rootView.findViewById(id);
      if (ivIdcardHandView == null) {
        break missingId;
      }

      id = R.id.msv_bank_card;
      MultipleStatusView msvBankCardView = rootView.findViewById(id);
      if (msvBankCardView == null) {
        break missingId;
      }

      id = R.id.msv_idcard_back;
      MultipleStatusView msvIdcardBackView = rootView.findViewById(id);
      if (msvIdcardBackView == null) {
        break missingId;
      }

      id = R.id.msv_idcard_front;
      MultipleStatusView msvIdcardFrontView = rootView.findViewById(id);
      if (msvIdcardFrontView == null) {
        break missingId;
      }

      id = R.id.msv_idcard_hand;
      MultipleStatusView msvIdcardHandView = rootView.findViewById(id);
      if (msvIdcardHandView == null) {
        break missingId;
      }

      // The root is cast here, after the nine earlier lookups have passed; if it is not a
      // StickyScrollView this throws ClassCastException, not the missing-view exception.
      StickyScrollView root = (StickyScrollView) rootView;

      id = R.id.rb_married;
      RadioButton rbMarriedView = rootView.findViewById(id);
      if (rbMarriedView == null) {
        break missingId;
      }

      id = R.id.rb_spinsterhood;
      RadioButton rbSpinsterhoodView = rootView.findViewById(id);
      if (rbSpinsterhoodView == null) {
        break missingId;
      }

      id = R.id.rg_marriage;
      RadioGroup rgMarriageView = rootView.findViewById(id);
      if (rgMarriageView == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_info_title;
      TextView tvBankCardInfoTitleView = rootView.findViewById(id);
      if (tvBankCardInfoTitleView == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_number;
      EditText tvBankCardNumberView = rootView.findViewById(id);
      if (tvBankCardNumberView == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_number_title;
      TextView tvBankCardNumberTitleView = rootView.findViewById(id);
      if (tvBankCardNumberTitleView == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_phone;
      EditText tvBankCardPhoneView = rootView.findViewById(id);
      if (tvBankCardPhoneView == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_phone_title;
      TextView tvBankCardPhoneTitleView = rootView.findViewById(id);
      if (tvBankCardPhoneTitleView == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_pic_tips;
      TextView tvBankCardPicTipsView = rootView.findViewById(id);
      if (tvBankCardPicTipsView == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankNameView = rootView.findViewById(id);
      if (tvBankNameView == null) {
        break missingId;
      }

      id = R.id.tv_bank_name_title;
      TextView tvBankNameTitleView = rootView.findViewById(id);
      if (tvBankNameTitleView == null) {
        break missingId;
      }

      // Looked up under R.id.tv_confrim, whose spelling differs from the field name tvConfirmView;
      // the ID must match the layout exactly or this lookup fails.
      id = R.id.tv_confrim;
      LoadingTextView tvConfirmView = rootView.findViewById(id);
      if (tvConfirmView == null) {
        break missingId;
      }

      id = R.id.tv_idcard;
      EditText tvIdcardView = rootView.findViewById(id);
      if (tvIdcardView == null) {
        break missingId;
      }

      id = R.id.tv_idcard_back;
      TextView tvIdcardBackView = rootView.findViewById(id);
      if (tvIdcardBackView == null) {
        break missingId;
      }

      id = R.id.tv_idcard_example;
      TextView tvIdcardExampleView = rootView.findViewById(id);
      if (tvIdcardExampleView == null) {
        break missingId;
      }

      id = R.id.tv_idcard_front;
      TextView tvIdcardFrontView = rootView.findViewById(id);
      if (tvIdcardFrontView == null) {
        break missingId;
      }

      id = R.id.tv_idcard_hand;
      TextView tvIdcardHandView = rootView.findViewById(id);
      if (tvIdcardHandView == null) {
        break missingId;
      }

      id = R.id.tv_idcard_info_tips;
      TextView tvIdcardInfoTipsView = rootView.findViewById(id);
      if (tvIdcardInfoTipsView == null) {
        break missingId;
      }

      id = R.id.tv_idcard_info_title;
      TextView tvIdcardInfoTitleView = rootView.findViewById(id);
      if (tvIdcardInfoTitleView == null) {
        break missingId;
      }

      id = R.id.tv_idcard_title;
      TextView tvIdcardTitleView = rootView.findViewById(id);
      if (tvIdcardTitleView == null) {
        break missingId;
      }

      id = R.id.tv_marriage_title;
      TextView tvMarriageTitleView = rootView.findViewById(id);
      if (tvMarriageTitleView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvNameView = rootView.findViewById(id);
      if (tvNameView == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitleView = rootView.findViewById(id);
      if (tvNameTitleView == null) {
        break missingId;
      }

      id = R.id.tv_rent_info_title;
      TextView tvRentInfoTitleView = rootView.findViewById(id);
      if (tvRentInfoTitleView == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; root is passed twice, once as rootView and
      // once as root, matching the constructor's signature.
      return new BankCardInfoBinding(root, clickerBankNameView,
          ivBankCardView, ivIdcardBackView, ivIdcardFrontView, ivIdcardHandView, msvBankCardView,
          msvIdcardBackView, msvIdcardFrontView, msvIdcardHandView, root, rbMarriedView,
          rbSpinsterhoodView, rgMarriageView, tvBankCardInfoTitleView, tvBankCardNumberView,
          tvBankCardNumberTitleView, tvBankCardPhoneView, tvBankCardPhoneTitleView,
          tvBankCardPicTipsView, tvBankNameView, tvBankNameTitleView, tvConfirmView, tvIdcardView,
          tvIdcardBackView, tvIdcardExampleView, tvIdcardFrontView, tvIdcardHandView,
          tvIdcardInfoTipsView, tvIdcardInfoTitleView, tvIdcardTitleView, tvMarriageTitleView,
          tvNameView, tvNameTitleView, tvRentInfoTitleView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, if
    // iv_idcard_front is missing, the four earlier checks pass, the break leaves id at
    // R.id.iv_idcard_front, and the message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as this one exception type, naming only the first ID that
    // failed, even if later IDs are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
