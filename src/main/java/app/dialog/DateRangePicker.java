/*
 * Builds a dialog with two sets of year, month, day, hour and minute wheels, one for a start
 * moment and one for an end moment, both limited to the same bounds. buildDialog takes the lower
 * bound from minDate or 1970-01-01 00:00 and uses 2100-01-01 00:00 as the upper bound, then calls
 * setupYearWheel for each set. setupYearWheel fills the year wheel and has the month, day, hour
 * and minute setup methods build their ranges. Each range narrows only when all larger fields sit
 * on a bound, and each method restores the previous value through selectValue. Finally the start
 * wheels move to initialDate or the current time, the end wheels to the current time, and the
 * buttons get listeners that share one DialogHelper.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;
import cn.norranix.coresdk.dialogs.R;
import cn.norranix.coresdk.dialogs.view.WheelView;

import java.util.Calendar;

public class DateRangePicker {

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }


    public WheelView startYearWv;
    public WheelView startMonthWv;
    public WheelView startDayWv;
    public WheelView endYearWv;
    public WheelView endMonthWv;
    public WheelView endDayWv;
    public View dialogView;
    public SwitchCompat timeSwitch;
    public ViewGroup startDateLl;
    public ViewGroup endDateLl;
    public ViewGroup startTimeLl;
    public ViewGroup endTimeLl;
    public TextView tvCancel;

    public TextView tvPositive;
    public RadioGroup radioGroup;
    public RadioButton startRb;
    public RadioButton endRb;
    public String startText;
    public String endText;
    public WheelView startHourWv;
    public WheelView startMinuteWv;
    public WheelView endHourWv;
    public WheelView endMinuteWv;
    public Context context;
    /**
     * 最小日期，默认: 1970-1-1
     */
    public String minDate;
    /**
     * 默认选项
     */
    public String initialDate;
    public DateRangePicker.OnDateSelectedListener listener;

    /**
     * The radio button labels are read from string resources here and applied in buildDialog, so
     * startText and endText can be replaced in between.
     */
    public DateRangePicker(Context context){
        this.context = context;
        this.startText = context.getString(R.string.start_date);
        this.endText = context.getString(R.string.end_date);
    }



    /**
     * Pattern used to parse minDate and initialDate; it evaluates to yyyy-MM-dd.
     */
    public String getPattern() {
        return TextUtils.isEmpty(null) ? "yyyy-MM-dd" : null;
    }

    /**
     * The lower wheels are first built as if the minimum year, month, day and hour were chosen.
     * One listener instance holding all the bounds is attached to the year, month, day and hour
     * wheels; the minute wheel gets none here.
     */
    public final void setupYearWheel(WheelView yearWv, WheelView monthWv, WheelView dayWv, WheelView hourWv, WheelView minuteWv, Calendar min, Calendar max) {
        int minYear = min.get(Calendar.YEAR);
        int maxYear = max.get(Calendar.YEAR);
        int minMonth = min.get(Calendar.MONTH) + 1;
        int maxMonth = max.get(Calendar.MONTH) + 1;
        int minDay = min.get(Calendar.DATE);
        int maxDay = max.get(Calendar.DATE);
        int minHour = min.get(Calendar.HOUR_OF_DAY);
        int maxHour = max.get(Calendar.HOUR_OF_DAY);
        int minMinute = min.get(Calendar.MINUTE);
        int maxMinute = max.get(Calendar.MINUTE);

        // The value shown before the adapter is replaced is read as first item plus current index,
        // which works because the numeric adapter lists consecutive integers: a first item of 2000
        // with index 5 gives 2005. With no adapter yet, the minimum year is used.
        int oldYear = yearWv.getAdapter() == null || yearWv.getAdapter().getItemsCount() <= 0 ?
                minYear : yearWv.getCurrentItem() + Integer.parseInt(yearWv.getAdapter().getItem(0));

        int len = maxYear - minYear;
        // Clamps the current index into the new range before the adapter swap, so the wheel never
        // points past the last item of the new adapter.
        if (yearWv.getCurrentItem() > len) {
            yearWv.setCurrentItem(len);
        }
        yearWv.setAdapter(new WheelView.NumericWheelAdapter(minYear, maxYear));
        selectValue(yearWv, oldYear);

        setupMonthWheel(monthWv, minYear, minYear, maxYear, minMonth, maxMonth);

        setupDayWheel(dayWv, minYear, minMonth, minYear, maxYear, minMonth, maxMonth, minDay, maxDay);
        setupHourWheel(hourWv, minYear, minMonth, minDay, minYear, maxYear, minMonth, maxMonth, minDay, maxDay, minHour, maxHour);
        setupMinuteWheel(minuteWv, minYear, minMonth, minDay, minHour, minYear, maxYear, minMonth, maxMonth, minDay, maxDay, minHour, maxHour, minMinute, maxMinute);

        WheelScrollListener listener = new WheelScrollListener(this,yearWv, monthWv, dayWv, hourWv, minuteWv, minYear, maxYear, minMonth, maxMonth, minDay, maxDay, minHour, maxHour, minMinute, maxMinute);
        yearWv.setChangingListener(listener);
        monthWv.setChangingListener(listener);
        dayWv.setChangingListener(listener);
        hourWv.setChangingListener(listener);
    }

    public final void setupDayWheel(WheelView dayWv, int year, int month, int minYear, int maxYear, int minMonth, int maxMonth, int minDay, int maxDay) {
        // 获取原 day，初始化重置后，需重新设置原 day
        int oldDay = dayWv.getAdapter() == null || dayWv.getAdapter().getItemsCount() <= 0 ?
                minDay : dayWv.getCurrentItem() + Integer.parseInt(dayWv.getAdapter().getItem(0));

        Calendar cal = Calendar.getInstance();
        // The day is set to 1 before the year and month. Otherwise a current day such as 31 could
        // roll a shorter target month over into the next one when the lenient calendar recomputes.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        // 改变日历月（减 1）
        cal.set(Calendar.MONTH, month - 1);
        // 获取当前月的最大日期
        int dayMaxInCurrentMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        int minRange = 1;
        int maxRange = dayMaxInCurrentMonth;

        // Examples: year 2024 with month 2 gives 1..29. A lower bound of 1970-01-05 makes January
        // 1970 give 5..31. An upper bound of 2100-01-01 makes January 2100 give 1..1.
        if (year == minYear && month == minMonth) {
            minRange = minDay;
        } else if (year == maxYear && month == maxMonth) {
            maxRange = maxDay > cal.getActualMaximum(Calendar.DAY_OF_MONTH) ?
                    cal.getActualMaximum(Calendar.DAY_OF_MONTH) : maxDay;
        }
        // If the lower end lies above the upper one, both ends collapse to the upper value, so the
        // adapter range is never inverted.
        minRange = minRange > maxRange ? maxRange : minRange;

        int len = maxRange - minRange;
        if (dayWv.getCurrentItem() > len) {
            dayWv.setCurrentItem(len);
        }
        dayWv.setAdapter(new WheelView.NumericWheelAdapter(minRange, maxRange));
        selectValue(dayWv, oldDay);
    }

    public final void setupHourWheel(WheelView hourWv, int year, int monthOfYear, int dayOfMonth, int minYear, int maxYear, int minMonth, int maxMonth,
                                int minDay, int maxDay, int minHour, int maxHour) {
        // 获取原 hour，初始化重置后，需重新设置原 hour
        int oldHour = hourWv.getAdapter() == null || hourWv.getAdapter().getItemsCount() <= 0 ?
                minHour : hourWv.getCurrentItem() + Integer.parseInt(hourWv.getAdapter().getItem(0));

        int minRange = 0;
        int maxRange = 23;
        // The hour range narrows only when the chosen date equals a bound date. A lower bound of
        // 1970-01-01 08:00 gives 8..23 on that day and 0..23 on any other. Because the checks are
        // exclusive, bounds on the same day apply only the lower hour.
        if (year == minYear && monthOfYear == minMonth && dayOfMonth == minDay) {
            minRange = minHour;
        } else if (year == maxYear && monthOfYear == maxMonth && dayOfMonth == maxDay) {
            maxRange = maxHour;
        }
        minRange = minRange > maxRange ? maxRange : minRange;

        int len = maxRange - minRange;
        if (hourWv.getCurrentItem() > len) {
            hourWv.setCurrentItem(len);
        }
        hourWv.setAdapter(new WheelView.NumericWheelAdapter(minRange, maxRange));
        selectValue(hourWv, oldHour);
    }

    public final void setupMinuteWheel(WheelView minuteWv, int year, int month, int day, int hour, int minYear, int maxYear, int minMonth, int maxMonth, int minDay, int maxDay,
                                  int minHour, int maxHour, int minMinute, int maxMinute) {
        // 获取原 minute，初始化重置后，需重新设置原 minute
        int oldMinute = minuteWv.getAdapter() == null || minuteWv.getAdapter().getItemsCount() <= 0 ?
                minMinute : minuteWv.getCurrentItem() + Integer.parseInt(minuteWv.getAdapter().getItem(0));

        int minRange = 0;
        int maxRange = 59;
        // Minutes narrow only when both the date and the hour equal a bound. A lower bound of
        // 1970-01-01 08:30 with hour 8 on that day gives 30..59.
        if (year == minYear && month == minMonth && day == minDay && hour == minHour) {
            minRange = minMinute;
        } else if (year == maxYear && month == maxMonth && day == maxDay && hour == maxHour) {
            maxRange = maxMinute;
        }
        minRange = minRange > maxRange ? maxRange : minRange;

        int len = maxRange - minRange;
        if (minuteWv.getCurrentItem() > len) {
            minuteWv.setCurrentItem(len);
        }
        minuteWv.setAdapter(new WheelView.NumericWheelAdapter(minRange, maxRange));
        selectValue(minuteWv, oldMinute);
    }

    public final void setupMonthWheel(WheelView monthWv, int year, int minYear, int maxYear, int minMonth, int maxMonth) {
        // 获取原 month，初始化重置后，需重新设置原 month
        int oldMonth = monthWv.getAdapter() == null || monthWv.getAdapter().getItemsCount() <= 0 ?
                minMonth : monthWv.getCurrentItem() + Integer.parseInt(monthWv.getAdapter().getItem(0));

        int minRange = 1;
        int maxRange = 12;
        // Because the checks are exclusive, only the lower month applies when minYear equals
        // maxYear. Bounds 1970-03 to 2100-01 give 3..12 in 1970, 1..1 in 2100 and 1..12 in
        // between.
        if (year == minYear) {
            minRange = minMonth;
        } else if (year == maxYear) {
            maxRange = maxMonth;
        }
        minRange = minRange > maxRange ? maxRange : minRange;

        int len = maxRange - minRange;
        if (monthWv.getCurrentItem() > len) {
            monthWv.setCurrentItem(len);
        }
        monthWv.setAdapter(new WheelView.NumericWheelAdapter(minRange, maxRange));
        selectValue(monthWv, oldMonth);
    }



    /**
     * 构建Dialog
     * @return Dialog
     */
    public Dialog buildDialog(){
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker,null,false);
        radioGroup = dialogView.findViewById(R.id.rg_start_end);
        startRb = dialogView.findViewById(R.id.rb_start);
        endRb = dialogView.findViewById(R.id.rb_end);
        startYearWv = dialogView.findViewById(R.id.wv_start_year);
        startMonthWv = dialogView.findViewById(R.id.wv_start_month);
        startDayWv = dialogView.findViewById(R.id.wv_start_day);
        endYearWv = dialogView.findViewById(R.id.wv_end_year);
        endMonthWv = dialogView.findViewById(R.id.wv_end_month);
        endDayWv = dialogView.findViewById(R.id.wv_end_day);
        startHourWv = dialogView.findViewById(R.id.wv_start_hour);
        startMinuteWv = dialogView.findViewById(R.id.wv_start_minute);
        endHourWv = dialogView.findViewById(R.id.wv_end_hour);
        endMinuteWv = dialogView.findViewById(R.id.wv_end_minute);
        timeSwitch = dialogView.findViewById(R.id.tv_switch);
        startDateLl = dialogView.findViewById(R.id.ll_start_date);
        endDateLl = dialogView.findViewById(R.id.ll_end_date);
        startTimeLl = dialogView.findViewById(R.id.ll_start_time);
        endTimeLl = dialogView.findViewById(R.id.ll_end_time);
        tvCancel = dialogView.findViewById(R.id.tv_cancel);
        tvPositive = dialogView.findViewById(R.id.tv_positive);

        startRb.setText(startText);
        endRb.setText(endText);

        // 初始化时间
        timeSwitch.setVisibility(View.GONE);
        // Fields not overwritten below keep the values of the current time.
        Calendar defaultMinValue = Calendar.getInstance();
        Calendar defaultMaxValue = Calendar.getInstance();

        // Calendar months are zero-based, so month 0 is January; a non-empty minDate is instead
        // parsed with getPattern().
        if (TextUtils.isEmpty(minDate)) {
            defaultMinValue.set(Calendar.YEAR, 1970);
            defaultMinValue.set(Calendar.MONTH, 0);
            defaultMinValue.set(Calendar.DATE, 1);
            defaultMinValue.set(Calendar.HOUR_OF_DAY, 0);
            defaultMinValue.set(Calendar.MINUTE, 0);
        } else {
            defaultMinValue.setTime(KotlinExpansionKt.toDate(minDate,getPattern()));
        }

        if (TextUtils.isEmpty(null)) {
            defaultMaxValue.set(Calendar.YEAR, 2100);
            defaultMaxValue.set(Calendar.MONTH, 0);
            defaultMaxValue.set(Calendar.DATE, 1);
            defaultMaxValue.set(Calendar.HOUR_OF_DAY, 0);
            defaultMaxValue.set(Calendar.MINUTE, 0);
        } else {
            defaultMaxValue.setTime(KotlinExpansionKt.toDate(null,getPattern()));
        }

        // Both sets get the same bounds. These calls must come before the selectValue calls below,
        // because selectValue reads each wheel's adapter.
        setupYearWheel(startYearWv, startMonthWv, startDayWv, startHourWv, startMinuteWv, defaultMinValue, defaultMaxValue);
        setupYearWheel(endYearWv, endMonthWv, endDayWv, endHourWv, endMinuteWv, defaultMinValue, defaultMaxValue);

        radioGroup.setOnCheckedChangeListener(new DateRadioListener(this,defaultMaxValue));
        timeSwitch.setOnCheckedChangeListener(new DateTimeSwitchListener(this));

        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        if (!TextUtils.isEmpty(initialDate)) {
            startCal.setTime(KotlinExpansionKt.toDate(initialDate,getPattern()));
        }
        if (!TextUtils.isEmpty(null)) {
            endCal.setTime(KotlinExpansionKt.toDate(null,getPattern()));
        }

        // selectValue clamps values outside a wheel's current range to its first or last row, so a
        // year of 2200 lands on 2100.
        selectValue(startYearWv, startCal.get(Calendar.YEAR));
        // The + 1 turns the zero-based calendar month into the 1..12 values the month wheels list.
        selectValue(startMonthWv, startCal.get(Calendar.MONTH) + 1);
        selectValue(startDayWv, startCal.get(Calendar.DATE));
        selectValue(startHourWv, startCal.get(Calendar.HOUR_OF_DAY));
        selectValue(startMinuteWv, startCal.get(Calendar.MINUTE));
        selectValue(endYearWv, endCal.get(Calendar.YEAR));
        selectValue(endMonthWv, endCal.get(Calendar.MONTH) + 1);
        selectValue(endDayWv, endCal.get(Calendar.DATE));
        selectValue(endHourWv, endCal.get(Calendar.HOUR_OF_DAY));
        selectValue(endMinuteWv, endCal.get(Calendar.MINUTE));

        radioGroup.setVisibility(View.GONE);
        // One helper both shows the view and is passed to both button listeners.
        DialogHelper dialogHelper = new DialogHelper(context);
        tvCancel.setOnClickListener(new DismissClickListener(dialogHelper));
        tvPositive.setOnClickListener(new PickDateClickListener(this,dialogHelper));
        return dialogHelper.showView(dialogView);
    }


    /**
     * 选择指定值
     */
    public final void selectValue(WheelView wv, int value) {
        // The row index is the value minus the first item, which assumes consecutive integers.
        // Out-of-range values clamp: with rows 1970..2100, a value of 1960 selects row 0 and 2200
        // selects row 130 (2100). The wheel must already have an adapter.
        int index = value - Integer.parseInt(wv.getAdapter().getItem(0));
        if (index >= 0 && index < wv.getAdapter().getItemsCount()) {
            wv.setCurrentItem(index);
        } else if (index < 0) {
            wv.setCurrentItem(0);
        } else if (index >= wv.getAdapter().getItemsCount()) {
            wv.setCurrentItem(wv.getAdapter().getItemsCount() - 1);
        }
    }
}
