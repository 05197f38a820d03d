/*
 * Wires three wheels found in a view to numeric adapters for year, month and day, and reads them
 * back as a date string. Call initDateTimePicker before getTime, since only it installs the
 * adapters and starting items.
 */
package cn.norranix.app.entity;

import android.view.View;

import cn.norranix.app.R;
import cn.norranix.app.widget.WheelView;
import cn.norranix.coresdk.dialogs.view.WheelView.NumericWheelAdapter;

/**
 * The birthday picker: year, month and day wheels in a dialog_timepicker view.
 */
public class WheelMain {
	/**
	 * The year wheel index is year minus START_YEAR, so 1990 sits at index 40 and getTime adds
	 * 1950 back.
	 */
	private static final int START_YEAR = 1950, END_YEAR = 2050;
	public int screenheight;
	private final WheelView wvYear;
	private final WheelView wvMonth;
	private final WheelView wvDay;

	public WheelMain(View view) {
		wvYear = (WheelView) view.findViewById(R.id.year);
		wvMonth = (WheelView) view.findViewById(R.id.month);
		wvDay = (WheelView) view.findViewById(R.id.day);
	}

	/** Month is zero-based, as Calendar gives it. */
	public void initDateTimePicker(int year, int month, int day) {
		wvYear.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
		wvYear.setCurrentItem(year - START_YEAR);
		wvMonth.setAdapter(new NumericWheelAdapter(1, 12));
		wvMonth.setCurrentItem(month);
		wvDay.setAdapter(new NumericWheelAdapter(1, 31));
		wvDay.setCurrentItem(day - 1);
		// Integer division runs first, so a screenheight of 1920 gives 19 * 4 = 76. The default of
		// 0 skips the size change below.
		int textSize = screenheight / 100 * 4;
		if (textSize > 0) {
			wvYear.setTextSize(textSize);
			wvMonth.setTextSize(textSize);
			wvDay.setTextSize(textSize);
		}
	}

	/** The picked date as yyyy-MM-dd. */
	public String getTime() {
		int year = wvYear.getCurrentItem() + START_YEAR;
		// The day wheel allows 31 in every month, so the day is clamped to the month's length: 31
		// in February 2023 gives 2023-02-28.
		int maxDay = new java.util.GregorianCalendar(year, wvMonth.getCurrentItem(), 1)
				.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
		return String.format(java.util.Locale.CHINA, "%d-%02d-%02d", year,
				wvMonth.getCurrentItem() + 1, Math.min(wvDay.getCurrentItem() + 1, maxDay));
	}
}
