/*
 * Fills the wx notify screen from the current user in two independent parts. First, only a
 * wx_notify of 1 counts as opened. If it isn't opened, the open label reads go-open, one tips
 * template is used and the group is shown. If it is opened, another template is used and the group
 * is hidden. Both templates take the wxNotifyKind text from the global view model. Second, a
 * non-null wx_id shows the bound label and the nickname; otherwise the unbound label and a tip are
 * shown.
 */
package app.mine.ui.listener;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import cn.norranix.app.common.entity.User;
import cn.norranix.app.mine.R;
import cn.norranix.app.mine.ui.activity.WxNotifyActivity;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import java.util.Arrays;

public final class WxNotifyUserObserver<T> implements Observer<T> {

    public final WxNotifyActivity activity;

    public WxNotifyUserObserver(WxNotifyActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onChanged(final T _t) {
        User user = (User) _t;
        // Starting at 0 means a null user or a null wx_notify falls into the not-opened branch.
        int wxNotify = 0;
        if (user != null) {
            Integer wxNotifyObj = user.getWx_notify();
            if (wxNotifyObj != null) {
                wxNotify = wxNotifyObj;
            }
        }
        if (wxNotify != 1) {
            activity.getBinding().tvOpen.setText(KotlinExpansionKt.getStringRes(R.string.go_open));
            TextView tvTips = activity.getBinding().tvTips;
            String hint = KotlinExpansionKt.getStringRes(R.string.wx_notify_open_tips_2);
            String wxNotifyKind = activity.getGlobalViewModel().getTextDescLiveData().getWxNotifyKind();
            // copyOf over a one-element array passes wxNotifyKind as the template's format
            // argument.
            String format = String.format(hint, Arrays.copyOf(new Object[]{wxNotifyKind}, 1));
            tvTips.setText(format);
            Group group = activity.getBinding().group;
            group.setVisibility(View.VISIBLE);
        } else {
            activity.getBinding().tvOpen.setText(KotlinExpansionKt.getStringRes(R.string.opened));
            TextView tvTips = activity.getBinding().tvTips;
            String hint = KotlinExpansionKt.getStringRes(R.string.wx_notify_open_tips_3);
            String wxNotifyKind = activity.getGlobalViewModel().getTextDescLiveData().getWxNotifyKind();
            String format = String.format(hint, Arrays.copyOf(new Object[]{wxNotifyKind}, 1));
            tvTips.setText(format);
            Group group = activity.getBinding().group;
            group.setVisibility(View.GONE);
        }
        // The user null check runs first, so user is non-null inside this branch whenever its
        // wx_id is set.
        if ((user != null ? user.getWx_id() : null) != null) {
            activity.getBinding().tvBind.setText(KotlinExpansionKt.getStringRes(R.string.binded));
            activity.getBinding().tvNickname.setText(user.getWx_nickname());
            activity.getBinding().tvWxNotifySub.setText("");
        } else {
            activity.getBinding().tvBind.setText(KotlinExpansionKt.getStringRes(R.string.un_bind));
            activity.getBinding().tvNickname.setText("");
            activity.getBinding().tvWxNotifySub.setText(KotlinExpansionKt.getStringRes(R.string.wx_notify_open_tips));
        }

    }

}
