/*
 * Shows the auth-state icon on the rent-out withdraw screen when the observed TempToken is
 * non-null, and hides it when the value is null.
 */
package app.mine.ui.click.withdraw;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.mine.service.entity.TempToken;
import cn.norranix.app.mine.ui.activity.withdraw.RentOutWithdrawActivity;

public final class RentOutWithdrawAuthObserver<T> implements Observer<TempToken> {

    public final RentOutWithdrawActivity activity;

    @Override
    public void onChanged(TempToken tempToken) {
        View ivAuthState = activity.getBinding().authStateIcon;
        Intrinsics.checkNotNullExpressionValue(ivAuthState, "binding.ivAuthState");
        // GONE frees the icon's layout space instead of only making it invisible.
        ivAuthState.setVisibility(tempToken != null ? View.VISIBLE : View.GONE);
    }

    public RentOutWithdrawAuthObserver(RentOutWithdrawActivity activity) {
        this.activity = activity;
    }
}
