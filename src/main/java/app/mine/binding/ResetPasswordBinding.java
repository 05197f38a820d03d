/*
 * Binds a ConstraintLayout form to typed fields: phone text and input, auth-code input and its
 * loading button, a password input and label, two Groups, a tips text and a confirm button. bind
 * walks twelve ids in order and throws a NullPointerException naming the first absent one.
 * Otherwise it constructs the binding, which stores eleven references as public fields besides the
 * private root. The root serves twice, as getRoot's result and as the rootLayout field, so both
 * refer to one object.
 */
package app.mine.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cn.norranix.app.mine.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;
import cn.norranix.coresdk.widgets.PasswordEditText;

public final class ResetPasswordBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

    @NonNull
    public final EditText authCodeEdit;

    @NonNull
    public final PasswordEditText passwordContentEdit;

    @NonNull
    public final Group authCodeGroup;

    @NonNull
    public final Group passwordGroup;

    @NonNull
    public final LoadingTextView confirmButton;

    /**
     * Not looked up by id: bind fills it with rootView cast to ConstraintLayout, so it is the same
     * object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LoadingTextView getAuthButton;

    @NonNull
    public final TextView originPhoneText;

    @NonNull
    public final EditText originPhoneEdit;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final TextView passwordLabel;

    /**
     * authBarrier and authText are accepted but not kept, while bind still requires both to exist.
     * The parameter order puts passwordLabel before tipsText, and the call in bind follows that
     * order.
     */
    public ResetPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier authBarrier, @NonNull EditText authCodeEdit,
            @NonNull PasswordEditText passwordContentEdit, @NonNull Group authCodeGroup,
            @NonNull Group passwordGroup, @NonNull LoadingTextView confirmButton,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView authText,
            @NonNull LoadingTextView getAuthButton, @NonNull TextView originPhoneText,
            @NonNull EditText originPhoneEdit, @NonNull TextView passwordLabel,
            @NonNull TextView tipsText) {
    this.rootView = rootView;
        this.authCodeEdit = authCodeEdit;
        this.passwordContentEdit = passwordContentEdit;
        this.authCodeGroup = authCodeGroup;
        this.passwordGroup = passwordGroup;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.getAuthButton = getAuthButton;
        this.originPhoneText = originPhoneText;
        this.originPhoneEdit = originPhoneEdit;
        this.tipsText = tipsText;
        this.passwordLabel = passwordLabel;
    }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static ResetPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The barrier is the first required id, so a layout without it fails here before any
            // other view is checked.
            id = R.id.barrier_auth;
            Barrier authBarrier = rootView.findViewById(id);
            if (authBarrier == null) {
                break missingId;
            }

            id = R.id.et_auth_code;
            EditText authCodeEdit = rootView.findViewById(id);
            if (authCodeEdit == null) {
                break missingId;
            }

            id = R.id.et_password_content;
            PasswordEditText passwordContentEdit = rootView.findViewById(id);
            if (passwordContentEdit == null) {
                break missingId;
            }

            id = R.id.group_auth_code;
            Group authCodeGroup = rootView.findViewById(id);
            if (authCodeGroup == null) {
                break missingId;
            }

            id = R.id.group_password;
            Group passwordGroup = rootView.findViewById(id);
            if (passwordGroup == null) {
                break missingId;
            }

            id = R.id.ltv_confirm;
            LoadingTextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            // This cast runs mid-sequence. If the first six views exist but the root is not a
            // ConstraintLayout, ClassCastException is thrown before tv_auth and the remaining ids
            // are checked, so no missing-view message is produced for them.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tv_auth;
            TextView authText = rootView.findViewById(id);
            if (authText == null) {
                break missingId;
            }

            id = R.id.tv_get_auth;
            LoadingTextView getAuthButton = rootView.findViewById(id);
            if (getAuthButton == null) {
                break missingId;
            }

            id = R.id.tv_origin_phone;
            TextView originPhoneText = rootView.findViewById(id);
            if (originPhoneText == null) {
                break missingId;
            }

            id = R.id.tv_origin_phone_content;
            // tv_origin_phone_content is held as an EditText, so the layout must place an editable
            // text widget there; a plain TextView at that id fails with ClassCastException.
            EditText originPhoneEdit = rootView.findViewById(id);
            if (originPhoneEdit == null) {
                break missingId;
            }

            id = R.id.tv_password;
            TextView passwordLabel = rootView.findViewById(id);
            if (passwordLabel == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tipsText = rootView.findViewById(id);
            if (tipsText == null) {
                break missingId;
            }

            // The root is passed twice here, as rootView and as the already cast rootLayout.
            return new ResetPasswordBinding((ConstraintLayout) rootView, authBarrier, authCodeEdit,
                    passwordContentEdit, authCodeGroup, passwordGroup, confirmButton, rootLayout, authText,
                    getAuthButton, originPhoneText, originPhoneEdit, passwordLabel, tipsText);
        }
        // With group_password absent, the fifth check breaks out with id still set to
        // R.id.group_password, and the thrown message carries that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
