package cn.norranix.app;

import cn.norranix.app.dialog.MapApmtDialog;
import cn.norranix.app.entity.XiaoQuItem;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

/**
 * Shows the rooms of the community whose marker was tapped, as ApartmentListActivity's map does.
 * Markers and communities share their index.
 */
class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
	private final MapActivity activity;

	MarkerClickListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		int pos = activity.allmarkers == null ? -1 : activity.allmarkers.indexOf(marker);
		if (pos < 0 || activity.APTS == null || pos >= activity.APTS.size()) return false;
		XiaoQuItem item = activity.APTS.get(pos);
		final MapApmtDialog dialog = new MapApmtDialog(activity, R.style.dialog);
		dialog.setData(item.getId());
		dialog.setOnOkListener(new MapApmtDialog.OnOkListener() {
			@Override
			public void onOk(int xiaoqu_id) {
				dialog.dismiss();
			}
		});
		dialog.show();
		return true;
	}
}
