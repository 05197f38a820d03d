package cn.norranix.app.util;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers of the old screens: null-safe text setting, number formatting and names.
 */
public class ZUtil {

	/** Sets the text when the view is a TextView; null text shows as empty. */
	public static void setTextOfTextView(View view, Object text) {
		if (view instanceof TextView) {
			((TextView) view).setText(text == null ? "" : String.valueOf(text));
		}
	}

	public static void setTextOfEditText(View view, String text) {
		if (view instanceof EditText) {
			((EditText) view).setText(text == null ? "" : text);
			((EditText) view).setSelection(((EditText) view).getText().length());
		}
	}

	public static boolean isNullOrEmpty(String text) {
		return text == null || text.trim().length() == 0 || "null".equals(text);
	}

	/** The number rounded half up to the given decimals. */
	public static String getCurrentNum(String num, int scale) {
		return new BigDecimal(num).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/** As getCurrentNum, without trailing zeros. */
	public static String getCurrentNum2(String num, int scale) {
		BigDecimal value = new BigDecimal(num).setScale(scale, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
	}

	/** A file name for a new picture, from the current time. */
	public static String getPicDateName() {
		return new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
	}

	/** The phone number with its middle four digits hidden. */
	public static String getSecretPhone(String phone) {
		if (phone == null || phone.length() < 11) {
			return phone;
		}
		return phone.substring(0, 3) + "****" + phone.substring(7);
	}
}
