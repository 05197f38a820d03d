package cn.norranix.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a point in the Baidu Map app through its URI scheme.
 */
public class CallBaiduMapApp {
	private static final String PACKAGE = "com.baidu.BaiduMap";
	private final Context context;

	public CallBaiduMapApp(Context context) {
		this.context = context;
	}

	public boolean checkMap() {
		return AppInstalled.isInstalled(context, PACKAGE);
	}

	/** location is "lat,lng" in BD-09. */
	public void marker(String location, String title, String content, String src) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/marker?location=" + location
				+ "&title=" + Uri.encode(title) + "&content=" + Uri.encode(content) + "&src=" + Uri.encode(src)));
		intent.setPackage(PACKAGE);
		context.startActivity(intent);
	}
}
