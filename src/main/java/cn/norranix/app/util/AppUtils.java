/*
 * Reads the manifest's application meta-data through PackageManager with GET_META_DATA.
 */
package cn.norranix.app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppUtils {

	/** A meta-data value of the manifest's application, or null. */
	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// Non-string values go through String.valueOf, so an integer 5 comes back as "5"; a
			// missing bundle or key gives null.
			return info.metaData == null || info.metaData.get(key) == null ? null : String.valueOf(info.metaData.get(key));
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
