/*
 * When the popup window this listener is attached to closes, clears the selected state of the
 * activity's llFilter view so the control no longer appears active.
 */
package app.bellebex.mall.ui;

import android.widget.PopupWindow;

import cn.norranix.app.bellebex.ui.activity.mall.GoodsListActivity;

import org.jetbrains.annotations.NotNull;

public final class GoodsListPopupDismissListener implements PopupWindow.OnDismissListener {

    public final GoodsListActivity activity;

    public GoodsListPopupDismissListener(@NotNull GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        this.activity.getBinding().llFilter.setSelected(false);
    }
}
