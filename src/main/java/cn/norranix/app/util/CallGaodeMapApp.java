package cn.norranix.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a point, or the route to it, in the Gaode (Amap) app through its URI schemes.
 */
public class CallGaodeMapApp {
	private static final String PACKAGE = "com.autonavi.minimap";
	private final Context context;

	public CallGaodeMapApp(Context context) {
		this.context = context;
	}

	public boolean checkMap() {
		return AppInstalled.isInstalled(context, PACKAGE);
	}

	public boolean checkNaviMaP() {
		return checkMap();
	}

	/** lat and lon in GCJ-02; dev 0 means they are not to be corrected again. */
	public void viewMap(String sourceApplication, String poiName, String lat, String lon, int dev) {
		start("androidamap://viewMap?sourceApplication=" + Uri.encode(sourceApplication) + "&poiname="
				+ Uri.encode(poiName) + "&lat=" + lat + "&lon=" + lon + "&dev=" + dev);
	}

	/** Route from here to the point. */
	public void callURI(String lat, String lon) {
		start("androidamap://route?sourceApplication=norranix&dlat=" + lat + "&dlon=" + lon + "&dev=0&t=0");
	}

	private void start(String uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		intent.setPackage(PACKAGE);
		context.startActivity(intent);
	}
}
