/*
 * Shows the name of each observed NameValue in the activity's coupon content text view.
 */
package app.lease.onlinesign.capture.base;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.norranix.app.common.entity.NameValue;
import cn.norranix.app.lease.ui.activity.onlinsign.base.BaseConfirmContractActivity;

public final class NameValueObserver<T> implements Observer {
    private final BaseConfirmContractActivity activity;

    public NameValueObserver(BaseConfirmContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        TextView tvCouponContent = activity.getBinding().tvCouponContent;
        // A null value sets null text, which empties the view; a non-null value must be a
        // NameValue for the cast to hold.
        NameValue value = (NameValue) o;
        tvCouponContent.setText(value != null ? value.getName() : null);
    }
}
