/*
 * Cascades a change on one side's date-time wheels to the wheels below it. The year, month, day
 * and hour currently shown are parsed, then the picker rebuilds the month, day, hour and minute
 * wheels in that order from them. The index and value numbers fixed at construction are passed
 * through unchanged, so each instance is bound to one set of five wheels and one set of bounds.
 */
package app.dialog;

import cn.norranix.coresdk.dialogs.view.WheelView;

/**
 *  滚动监听
 */
public final class WheelScrollListener implements WheelView.OnWheelChangedListener {

    private final DateRangePicker picker;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;

    /**
     * Stored only to be forwarded to the picker's setup methods on every change; this class does
     * not interpret them.
     */
    private final int yearIndex;
    private final int monthIndex ;
    private final int dayIndex;
    private final int hourIndex;

    /**
     * Forwarded unchanged as well; secondValue reaches only setupMinuteWheel.
     */
    private final int yearValue;
    private final int monthValue;
    private final int dayValue;
    private final int hourValue;
    private final int minuteValue;
    private final int secondValue;


    public WheelScrollListener(DateRangePicker picker,
                               WheelView yearWheel,
                               WheelView monthWheel,
                               WheelView dayWheel,
                               WheelView hourWheel,
                               WheelView minuteWheel,
                               int yearIndex, int monthIndex, int dayIndex, int hourIndex,
                               int yearValue, int monthValue, int dayValue, int hourValue, int minuteValue, int secondValue) {
        this.picker = picker;
        this.yearWheel = yearWheel;
        this.monthWheel = monthWheel;
        this.dayWheel = dayWheel;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.yearIndex = yearIndex;
        this.monthIndex = monthIndex;
        this.dayIndex = dayIndex;
        this.hourIndex = hourIndex;
        this.yearValue = yearValue;
        this.monthValue = monthValue;
        this.dayValue = dayValue;
        this.hourValue = hourValue;
        this.minuteValue = minuteValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void onChanged(WheelView wheel, int oldIndex, int currIndex) {

        // The changed wheel and its indices are ignored; every change, from any wheel, re-reads
        // all four upper wheels and rebuilds all lower ones.
        DateRangePicker picker = this.picker;

        WheelView yearWheel = this.yearWheel;
        WheelView monthWheel = this.monthWheel;
        WheelView dayWheel = this.dayWheel;
        WheelView hourWheel = this.hourWheel;
        WheelView minuteWheel = this.minuteWheel;

        // All readings are taken before any setup call, so each wheel is rebuilt from the values
        // shown before this change, not from the rebuilt wheels above it.
        int selectedYear = Integer.parseInt(yearWheel.getAdapter().getItem(yearWheel.getCurrentItem()));
        int selectedMonth = Integer.parseInt(monthWheel.getAdapter().getItem(monthWheel.getCurrentItem()));

        int selectedDay = Integer.parseInt(dayWheel.getAdapter().getItem(dayWheel.getCurrentItem()));
        int selectedHour = Integer.parseInt(hourWheel.getAdapter().getItem(hourWheel.getCurrentItem()));

        // Each wheel is set up from the readings of the wheels above it: month from year, day from
        // year and month, hour from those plus day, and minute from all four.
        picker.setupMonthWheel(monthWheel, selectedYear, yearIndex, monthIndex, dayIndex, hourIndex);
        picker.setupDayWheel(dayWheel, selectedYear, selectedMonth, yearIndex, monthIndex, dayIndex, hourIndex, yearValue, monthValue);
        picker.setupHourWheel(hourWheel, selectedYear, selectedMonth, selectedDay, yearIndex, monthIndex, dayIndex, hourIndex,
                yearValue, monthValue, dayValue, hourValue);
        picker.setupMinuteWheel(minuteWheel, selectedYear, selectedMonth, selectedDay, selectedHour, yearIndex, monthIndex,
                dayIndex, hourIndex, yearValue, monthValue, dayValue, hourValue, minuteValue, secondValue);
    }
}
