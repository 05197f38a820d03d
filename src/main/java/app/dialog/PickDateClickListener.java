/*
 * Confirm handler for the date range picker. With a listener registered, it reads the wheels into
 * Calendars, formats the start moment with the picker's pattern, passes that text to the listener
 * and then dismisses. Without a listener it only dismisses.
 */
package app.dialog;

import android.text.format.DateFormat;
import android.view.View;

import java.util.Calendar;

/**
 *  确认按钮
 */
public final class PickDateClickListener implements View.OnClickListener {

    private final DateRangePicker picker;
    private final DialogHelper dialogHelper;


    public PickDateClickListener(DateRangePicker picker, DialogHelper dialogHelper) {
        this.picker = picker;
        this.dialogHelper = dialogHelper;
    }

    @Override
    public final void onClick(View v) {
        DateRangePicker picker = this.picker;
        DialogHelper dialogHelper = this.dialogHelper;

        if (picker.listener != null) {
            // Both Calendars start from the current time, so only year through minute come from
            // the wheels, and seconds and milliseconds keep the current time's values.
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();

            // Integer.parseInt needs every wheel item to be plain integer text; anything else
            // throws before the listener is called or the dialog dismissed.
            startDate.set(Calendar.YEAR, Integer.parseInt(picker.startYearWv.getAdapter().getItem(picker.startYearWv.getCurrentItem())));
            // Wheel months are 1-based while Calendar.MONTH is 0-based, so a wheel reading "12"
            // sets 11.
            startDate.set(Calendar.MONTH, Integer.parseInt(picker.startMonthWv.getAdapter().getItem(picker.startMonthWv.getCurrentItem())) - 1);
            startDate.set(Calendar.DAY_OF_MONTH, Integer.parseInt(picker.startDayWv.getAdapter().getItem(picker.startDayWv.getCurrentItem())));
            startDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(picker.startHourWv.getAdapter().getItem(picker.startHourWv.getCurrentItem())));    // 24小时制
            startDate.set(Calendar.MINUTE, Integer.parseInt(picker.startMinuteWv.getAdapter().getItem(picker.startMinuteWv.getCurrentItem())));

            endDate.set(Calendar.YEAR, Integer.parseInt(picker.endYearWv.getAdapter().getItem(picker.endYearWv.getCurrentItem())));
            endDate.set(Calendar.MONTH, Integer.parseInt(picker.endMonthWv.getAdapter().getItem(picker.endMonthWv.getCurrentItem())) - 1);
            endDate.set(Calendar.DAY_OF_MONTH, Integer.parseInt(picker.endDayWv.getAdapter().getItem(picker.endDayWv.getCurrentItem())));
            endDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(picker.endHourWv.getAdapter().getItem(picker.endHourWv.getCurrentItem())));    // 24小时制
            endDate.set(Calendar.MINUTE, Integer.parseInt(picker.endMinuteWv.getAdapter().getItem(picker.endMinuteWv.getCurrentItem())));

            // DateFormat.format applies the picker's pattern, e.g. with "HH:mm" an hour of 9 and
            // minute of 5 give "09:05".
            CharSequence startText = DateFormat.format(picker.getPattern(), startDate);

            picker.listener.onDateSelected(startText.toString());
            dialogHelper.dismiss();

        } else
            dialogHelper.dismiss();

    }
}
