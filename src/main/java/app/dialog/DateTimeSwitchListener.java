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
        buttonView.setText(picker.context.getString(isChecked ? R.string.time : R.string.date));
        // isShown also requires visible ancestors, so a hidden container makes both branches skip.
        if (picker.startDateLayout.isShown() || picker.startTimeLayout.isShown()) {
            picker.startDateLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            picker.startTimeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        } else if (picker.endDateLayout.isShown() || picker.endTimeLayout.isShown()) {
            picker.endDateLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            picker.endTimeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }
}
