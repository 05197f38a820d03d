package cn.norranix.app;

import android.widget.Toast;

import cn.norranix.app.manager.LocationManager;

import com.baidu.mapapi.map.MyLocationData;

/** Shows the located position on MapActivity's map and lets the locate button be used again. */
class LocationCallback implements LocationManager.LatLngCallBack {
	private final MapActivity activity;

	LocationCallback(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(MyLocationData locData, String address) {
		activity.applyLocation(locData);
		activity.findViewById(R.id.locateButton).setClickable(true);
	}

	@Override
	public void faild() {
		Toast.makeText(activity, "定位失败", Toast.LENGTH_SHORT).show();
		activity.findViewById(R.id.locateButton).setClickable(true);
	}
}
