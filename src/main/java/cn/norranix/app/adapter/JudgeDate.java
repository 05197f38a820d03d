package cn.norranix.app.adapter;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class JudgeDate {

	/** Whether the text is a date in the given pattern. */
	public static boolean isDate(String text, String pattern) {
		if (text == null || text.length() == 0) return false;
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
		format.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		return format.parse(text, pos) != null && pos.getIndex() == text.length();
	}
}
