/*
 * Binds a profile-editing screen whose LinearLayout root holds four text fields, six FrameLayouts,
 * an avatar ImageView and a SwitchCompat. bind looks up twelve ids under a root the caller has
 * inflated, in a fixed order, and passes every view to the constructor. getRoot returns the root
 * for attaching. Any absent id ends binding with a NullPointerException naming it. getRoot is
 * declared before bind here, but behaves the same as in the other bindings.
 */
package app.mine.binding;

import android.view.View;

import cn.norranix.app.mine.R;

public final class ProfileEditBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view given to bind, cast to
   * LinearLayout.
   */
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Despite the et prefix, this field and etConstellation and etPhone are plain TextViews; only
   * etNickname is an EditText, so code must not cast the others to EditText.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView etBirthday;

  @androidx.annotation.NonNull
  public final android.widget.TextView etConstellation;

  @androidx.annotation.NonNull
  public final android.widget.EditText etNickname;

  @androidx.annotation.NonNull
  public final android.widget.TextView etPhone;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout flAvatar;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout flBirthday;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout flConstellation;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout flPhone;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivAvatar;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.SwitchCompat swPublicInfo;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type,
   * FrameLayout six times and TextView three, so a swap compiles but binds the wrong view.
   */
  public ProfileEditBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView birthday,
      @androidx.annotation.NonNull android.widget.TextView constellation,
      @androidx.annotation.NonNull android.widget.EditText nickname,
      @androidx.annotation.NonNull android.widget.TextView phone,
      @androidx.annotation.NonNull android.widget.FrameLayout avatarLayout,
      @androidx.annotation.NonNull android.widget.FrameLayout birthdayLayout,
      @androidx.annotation.NonNull android.widget.FrameLayout constellationLayout,
      @androidx.annotation.NonNull android.widget.FrameLayout nicknameLayout,
      @androidx.annotation.NonNull android.widget.FrameLayout phoneLayout,
      @androidx.annotation.NonNull android.widget.FrameLayout publicInfoLayout,
      @androidx.annotation.NonNull android.widget.ImageView avatar,
      @androidx.annotation.NonNull androidx.appcompat.widget.SwitchCompat publicInfoSwitch) {
    // No argument is checked for null; the NonNull annotations only guide lint, so a direct caller
    // must pass real views.
    this.rootView = rootView;
    this.etBirthday = birthday;
    this.etConstellation = constellation;
    this.etNickname = nickname;
    this.etPhone = phone;
    this.flAvatar = avatarLayout;
    this.flBirthday = birthdayLayout;
    this.flConstellation = constellationLayout;
    this.flPhone = phoneLayout;
    this.ivAvatar = avatar;
    this.swPublicInfo = publicInfoSwitch;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches the root and all its descendants. A view of another class under an id
   * throws ClassCastException at its typed assignment.
   */
  @androidx.annotation.NonNull
  public static ProfileEditBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup that fails jumps out with the id of the missing view
    int id;
    // Lookups stop at the first absent child. If fl_phone and iv_avatar are both absent, the ninth
    // lookup breaks out and the message names fl_phone.
    missingId: {
      id = R.id.et_birthday;
      android.widget.TextView etBirthday = rootView.findViewById(id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.et_constellation;
      android.widget.TextView etConstellation = rootView.findViewById(id);
      if (etConstellation == null) {
        break missingId;
      }

      // et_nickname must resolve to an EditText or a subclass; a plain TextView under that id
      // makes this assignment throw ClassCastException.
      id = R.id.et_nickname;
      android.widget.EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_phone;
      android.widget.TextView etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      android.widget.FrameLayout flAvatar = rootView.findViewById(id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.fl_birthday;
      android.widget.FrameLayout flBirthday = rootView.findViewById(id);
      if (flBirthday == null) {
        break missingId;
      }

      id = R.id.fl_constellation;
      android.widget.FrameLayout flConstellation = rootView.findViewById(id);
      if (flConstellation == null) {
        break missingId;
      }

      // fl_nickname and, further down, fl_public_info are required children like the rest; bind
      // fails here if the layout lacks either.
      id = R.id.fl_nickname;
      android.widget.FrameLayout flNickname = rootView.findViewById(id);
      if (flNickname == null) {
        break missingId;
      }

      id = R.id.fl_phone;
      android.widget.FrameLayout flPhone = rootView.findViewById(id);
      if (flPhone == null) {
        break missingId;
      }

      id = R.id.fl_public_info;
      android.widget.FrameLayout flPublicInfo = rootView.findViewById(id);
      if (flPublicInfo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      android.widget.ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.sw_public_info;
      androidx.appcompat.widget.SwitchCompat swPublicInfo = rootView.findViewById(id);
      if (swPublicInfo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ProfileEditBinding((android.widget.LinearLayout) rootView, etBirthday, etConstellation,
          etNickname, etPhone, flAvatar, flBirthday, flConstellation, flNickname, flPhone,
          flPublicInfo, ivAvatar, swPublicInfo);
    }
    // id holds the id that failed; getResourceName renders it as package:type/entry and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
