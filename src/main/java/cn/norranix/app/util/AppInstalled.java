/*
 * Tells whether a package is installed by asking PackageManager for its info;
 * NameNotFoundException means it is not.
 */
package cn.norranix.app.util;

import android.content.Context;
import android.content.pm.PackageManager;

class AppInstalled {
	static boolean isInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
