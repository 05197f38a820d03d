/*
 * Binds a LinearLayout form to typed fields: two ClearEditText inputs, a PasswordEditText, a tab
 * switcher, two loading buttons, two icons, two row layouts and two texts. bind checks thirteen
 * ids in a fixed order and throws on the first one the tree lacks. When all are present, it casts
 * the root to LinearLayout and passes every view to the constructor, which keeps twelve of them as
 * public final fields. Nothing is reassigned afterward, so the binding stays tied to one inflated
 * tree.
 */
package app.mine.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norranix.app.mine.R;
import cn.norranix.coresdk.baseui.widget.HorizontalTabView;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;
import cn.norranix.coresdk.widgets.ClearEditText;
import cn.norranix.coresdk.widgets.PasswordEditText;

public final class LoginFormBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

    @NonNull
    public final LoadingTextView submitButton;

    /**
     * passwordEdit and usernameEdit are ClearEditText while registerPasswordEdit is
     * PasswordEditText; the layout must use a compatible class at each id, or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final ClearEditText passwordEdit;

    @NonNull
    public final PasswordEditText registerPasswordEdit;

    @NonNull
    public final ClearEditText usernameEdit;

    @NonNull
    public final HorizontalTabView switchTab;

    @NonNull
    public final ImageView weixinIcon;

    @NonNull
    public final ImageView logoIcon;

    @NonNull
    public final LinearLayout registerLayout;

    @NonNull
    public final LinearLayout thirdLoginLayout;

    @NonNull
    public final TextView forgetPasswordText;

    @NonNull
    public final LoadingTextView captchaText;

    @NonNull
    public final TextView thirdLoginText;

    /**
     * contentLayout is required by bind but not stored, so it is reachable only through getRoot.
     * The constructor itself performs no validation, so direct calls skip the missing-view checks.
     */
    public LoginFormBinding(@NonNull LinearLayout rootView,
            @NonNull LoadingTextView submitButton, @NonNull ClearEditText passwordEdit,
            @NonNull PasswordEditText registerPasswordEdit, @NonNull ClearEditText usernameEdit,
            @NonNull HorizontalTabView switchTab, @NonNull ImageView weixinIcon,
            @NonNull ImageView logoIcon, @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout registerLayout,
            @NonNull LinearLayout thirdLoginLayout, @NonNull TextView forgetPasswordText,
            @NonNull LoadingTextView captchaText, @NonNull TextView thirdLoginText) {
    this.rootView = rootView;
        this.submitButton = submitButton;
        this.passwordEdit = passwordEdit;
        this.registerPasswordEdit = registerPasswordEdit;
        this.usernameEdit = usernameEdit;
        this.switchTab = switchTab;
        this.weixinIcon = weixinIcon;
        this.logoIcon = logoIcon;
        this.registerLayout = registerLayout;
        this.thirdLoginLayout = thirdLoginLayout;
        this.forgetPasswordText = forgetPasswordText;
        this.captchaText = captchaText;
        this.thirdLoginText = thirdLoginText;
    }

  /**
   * Returns the root LinearLayout given to bind, the only route to views such as contentLayout
   * that have no field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

    /**
     * Each step sets id first and breaks on null, leaving id on the failed entry. A tree missing
     * both et_username and tv_third_login reports et_username, because that id is checked earlier.
     */
    @NonNull
    public static LoginFormBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_submit;
            LoadingTextView submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.et_password;
            ClearEditText passwordEdit = rootView.findViewById(id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.et_register_password;
            PasswordEditText registerPasswordEdit = rootView.findViewById(id);
            if (registerPasswordEdit == null) {
                break missingId;
            }

            id = R.id.et_username;
            ClearEditText usernameEdit = rootView.findViewById(id);
            if (usernameEdit == null) {
                break missingId;
            }

            id = R.id.htv_switch_tab;
            HorizontalTabView switchTab = rootView.findViewById(id);
            if (switchTab == null) {
                break missingId;
            }

            id = R.id.iv_login_weixin;
            ImageView weixinIcon = rootView.findViewById(id);
            if (weixinIcon == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            // Lookups are confined to rootView and its descendants, so an iv_logo in some other
            // inflated layout of the same screen is never picked up here.
            ImageView logoIcon = rootView.findViewById(id);
            if (logoIcon == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ll_register;
            LinearLayout registerLayout = rootView.findViewById(id);
            if (registerLayout == null) {
                break missingId;
            }

            id = R.id.ll_third_login;
            LinearLayout thirdLoginLayout = rootView.findViewById(id);
            if (thirdLoginLayout == null) {
                break missingId;
            }

            id = R.id.tv_forget_password;
            TextView forgetPasswordText = rootView.findViewById(id);
            if (forgetPasswordText == null) {
                break missingId;
            }

            id = R.id.tv_get_captcha;
            // The local's LoadingTextView type drives the implicit cast, so tv_get_captcha must be
            // a LoadingTextView in the layout even though a plain TextView would be found.
            LoadingTextView captchaText = rootView.findViewById(id);
            if (captchaText == null) {
                break missingId;
            }

            id = R.id.tv_third_login;
            TextView thirdLoginText = rootView.findViewById(id);
            if (thirdLoginText == null) {
                break missingId;
            }

            // Reached only when all thirteen views exist. The LinearLayout cast on the root comes
            // after the id checks, so a wrong root type is reported only once every id resolves.
            return new LoginFormBinding((LinearLayout) rootView, submitButton, passwordEdit,
                    registerPasswordEdit, usernameEdit, switchTab, weixinIcon, logoIcon,
                    contentLayout, registerLayout, thirdLoginLayout, forgetPasswordText,
                    captchaText, thirdLoginText);
        }
        // id holds the id whose lookup just returned null, and getResourceName gives its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
