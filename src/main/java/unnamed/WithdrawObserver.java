/*
 * LiveData observer for WithdrawActivity that writes the name of a posted WithdrawSelection into a
 * binding TextView: bank name for kind 0, bank card city for kind 1. A null selection sets the
 * text to null, so the field is emptied.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.mine.entity.WithdrawSelection;
import cn.norranix.app.mine.ui.activity.withdraw.WithdrawActivity;

public final class WithdrawObserver<T> implements Observer<T>
{
    public final int kind;
    /**
     * Must be the WithdrawActivity whose binding holds both text views.
     */
    public final Object host;
    
    @Override
    public final void onChanged(final T t) {
        switch (this.kind) {
            case 0: {
                final WithdrawSelection withdrawSelection = (WithdrawSelection)t;
                final WithdrawActivity withdrawActivity = (WithdrawActivity)this.host;
                final int initialPosition = WithdrawActivity.initialPosition;
                // The TextView is read from the binding on each change, not cached.
                final TextView tvBankName = withdrawActivity.getBinding().bankNameText;
                Intrinsics.checkNotNullExpressionValue(tvBankName, "binding.tvBankName");
                // A null selection clears the shown bank name.
                tvBankName.setText((withdrawSelection != null) ? withdrawSelection.getName() : null);
                break;
            }
            case 1: {
                final WithdrawSelection withdrawSelection2 = (WithdrawSelection)t;
                final WithdrawActivity withdrawActivity2 = (WithdrawActivity)this.host;
                final int initialPosition = WithdrawActivity.initialPosition;
                final TextView tvBankCardCity = withdrawActivity2.getBinding().bankCardCityText;
                Intrinsics.checkNotNullExpressionValue(tvBankCardCity, "binding.tvBankCardCity");
                // A null selection clears the shown city, matching kind 0.
                tvBankCardCity.setText((withdrawSelection2 != null) ? withdrawSelection2.getName() : null);
                break;
            }
            default: {
                throw null;
            }
        }
    }
    
    public WithdrawObserver(final int kind, final Object host) {
        this.kind = kind;
        this.host = host;
    }
}
