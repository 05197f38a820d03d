package app.lease.onlinesign.capture.base;

import android.widget.CompoundButton;

import cn.norranix.app.lease.ui.activity.onlinsign.base.BasePayActivity;

public final class BalanceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final BasePayActivity owner;

    public BalanceSwitchListener(BasePayActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
        // The switch state goes straight into switchState; setValue needs the main thread, where
        // checked-change callbacks run.
        owner.getModouViewModel().getSwitchState().setValue(isChecked);
    }
}
