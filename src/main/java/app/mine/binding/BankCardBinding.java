/*
 * Binds the views of a scrollable form layout to typed fields, so callers reach its edit fields,
 * texts, group, icon and confirm button without repeated lookups. The static bind method is the
 * entry point. It searches the given root for twenty-five ids in a fixed order. Only when every id
 * resolves does it cast the root to NestedScrollView and call the constructor, which copies
 * fifteen of those views into public final fields and keeps the root privately for getRoot.
 * Nothing changes after construction, so one binding stays tied to one inflated view tree.
 */
package app.mine.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import cn.norranix.app.mine.R;
import cn.norranix.coresdk.baseui.widget.LoadingTextView;

public final class BankCardBinding implements ViewBinding {
    /**
     * Root of the bound tree; it is private, so getRoot is the only way out, and it returns the
     * root with its concrete NestedScrollView type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final EditText accountNameEdit;

    @NonNull
    public final EditText bankCardNameEdit;

    @NonNull
    public final EditText bankCardNumberEdit;

    @NonNull
    public final EditText bankCardNumberRepayEdit;

    @NonNull
    public final EditText jineEdit;

    @NonNull
    public final Group jineGroup;

    @NonNull
    public final ImageView authStateIcon;

    @NonNull
    public final TextView bankCardCityText;

    @NonNull
    public final TextView bankNameText;

    @NonNull
    public final LoadingTextView confirmButton;

    @NonNull
    public final TextView jineLimitTipsText;

    @NonNull
    public final TextView topTipsText;

    @NonNull
    public final TextView userAuthText;

    @NonNull
    public final TextView withdrawJineText;

    @NonNull
    public final View jineLineView;

    /**
     * Takes the root plus twenty-five views but keeps fifteen. The seven title labels,
     * bottomTipsText, jineText and rmbText are accepted and not stored, so code holding the
     * binding reaches them only through getRoot. bind still fails if any of them is absent. The
     * constructor runs no checks of its own, so calling it directly bypasses the missing-view
     * guard.
     */
    public BankCardBinding(@NonNull NestedScrollView rootView,
            @NonNull EditText accountNameEdit, @NonNull EditText bankCardNameEdit,
            @NonNull EditText bankCardNumberEdit, @NonNull EditText bankCardNumberRepayEdit,
            @NonNull EditText jineEdit, @NonNull Group jineGroup, @NonNull ImageView authStateIcon,
            @NonNull TextView accountNameTitle, @NonNull TextView bankCardCityText,
            @NonNull TextView bankCardCityTitle, @NonNull TextView bankCardNameTitle,
            @NonNull TextView bankCardNumberRepayTitle, @NonNull TextView bankCardNumberTitle,
            @NonNull TextView bankNameText, @NonNull TextView bankNameTitle,
            @NonNull TextView bottomTipsText, @NonNull LoadingTextView confirmButton,
            @NonNull TextView jineText, @NonNull TextView jineLimitTipsText,
            @NonNull TextView jineTitle, @NonNull TextView rmbText, @NonNull TextView topTipsText,
            @NonNull TextView userAuthText, @NonNull TextView withdrawJineText,
            @NonNull View jineLineView) {
        this.rootView = rootView;
        this.accountNameEdit = accountNameEdit;
        this.bankCardNameEdit = bankCardNameEdit;
        this.bankCardNumberEdit = bankCardNumberEdit;
        this.bankCardNumberRepayEdit = bankCardNumberRepayEdit;
        this.jineEdit = jineEdit;
        this.jineGroup = jineGroup;
        this.authStateIcon = authStateIcon;
        this.bankCardCityText = bankCardCityText;
        this.bankNameText = bankNameText;
        this.confirmButton = confirmButton;
        this.jineLimitTipsText = jineLimitTipsText;
        this.topTipsText = topTipsText;
        this.userAuthText = userAuthText;
        this.withdrawJineText = withdrawJineText;
        this.jineLineView = jineLineView;
    }

    /**
     * Resolves each id with findViewById, which searches rootView and its descendants. The local
     * id is overwritten before every lookup, so when a lookup returns null it still holds exactly
     * the id that failed. The generic findViewById casts to the declared local type, so a view of
     * the wrong class at an id throws ClassCastException instead of producing the missing-view
     * message.
     */
    @NonNull
    public static BankCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookup order decides which id an error names. If both et_jine and tv_rmb were
            // absent, et_jine is checked first, so the exception names et_jine and the later gap
            // shows only after that one is present.
            id = R.id.et_account_name;
            EditText accountNameEdit = rootView.findViewById(id);
            if (accountNameEdit == null) {
                break missingId;
            }

            id = R.id.et_bank_card_name;
            EditText bankCardNameEdit = rootView.findViewById(id);
            if (bankCardNameEdit == null) {
                break missingId;
            }

