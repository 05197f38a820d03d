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
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();

            startDate.set(Calendar.YEAR, Integer.parseInt(picker.startYearWheel.getAdapter().getItem(picker.startYearWheel.getCurrentItem())));
            // The wheel shows 1-based months; Calendar.MONTH is zero-based, so wheel "12" becomes
            // 11 (DECEMBER).
            startDate.set(Calendar.MONTH, Integer.parseInt(picker.startMonthWheel.getAdapter().getItem(picker.startMonthWheel.getCurrentItem())) - 1);
            startDate.set(Calendar.DAY_OF_MONTH, Integer.parseInt(picker.startDayWheel.getAdapter().getItem(picker.startDayWheel.getCurrentItem())));
            // Hours are read as 0-23 into HOUR_OF_DAY.
            startDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(picker.startHourWheel.getAdapter().getItem(picker.startHourWheel.getCurrentItem())));    // 24小时制
            startDate.set(Calendar.MINUTE, Integer.parseInt(picker.startMinuteWheel.getAdapter().getItem(picker.startMinuteWheel.getCurrentItem())));

            endDate.set(Calendar.YEAR, Integer.parseInt(picker.endYearWheel.getAdapter().getItem(picker.endYearWheel.getCurrentItem())));
            endDate.set(Calendar.MONTH, Integer.parseInt(picker.endMonthWheel.getAdapter().getItem(picker.endMonthWheel.getCurrentItem())) - 1);
            endDate.set(Calendar.DAY_OF_MONTH, Integer.parseInt(picker.endDayWheel.getAdapter().getItem(picker.endDayWheel.getCurrentItem())));
            endDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(picker.endHourWheel.getAdapter().getItem(picker.endHourWheel.getCurrentItem())));    // 24小时制
            endDate.set(Calendar.MINUTE, Integer.parseInt(picker.endMinuteWheel.getAdapter().getItem(picker.endMinuteWheel.getCurrentItem())));

            // Formatted with the picker's pattern. The listener receives the start date as this
            // string.
            CharSequence startText = DateFormat.format(picker.getPattern(), startDate);

            picker.listener.onDatePicked(startText.toString());
            dialogHelper.dismiss();

        } else
            dialogHelper.dismiss();

    }
}
