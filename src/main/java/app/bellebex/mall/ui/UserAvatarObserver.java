package app.bellebex.mall.ui;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import cn.norranix.app.common.entity.User;
import cn.norranix.app.bellebex.R;
import cn.norranix.app.bellebex.ui.activity.mall.ScoreMallActivity;
import cn.norranix.app.bellebex.ui.activity.mall.ScoreMallActivity$initLiveData$2$1;

/**
 * Refreshes the avatar whenever the observed user changes.
 */
public final class UserAvatarObserver<T> implements Observer<User> {

    public final ScoreMallActivity activity;

    public UserAvatarObserver(ScoreMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(User user) {
        // A coroutine is launched in the activity's lifecycle scope on every change, even for a
        // null user, and is cancelled with the activity.
        AppCompatDelegateImpl.i.n0(LifecycleOwnerKt.getLifecycleScope(this.activity), null, new ScoreMallActivity$initLiveData$2$1(this, null), 1);
        // With no user, the default circular head image is shown.
        if (user == null) {
            ImageView imageView = this.activity.getBinding().img;
            AppCompatDelegateImpl.i.q0(imageView, R.drawable.icon_head_default_circle);
            return;
        }
        ImageView imageView2 = this.activity.getBinding().img;
        AppCompatDelegateImpl.i.q0(imageView2, user.getTouxiang());
    }
}