            id = R.id.et_bank_card_number;
            EditText bankCardNumberEdit = rootView.findViewById(id);
            if (bankCardNumberEdit == null) {
                break missingId;
            }

            id = R.id.et_bank_card_number_repay;
            EditText bankCardNumberRepayEdit = rootView.findViewById(id);
            if (bankCardNumberRepayEdit == null) {
                break missingId;
            }

            id = R.id.et_jine;
            EditText jineEdit = rootView.findViewById(id);
            if (jineEdit == null) {
                break missingId;
            }

            id = R.id.group_jine;
            Group jineGroup = rootView.findViewById(id);
            if (jineGroup == null) {
                break missingId;
            }

            id = R.id.iv_auth_state;
            ImageView authStateIcon = rootView.findViewById(id);
            if (authStateIcon == null) {
                break missingId;
            }

            id = R.id.tv_account_name_title;
            TextView accountNameTitle = rootView.findViewById(id);
            if (accountNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_bank_card_city;
            TextView bankCardCityText = rootView.findViewById(id);
            if (bankCardCityText == null) {
                break missingId;
            }

            id = R.id.tv_bank_card_city_title;
            TextView bankCardCityTitle = rootView.findViewById(id);
            if (bankCardCityTitle == null) {
                break missingId;
            }

            id = R.id.tv_bank_card_name_title;
            TextView bankCardNameTitle = rootView.findViewById(id);
            if (bankCardNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_bank_card_number_repay_title;
            TextView bankCardNumberRepayTitle = rootView.findViewById(id);
            if (bankCardNumberRepayTitle == null) {
                break missingId;
            }

            id = R.id.tv_bank_card_number_title;
            TextView bankCardNumberTitle = rootView.findViewById(id);
            if (bankCardNumberTitle == null) {
                break missingId;
            }

            id = R.id.tv_bank_name;
            TextView bankNameText = rootView.findViewById(id);
            if (bankNameText == null) {
                break missingId;
            }

            id = R.id.tv_bank_name_title;
            TextView bankNameTitle = rootView.findViewById(id);
            if (bankNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_bottom_tips;
            TextView bottomTipsText = rootView.findViewById(id);
            if (bottomTipsText == null) {
                break missingId;
            }

            id = R.id.tv_confrim;
            // The layout must hold a LoadingTextView at this id; any other View subclass fails
            // here with ClassCastException rather than the missing-view error.
            LoadingTextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.tv_jine;
            TextView jineText = rootView.findViewById(id);
            if (jineText == null) {
                break missingId;
            }

            id = R.id.tv_jine_limit_tips;
            TextView jineLimitTipsText = rootView.findViewById(id);
            if (jineLimitTipsText == null) {
                break missingId;
            }

            id = R.id.tv_jine_title;
            TextView jineTitle = rootView.findViewById(id);
            if (jineTitle == null) {
                break missingId;
            }

            id = R.id.tv_rmb;
            TextView rmbText = rootView.findViewById(id);
            if (rmbText == null) {
                break missingId;
            }

            id = R.id.tv_top_tips;
            TextView topTipsText = rootView.findViewById(id);
            if (topTipsText == null) {
                break missingId;
            }

            id = R.id.tv_user_auth;
            TextView userAuthText = rootView.findViewById(id);
            if (userAuthText == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_jine;
            TextView withdrawJineText = rootView.findViewById(id);
            if (withdrawJineText == null) {
                break missingId;
            }

            id = R.id.view_jine_line;
            // Declared as plain View, so any widget class at view_jine_line is accepted; this is
            // the only lookup in the method with no narrowing to a subclass.
            View jineLineView = rootView.findViewById(id);
            if (jineLineView == null) {
                break missingId;
            }

            // Reached only after all twenty-five lookups succeed. The root itself is cast to
            // NestedScrollView here, so a layout whose top element is another type passes every id
            // check and then throws ClassCastException.
            return new BankCardBinding((NestedScrollView) rootView, accountNameEdit,
                    bankCardNameEdit, bankCardNumberEdit, bankCardNumberRepayEdit, jineEdit, jineGroup,
                    authStateIcon, accountNameTitle, bankCardCityText, bankCardCityTitle, bankCardNameTitle,
                    bankCardNumberRepayTitle, bankCardNumberTitle, bankNameText, bankNameTitle, bottomTipsText,
                    confirmButton, jineText, jineLimitTipsText, jineTitle, rmbText, topTipsText, userAuthText,
                    withdrawJineText, jineLineView);
        }
        // Reached only through a break, so id is the first missing one. getResourceName expands it
        // to the package:type/entry form, and the message then ends in id/tv_rmb when that text
        // view is the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers need no throws clause. A layout out of step with
        // this class fails at bind time rather than later at the first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same root passed to bind, typed as NestedScrollView so callers can use its
     * scrolling methods without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
