package cn.norranix.app;

import cn.norranix.app.dialog.CallMapDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

/** Offers the map apps for the destination when its marker is tapped, as ApmtDetailToMapActivity does. */
class MarkerClickListener2 implements BaiduMap.OnMarkerClickListener {
	private final ApartmentMapActivity activity;

	MarkerClickListener2(ApartmentMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		CallMapDialog dialog = new CallMapDialog(activity, 0);
		dialog.setPoi(activity.destinationName, activity.latText, activity.lngText);
		dialog.show();
		return false;
	}
}
