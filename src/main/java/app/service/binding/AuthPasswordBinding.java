/*
 * Gives typed access to the views of a password form whose root is a LinearLayout: a submit
 * button, a new-password field, a state icon, a radio group and a user text. The static bind
 * method looks up every required id under the given root in a fixed order. It then either builds
 * the object through the constructor or throws, naming the first id it could not find. getRoot
 * hands back the same root, as the ViewBinding contract requires, and the public fields never
 * change after construction.
 */
package app.service.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.norranix.app.service.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class AuthPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingTextView btnSubmit;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final ImageView ivAuthState;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvUserAuth;

  /**
   * Parameters come in the same order bind looks the views up. rootView must be the very view bind
   * received, because getRoot returns it unchanged.
   */
  public AuthPasswordBinding(@NonNull LinearLayout rootView, @NonNull LoadingTextView btnSubmit,
      @NonNull EditText etNewPassword, @NonNull ImageView ivAuthState,
      @NonNull LinearLayout llContent, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbHouseDoor, @NonNull RadioButton rbRoomDoor,
      @NonNull TextView tvUserAuth) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etNewPassword = etNewPassword;
    this.ivAuthState = ivAuthState;
    this.radioGroup = radioGroup;
    this.tvUserAuth = tvUserAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break always leaves id pointing at the view
    // that was absent. A full pass returns inside the block, which means the lines after it run
    // only on failure.
    missingId: {
      id = R.id.btn_submit;
      LoadingTextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.iv_auth_state;
      ImageView ivAuthState = rootView.findViewById(id);
      if (ivAuthState == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // Both radio buttons must be present for bind to succeed, so a layout that drops either one
      // fails here even though the radio group itself was found.
      id = R.id.rb_house_door;
      RadioButton rbHouseDoor = rootView.findViewById(id);
      if (rbHouseDoor == null) {
        break missingId;
      }

      id = R.id.rb_room_door;
      RadioButton rbRoomDoor = rootView.findViewById(id);
      if (rbRoomDoor == null) {
        break missingId;
      }

      id = R.id.tv_user_auth;
      TextView tvUserAuth = rootView.findViewById(id);
      if (tvUserAuth == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout. Any other root class throws
      // ClassCastException here, even when every id was found.
      return new AuthPasswordBinding((LinearLayout) rootView, btnSubmit, etNewPassword, ivAuthState,
          llContent, radioGroup, rbHouseDoor, rbRoomDoor, tvUserAuth);
    }
    // getResourceName gives the full resource name, so a missing et_new_password produces a
    // message ending in id/et_new_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
