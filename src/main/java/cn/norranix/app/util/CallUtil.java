package cn.norranix.app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CallUtil {

	/** Opens the dialer with the number filled in, for the user to call. */
	public static void callWithEdit(Activity activity, String phone) {
		if (phone == null || phone.trim().length() == 0) {
			return;
		}
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
	}
}
