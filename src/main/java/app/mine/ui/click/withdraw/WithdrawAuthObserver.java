/*
 * Toggles the withdraw screen's auth-state icon: it is visible while the observed TempToken is
 * non-null and hidden when the value is null.
 */
package app.mine.ui.click.withdraw;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.mine.service.entity.TempToken;
import cn.norranix.app.mine.ui.activity.withdraw.WithdrawActivity;

public final class WithdrawAuthObserver<T> implements Observer<TempToken> {

    public final WithdrawActivity activity;

    @Override
    public void onChanged(TempToken tempToken) {
        View ivAuthState = activity.getBinding().authStateIcon;
        Intrinsics.checkNotNullExpressionValue(ivAuthState, "binding.ivAuthState");
        // GONE removes the icon from the layout rather than only hiding it.
        ivAuthState.setVisibility(tempToken != null ? View.VISIBLE : View.GONE);
    }

    public WithdrawAuthObserver(WithdrawActivity activity) {
        this.activity = activity;
    }
}
