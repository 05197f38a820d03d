/*
 * Maps a FrameLayout-rooted form into twenty-one public final fields. These are three EditTexts, a
 * RadioGroup and two RadioButtons, three ImageViews, a nested FrameLayout, a RelativeLayout, a
 * LinearLayout, a LoadingTextView and eight TextViews. bind looks up each id under the root in
 * alphabetical id order and stops at the first miss, throwing with that id's resource name. Only
 * when all twenty-one are present does it cast the root and build the instance. The private root
 * is exposed through getRoot, separately from the fl_root child field.
 */
package app.house.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.house.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class KeeperInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  /**
   * Holds the view found under the fl_root id, which is distinct from the private rootView
   * returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView callStewardIcon;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView stewardAvatar;

  @NonNull
  public final LinearLayout succeedLayout;

  @NonNull
  public final RadioButton manRadio;

  @NonNull
  public final RadioButton womanRadio;

  @NonNull
  public final RadioGroup sexGroup;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView keeperMobileText;

  @NonNull
  public final TextView keeperNameText;

  @NonNull
  public final TextView roomDescText;

  @NonNull
  public final TextView roomPriceText;

  @NonNull
  public final LoadingTextView submitView;

  @NonNull
  public final TextView succeedText;

  @NonNull
  public final TextView timeFirstText;

  @NonNull
  public final TextView timeSecondText;

  /**
   * Takes the root and then all twenty-one children, in the same order bind finds them. The five
   * adjacent TextView parameters from titleText to roomPriceText share a type, so swapping any two
   * of them still compiles while binding the wrong views.
   */
  public KeeperInfoBinding(@NonNull FrameLayout rootView, @NonNull EditText contentInput,
      @NonNull EditText nameInput, @NonNull EditText phoneInput,
      @NonNull FrameLayout rootLayout, @NonNull ImageView callStewardIcon,
      @NonNull ImageView iconImage, @NonNull ImageView stewardAvatar,
      @NonNull LinearLayout succeedLayout, @NonNull RadioButton manRadio,
      @NonNull RadioButton womanRadio, @NonNull RadioGroup sexGroup,
      @NonNull RelativeLayout timeLayout, @NonNull TextView titleText,
      @NonNull TextView keeperMobileText, @NonNull TextView keeperNameText,
      @NonNull TextView roomDescText, @NonNull TextView roomPriceText,
      @NonNull LoadingTextView submitView, @NonNull TextView succeedText,
      @NonNull TextView timeFirstText, @NonNull TextView timeSecondText) {
    this.rootView = rootView;
    this.contentInput = contentInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.rootLayout = rootLayout;
    this.callStewardIcon = callStewardIcon;
    this.iconImage = iconImage;
    this.stewardAvatar = stewardAvatar;
    this.succeedLayout = succeedLayout;
    this.manRadio = manRadio;
    this.womanRadio = womanRadio;
    this.sexGroup = sexGroup;
    this.timeLayout = timeLayout;
    this.titleText = titleText;
    this.keeperMobileText = keeperMobileText;
    this.keeperNameText = keeperNameText;
    this.roomDescText = roomDescText;
    this.roomPriceText = roomPriceText;
    this.submitView = submitView;
    this.succeedText = succeedText;
    this.timeFirstText = timeFirstText;
    this.timeSecondText = timeSecondText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeeperInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Twenty-one lookups form one labeled block. Each step assigns id before calling findViewById,
    // so the shared throw below reports whichever lookup just failed. Lookups after a miss never
    // run.
    missingId: {
      id = R.id.et_content;
      EditText contentInput = (EditText) rootView.findViewById(id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameInput = (EditText) rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText phoneInput = (EditText) rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.fl_root;
      FrameLayout rootLayout = (FrameLayout) rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.iv_call_steward;
      ImageView callStewardIcon = (ImageView) rootView.findViewById(id);
      if (callStewardIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_steward_avatar;
      ImageView stewardAvatar = (ImageView) rootView.findViewById(id);
      if (stewardAvatar == null) {
        break missingId;
      }

      id = R.id.ll_succeed;
      LinearLayout succeedLayout = (LinearLayout) rootView.findViewById(id);
      if (succeedLayout == null) {
        break missingId;
      }

      id = R.id.rb_man;
      RadioButton manRadio = (RadioButton) rootView.findViewById(id);
      if (manRadio == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      RadioButton womanRadio = (RadioButton) rootView.findViewById(id);
      if (womanRadio == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup sexGroup = (RadioGroup) rootView.findViewById(id);
      if (sexGroup == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout timeLayout = (RelativeLayout) rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      // Field names do not always follow the ids here: tv_biaoti fills titleText and tv_time_frist
      // fills timeFirstText. Search by id when editing the layout.
      id = R.id.tv_biaoti;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_keeper_mobile;
      TextView keeperMobileText = (TextView) rootView.findViewById(id);
      if (keeperMobileText == null) {
        break missingId;
      }

      id = R.id.tv_keeper_name;
      TextView keeperNameText = (TextView) rootView.findViewById(id);
      if (keeperNameText == null) {
        break missingId;
      }

      id = R.id.tv_room_desc;
      TextView roomDescText = (TextView) rootView.findViewById(id);
      if (roomDescText == null) {
        break missingId;
      }

      id = R.id.tv_room_price;
      TextView roomPriceText = (TextView) rootView.findViewById(id);
      if (roomPriceText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      // tv_submit is cast to LoadingTextView rather than TextView. The layout must declare that
      // widget class under this id, or bind throws ClassCastException.
      LoadingTextView submitView = (LoadingTextView) rootView.findViewById(id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.tv_succeed;
      TextView succeedText = (TextView) rootView.findViewById(id);
      if (succeedText == null) {
        break missingId;
      }

      id = R.id.tv_time_frist;
      TextView timeFirstText = (TextView) rootView.findViewById(id);
      if (timeFirstText == null) {
        break missingId;
      }

      id = R.id.tv_time_second;
      TextView timeSecondText = (TextView) rootView.findViewById(id);
      if (timeSecondText == null) {
        break missingId;
      }

      // Every child has been found by this point, so the root cast to FrameLayout is the last
      // check. A root of another layout type fails with ClassCastException instead of the
      // missing-view error.
      return new KeeperInfoBinding((FrameLayout) rootView, contentInput, nameInput, phoneInput,
          rootLayout, callStewardIcon, iconImage, stewardAvatar, succeedLayout, manRadio,
          womanRadio, sexGroup, timeLayout, titleText, keeperMobileText, keeperNameText,
          roomDescText, roomPriceText, submitView, succeedText, timeFirstText, timeSecondText);
    }
    // For example, with et_phone missing, the contentInput and nameInput lookups succeed, id is
    // left at R.id.et_phone, and the message names the resource ending in id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
