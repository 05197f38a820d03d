package cn.norranix.app.util;

import android.view.View;
import android.widget.TextView;

public class ViewUtils {

	/** Sets the text when the view is a TextView. */
	public static void setText(View view, String text) {
		if (view instanceof TextView) {
			((TextView) view).setText(text);
		}
	}

	/** The phone number with its middle four digits hidden. */
	public static String showMobile(String mobile) {
		return ZUtil.getSecretPhone(mobile);
	}
}
