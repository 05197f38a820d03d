/*
 * Reacts to user changes in ScoreMallActivity. Each change launches a coroutine in the activity's
 * lifecycle scope that asks the mall live data to notify its observers through a fresh API
 * request, then loads an avatar into the img view.
 */
package app.bellebex.mall.ui;

import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import cn.norranix.app.common.entity.User;
import cn.norranix.app.bellebex.R;
import cn.norranix.app.bellebex.ui.activity.mall.ScoreMallActivity;
import cn.norranix.app.common.util.AvatarLoadCallbackKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UserAvatarObserver<T> implements Observer<User> {

    public final ScoreMallActivity activity;

    public UserAvatarObserver(ScoreMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(User user) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> this.activity.getScoreMallViewModel().getMallLiveData().notifyObserversWithRequestApi(true, continuation));
        // A null user gets the default circular head icon instead of a touxiang value; the mall
        // refresh above runs in both cases.
        if (user == null) {
            ImageView img = this.activity.getBinding().img;
            AvatarLoadCallbackKt.loadAvatar(img, R.drawable.icon_head_default_circle);
            return;
        }
        ImageView img = this.activity.getBinding().img;
        AvatarLoadCallbackKt.loadAvatar(img, user.getTouxiang());
    }
}
