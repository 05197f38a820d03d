/*
 * Ends a location request started from ApartmentMapActivity. Success moves the map to the
 * position, and failure shows a toast.
 */
package cn.norranix.app;

import android.widget.Toast;

import cn.norranix.app.manager.LocationManager;

import com.baidu.mapapi.map.MyLocationData;

/** Shows the located position on ApartmentMapActivity's map and lets its button be used again. */
class ApartmentMapLocationCallback implements LocationManager.LatLngCallBack {
	private final ApartmentMapActivity activity;

	ApartmentMapLocationCallback(ApartmentMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(MyLocationData locData, String address) {
		activity.updateLocation(locData);
		// Both branches make the locate button clickable again; if it was disabled when the
		// request began, skipping this would leave it dead.
		activity.findViewById(R.id.btn_location_me).setClickable(true);
	}

	@Override
	public void faild() {
		Toast.makeText(activity, "定位失败", Toast.LENGTH_SHORT).show();
		activity.findViewById(R.id.btn_location_me).setClickable(true);
	}
}
