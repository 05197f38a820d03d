package cn.norranix.app;

import cn.norranix.app.dialog.CallMapDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

/** Offers the map apps for the destination when its marker is tapped, as ApmtDetailToMapActivity does. */
class ApartmentMapMarkerClickListener implements BaiduMap.OnMarkerClickListener {
	private final ApartmentMapActivity activity;

	ApartmentMapMarkerClickListener(ApartmentMapActivity activity) {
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
