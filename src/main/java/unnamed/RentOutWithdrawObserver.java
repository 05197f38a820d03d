/*
 * LiveData observer for RentOutWithdrawActivity that shows the name of a posted WithdrawSelection
 * in a binding TextView: bank name for kind 0, bank card city for kind 1. A null selection sets
 * the text to null, which empties the field.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.mine.entity.WithdrawSelection;
import cn.norranix.app.mine.ui.activity.withdraw.RentOutWithdrawActivity;

public final class RentOutWithdrawObserver<T> implements Observer<T>
{
    public final int kind;
    /**
     * Must be the RentOutWithdrawActivity whose binding holds both text views.
     */
    public final Object host;
    
    @Override
    public final void onChanged(final T t) {
        switch (this.kind) {
            case 0: {
                final WithdrawSelection withdrawSelection = (WithdrawSelection)t;
                final RentOutWithdrawActivity rentOutWithdrawActivity = (RentOutWithdrawActivity)this.host;
                final int defaultIndex = RentOutWithdrawActivity.DEFAULT_INDEX;
                // The TextView is fetched from the binding on each change, so it always targets
                // the current binding.
                final TextView tvBankName = rentOutWithdrawActivity.getBinding().bankNameText;
                Intrinsics.checkNotNullExpressionValue(tvBankName, "binding.tvBankName");
                // A null selection clears the bank name instead of keeping the previous text.
                tvBankName.setText((withdrawSelection != null) ? withdrawSelection.getName() : null);
                break;
            }
            case 1: {
                final WithdrawSelection withdrawSelection2 = (WithdrawSelection)t;
                final RentOutWithdrawActivity rentOutWithdrawActivity2 = (RentOutWithdrawActivity)this.host;
                final int defaultIndex = RentOutWithdrawActivity.DEFAULT_INDEX;
                final TextView tvBankCardCity = rentOutWithdrawActivity2.getBinding().bankCardCityText;
                Intrinsics.checkNotNullExpressionValue(tvBankCardCity, "binding.tvBankCardCity");
                // Null handling matches kind 0: a null selection empties the city field.
                tvBankCardCity.setText((withdrawSelection2 != null) ? withdrawSelection2.getName() : null);
                break;
            }
            default: {
                throw null;
            }
        }
    }
    
    public RentOutWithdrawObserver(final int kind, final Object host) {
        this.kind = kind;
        this.host = host;
    }
}
