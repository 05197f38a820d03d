/*
 * Puts the balance list screen's status layout back into its loading state when a popup window is
 * dismissed, and does nothing if the activity has no status layout.
 */
package app.mine.balance.click;

import android.widget.PopupWindow;

import app.status.StatusLayoutApi;

import cn.norranix.app.mine.ui.activity.balance.BalanceListActivity;

public final class BalanceListDismissListener implements PopupWindow.OnDismissListener {

    public final BalanceListActivity activity;

    public BalanceListDismissListener(BalanceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        StatusLayoutApi statusLayout = activity.statusLayout;
        if (statusLayout != null) {
            statusLayout.showLoading();
        }
    }
}
