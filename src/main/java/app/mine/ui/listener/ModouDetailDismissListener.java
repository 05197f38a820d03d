/*
 * Puts the detail screen's status layout back into its loading state when a popup window is
 * dismissed, and does nothing if the activity has no status layout.
 */
package app.mine.ui.listener;

import android.widget.PopupWindow;

import app.status.StatusLayoutApi;

import cn.norranix.app.mine.ui.activity.ModouDetailActivity;

public final class ModouDetailDismissListener implements PopupWindow.OnDismissListener {

    public final ModouDetailActivity activity;

    public ModouDetailDismissListener(ModouDetailActivity activity) {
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
