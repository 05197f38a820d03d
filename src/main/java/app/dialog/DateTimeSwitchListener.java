/*
 * Toggles between the date and time wheel panels of whichever side, start or end, is currently on
 * screen, and relabels the switch.
 */
package app.dialog;

import android.view.View;
import android.widget.CompoundButton;

import cn.norranix.coresdk.dialogs.R;

/**
 * 切换日期与时间滚轮的显示
 */
public final class DateTimeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final DateRangePicker picker;

    public DateTimeSwitchListener(DateRangePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DateRangePicker picker = this.picker;
        // Checked means the time panel is shown, so the label uses the time string; unchecked
        // shows the date panel and the date string.
        buttonView.setText(picker.context.getString(isChecked ? R.string.time : R.string.date));
        // The start side is tested first; if no start panel is shown, the end side's panels are
        // swapped instead, and if none is shown only the label changes.
        if (picker.startDateLl.isShown() || picker.startTimeLl.isShown()) {
            picker.startDateLl.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            picker.startTimeLl.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        } else if (picker.endDateLl.isShown() || picker.endTimeLl.isShown()) {
            picker.endDateLl.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            picker.endTimeLl.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }
}
