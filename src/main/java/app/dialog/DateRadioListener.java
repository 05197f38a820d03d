package app.dialog;

import android.view.View;
import android.widget.RadioGroup;

import java.util.Calendar;

/**
 * 时间显示结束时间、开始时间事件监听
 */
public final class DateRadioListener implements RadioGroup.OnCheckedChangeListener {

    private final Calendar calendar;
    private final DateRangePicker picker;

    public DateRadioListener(DateRangePicker picker, Calendar calendar) {
        this.picker = picker;
        this.calendar = calendar;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        DateRangePicker picker = this.picker;
        Calendar calendar = this.calendar;


        // Snapshot of the start selection. Seconds and milliseconds keep the current clock values
        // from getInstance.
        Calendar curr = Calendar.getInstance();
        curr.set(Calendar.YEAR, Integer.parseInt(picker.startYearWheel.getAdapter().getItem(picker.startYearWheel.getCurrentItem())));
        // The wheel shows months as 1-12, but Calendar.MONTH is zero-based, so "3" becomes 2
        // (MARCH).
        curr.set(Calendar.MONTH, Integer.parseInt(picker.startMonthWheel.getAdapter().getItem(picker.startMonthWheel.getCurrentItem())) - 1);
        curr.set(Calendar.DAY_OF_MONTH, Integer.parseInt(picker.startDayWheel.getAdapter().getItem(picker.startDayWheel.getCurrentItem())));
        curr.set(Calendar.HOUR_OF_DAY, Integer.parseInt(picker.startHourWheel.getAdapter().getItem(picker.startHourWheel.getCurrentItem())));    // 24小时制
        curr.set(Calendar.MINUTE, Integer.parseInt(picker.startMinuteWheel.getAdapter().getItem(picker.startMinuteWheel.getCurrentItem())));

        if (picker.startDateLayout.isShown()) {
            picker.startDateLayout.setVisibility(View.GONE);
            picker.endDateLayout.setVisibility(View.VISIBLE);
            // Entering the end panel rebuilds the end wheels from the current start selection and
            // the given calendar. Going back to start does not rebuild anything.
            picker.setupYearWheel(picker.endYearWheel, picker.endMonthWheel, picker.endDayWheel, picker.endHourWheel, picker.endMinuteWheel, curr, calendar);
        } else if (picker.startTimeLayout.isShown()) {
            picker.startTimeLayout.setVisibility(View.GONE);
            picker.endTimeLayout.setVisibility(View.VISIBLE);
            picker.setupYearWheel(picker.endYearWheel, picker.endMonthWheel, picker.endDayWheel, picker.endHourWheel, picker.endMinuteWheel, curr, calendar);
        } else if (picker.endDateLayout.isShown()) {
            picker.endDateLayout.setVisibility(View.GONE);
            picker.startDateLayout.setVisibility(View.VISIBLE);
        } else if (picker.endTimeLayout.isShown()) {
            picker.endTimeLayout.setVisibility(View.GONE);
            picker.startTimeLayout.setVisibility(View.VISIBLE);
        }
    }
}
