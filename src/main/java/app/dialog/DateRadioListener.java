/*
 * Switches a date range picker between its start and end wheel panels when the radio choice
 * changes. Before leaving a start panel, it reads the start wheels into a Calendar and passes
 * that, together with the calendar given at construction, to setupYearWheel to rebuild the end
 * wheels.
 */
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


        // Builds the start moment from the wheels' displayed text. The month is 1-based on the
        // wheel, so 1 is subtracted for Calendar.MONTH, e.g. "3" becomes 2. Seconds and
        // milliseconds keep the current time's values.
        Calendar curr = Calendar.getInstance();
        curr.set(Calendar.YEAR, Integer.parseInt(picker.startYearWv.getAdapter().getItem(picker.startYearWv.getCurrentItem())));
        curr.set(Calendar.MONTH, Integer.parseInt(picker.startMonthWv.getAdapter().getItem(picker.startMonthWv.getCurrentItem())) - 1);
        curr.set(Calendar.DAY_OF_MONTH, Integer.parseInt(picker.startDayWv.getAdapter().getItem(picker.startDayWv.getCurrentItem())));
        curr.set(Calendar.HOUR_OF_DAY, Integer.parseInt(picker.startHourWv.getAdapter().getItem(picker.startHourWv.getCurrentItem())));    // 24小时制
        curr.set(Calendar.MINUTE, Integer.parseInt(picker.startMinuteWv.getAdapter().getItem(picker.startMinuteWv.getCurrentItem())));

        // Only the first shown panel in this order is acted on. Start date leads to end date, and
        // start time leads to end time, and both rebuild the end wheels. Going back from an end
        // panel only swaps visibility and does not rebuild the start wheels.
        if (picker.startDateLl.isShown()) {
            picker.startDateLl.setVisibility(View.GONE);
            picker.endDateLl.setVisibility(View.VISIBLE);
            picker.setupYearWheel(picker.endYearWv, picker.endMonthWv, picker.endDayWv, picker.endHourWv, picker.endMinuteWv, curr, calendar);
        } else if (picker.startTimeLl.isShown()) {
            picker.startTimeLl.setVisibility(View.GONE);
            picker.endTimeLl.setVisibility(View.VISIBLE);
            picker.setupYearWheel(picker.endYearWv, picker.endMonthWv, picker.endDayWv, picker.endHourWv, picker.endMinuteWv, curr, calendar);
        } else if (picker.endDateLl.isShown()) {
            picker.endDateLl.setVisibility(View.GONE);
            picker.startDateLl.setVisibility(View.VISIBLE);
        } else if (picker.endTimeLl.isShown()) {
            picker.endTimeLl.setVisibility(View.GONE);
            picker.startTimeLl.setVisibility(View.VISIBLE);
        }
    }
}
