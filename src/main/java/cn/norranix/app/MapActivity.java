package cn.norranix.app;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.norranix.app.service.PublicService;
import cn.norranix.app.entity.XiaoQuItem;
import cn.norranix.app.manager.LocationManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import cn.norranix.app.util.StringHelper;

/**
 * Shows every community as a marker on a Baidu map, zooms to fit all of them, and tracks the
 * device location.
 */
public class MapActivity extends BaseActivity implements View.OnClickListener {

	// The following class is draw the baidu map.
	// Add markers on the map ,after a ajax call.
	// Set event on map,when click the marker.

	private LocationManager locator = null;
	MapView mView = null;
	BaiduMap mBaidumap = null;
	MyLocationData locData;
	List<Marker> allmarkers = null;
	ArrayList<XiaoQuItem> APTS = null;// 接收小区数据(小区id、地址、经纬度等)
	private List<LatLng> markerPoints = new ArrayList<LatLng>();// 存储marker所在点经纬度

	/**
	 * 绑定事件
	 */
	private void bindClicks() {

		findViewById(R.id.closeButton).setOnClickListener(this);
		findViewById(R.id.locateButton).setOnClickListener(this);

	}

	/**
	 * Apply location information to map.
	 * 
	 * @param location
	 */
	void applyLocation(MyLocationData location) {
		// A null location leaves the map's current location data as it is.
		if (location != null) {

			mBaidumap.setMyLocationData(location);

		}
	}

	/**
	 * 根据marker的点来选择地图显示区域
	 */
	private void zoomToBounds(List<LatLng> networkmarkerPoints) {
		LatLngBounds.Builder builder = new LatLngBounds.Builder();

		// Every point widens the bounds, including points that stayed at the (0,0) fallback.
		for (LatLng latLng : networkmarkerPoints) {
			builder.include(latLng);

		}

		// Animate the map to the bounds of all marker points.
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(builder.build());
		mBaidumap.animateMapStatus(u);

	}

	/**
	 * Init the map view.
	 */
	private void initMap() {

		// Find the map view by id.
		mView = (MapView) findViewById(R.id.bmapView);
		mBaidumap = mView.getMap();
		mBaidumap.setBuildingsEnabled(true);
		mBaidumap.setMyLocationEnabled(true);

		mView.showZoomControls(false);
		mView.showScaleControl(false);

		// Add location information to map.
		locator = mApp.getLocationManager();
		requestLocation();

		// Add my own location to the map
		locData = locator.getLocationData();
		applyLocation(locData);

		// Set listener to marker.
		setMarkerListener();

	}

	/**
	 * Listen for clicks on the markers.
	 */
	private void setMarkerListener() {

		mBaidumap.setOnMarkerClickListener(new MarkerClickListener(this));

	}

	/**
	 * Load the apartment communities(小区).
	 */
	private void loadCommunities() {
		new PublicService(this).getXiaoQuList("", new CommunityCallback(this));

	}

	/**
	 * Redraw a marker for every community and zoom to them.
	 */
	final synchronized void refreshMarkers() {

		// Community results can arrive after the screen has started finishing. In that case the
		// map is left alone. The method is synchronized so that overlapping refreshes cannot
		// interleave their list edits.
		if (!isFinishing()) {
			if (null == allmarkers) {
				allmarkers = new ArrayList<Marker>();
			}

			// Old markers are removed and both lists are cleared, so a repeated refresh replaces
			// the markers instead of stacking them.
			for (Marker m : allmarkers) {
				// Remove a marker from the whole markers.
				m.remove();
			}
			// Clear the markers list.
			allmarkers.clear();
			// Clear the markerPoints latlnglist
			markerPoints.clear();

			// APTS must be non-null here, because this method does not check it.
			for (int i = 0; i < APTS.size(); i++) {

				XiaoQuItem entity = APTS.get(i);
				// When coordinates are blank or do not parse, (0,0) is used. This keeps one point
				// and one marker per item, so markerPoints and allmarkers stay index-aligned with
				// APTS.
				LatLng cenpoint = new LatLng(0, 0);

				String lat = entity.getBaidu_lat() + "";
				String lng = entity.getBaidu_lng() + "";

				if (StringHelper.isNullOrEmpty(lat) || StringHelper.isNullOrEmpty(lng)) {

				} else {

					// Catch the exception when parse the lat,lng to double.
					try {
						cenpoint = new LatLng(Double.parseDouble(entity.getBaidu_lat()), Double.parseDouble(entity
						        .getBaidu_lng()));

					} catch (Exception e) {
					}
				}

				// Add the marker point to the markerPoints list
				markerPoints.add(cenpoint);

				// This is the marker's icon.
				BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.marker_icon);

				MarkerOptions option = new MarkerOptions().position(cenpoint).icon(bitmap);

				// Get the marker added to the map.
				Marker marker = (Marker) mBaidumap.addOverlay(option);
				// Set the marker to marker list.
				allmarkers.add(marker);

			}

			zoomToBounds(markerPoints);

		}

	}

	/**
	 * Request the current location.
	 */
	private void requestLocation() {

		locator.getCurrentLatLng(new LocationCallback(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.closeButton:
			goback();
			break;
		case R.id.locateButton: // 定位
			// The button is disabled so that taps cannot queue more location requests while one is
			// pending.
			findViewById(R.id.locateButton).setClickable(false);
			requestLocation();
			Toast.makeText(this, "正在为您定位...", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		// initMap must run before loadCommunities, because refreshMarkers draws on mBaidumap.
		initMap();
		bindClicks();
		loadCommunities();

	}

	@Override
	protected void onDestroy() {
		mBaidumap.setMyLocationEnabled(false);
		mView.onDestroy();
		super.onDestroy();

	}

	@Override
	protected void onRestart() {

		super.onRestart();
	}

}
