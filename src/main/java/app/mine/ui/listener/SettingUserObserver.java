/*
 * Updates the settings screen from the current user. A non-null user marks the exit item selected,
 * gives it the logout label and shows the wxNotify item with its state. A null user gives the exit
 * item the not-logged-in label and hides the wxNotify item with an empty value.
 */
package app.mine.ui.listener;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.norranix.app.common.entity.User;
import cn.norranix.app.mine.R;
import cn.norranix.app.mine.ui.activity.SettingActivity;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;
import cn.norranix.coresdk.widgets.InfoItemView;

public final class SettingUserObserver<T> implements Observer<T> {

    public final SettingActivity activity;

    public SettingUserObserver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final T _t) {
        // Because of this cast, the observed value must be a User or null; any other type throws a
        // ClassCastException.
        User user = (User) _t;
        activity.getBinding().exit.setSelected(user != null);
        if (user != null) {
            TextView exitView = activity.getBinding().exit;
            exitView.setText(KotlinExpansionKt.getStringRes(R.string.exit_login));
            View iivWxNotifyView = activity.getBinding().wxNotify;
            iivWxNotifyView.setVisibility(View.VISIBLE);
            InfoItemView wxNotifyView = activity.getBinding().wxNotify;
            Integer wxNotify = user.getWx_notify();
            // Only a wx_notify of exactly 1 reads as opened; null, 0 or any other number shows the
            // go-open label.
            wxNotifyView.setValue(wxNotify != null && wxNotify == 1 ? KotlinExpansionKt.getStringRes(R.string.opened) : KotlinExpansionKt.getStringRes(R.string.go_open));
        } else {
            TextView exitView = activity.getBinding().exit;
            exitView.setText(KotlinExpansionKt.getStringRes(R.string.un_login));
            View iivWxNotifyView = activity.getBinding().wxNotify;
            iivWxNotifyView.setVisibility(View.GONE);
            InfoItemView wxNotifyView = activity.getBinding().wxNotify;
            wxNotifyView.setValue("");
        }
    }
}
