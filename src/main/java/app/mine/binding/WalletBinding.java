/*
 * Binds a RelativeLayout containing a top LinearLayout and six text views to six TextView fields.
 * bind requires seven ids, layout_top first, and throws naming the first one missing. Once all
 * resolve, it casts the root to RelativeLayout and constructs the binding. The top LinearLayout
 * must exist but is not stored, and no field changes after construction.
 */
package app.mine.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norranix.app.mine.R;

public final class WalletBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView daijinquanText;

    @NonNull
    public final TextView incomeText;

    @NonNull
    public final TextView modouText;

    @NonNull
    public final TextView withdrawListText;

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final TextView withdrawText;

    /**
     * topLayout is accepted but not kept, so code needing it has to go through getRoot.
     */
    public WalletBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout topLayout,
            @NonNull TextView daijinquanText, @NonNull TextView incomeText,
            @NonNull TextView modouText, @NonNull TextView withdrawListText,
            @NonNull TextView moneyText, @NonNull TextView withdrawText) {
        this.rootView = rootView;
        this.daijinquanText = daijinquanText;
        this.incomeText = incomeText;
        this.modouText = modouText;
        this.withdrawListText = withdrawListText;
        this.moneyText = moneyText;
        this.withdrawText = withdrawText;
    }

    @NonNull
    public static WalletBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // layout_top is checked before any text, so a tree without it reports that id even
            // when texts are also missing.
            id = R.id.layout_top;
            LinearLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tv_daijinquan;
            // Each text lookup is typed TextView, so subclasses such as EditText or Button also
            // satisfy it, while non-text views fail with ClassCastException.
            TextView daijinquanText = rootView.findViewById(id);
            if (daijinquanText == null) {
                break missingId;
            }

            id = R.id.tv_income;
            TextView incomeText = rootView.findViewById(id);
            if (incomeText == null) {
                break missingId;
            }

            id = R.id.tv_modou;
            TextView modouText = rootView.findViewById(id);
            if (modouText == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_list;
            TextView withdrawListText = rootView.findViewById(id);
            if (withdrawListText == null) {
                break missingId;
            }

            id = R.id.txt_money;
            TextView moneyText = rootView.findViewById(id);
            if (moneyText == null) {
                break missingId;
            }

            id = R.id.txt_tixian;
            TextView withdrawText = rootView.findViewById(id);
            if (withdrawText == null) {
                break missingId;
            }

            // The RelativeLayout cast on the root runs last, after all seven ids are found.
            return new WalletBinding((RelativeLayout) rootView, topLayout, daijinquanText, incomeText,
                    modouText, withdrawListText, moneyText, withdrawText);
        }
        // With txt_tixian absent, the last check breaks with id set to R.id.txt_tixian, and the
        // message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root given to bind with its RelativeLayout type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
