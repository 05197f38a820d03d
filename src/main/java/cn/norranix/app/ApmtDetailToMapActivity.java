/*
 * Shows one destination point on a Baidu map, read from the lat, lng and name extras of the
 * launching intent, together with the user's own location. onCreate sets up the map, starts a
 * location request through the app's LocationManager, registers the marker click listener and then
 * places the destination marker and centres on it. When the location callback succeeds, it moves
 * the camera to the user's position instead. Tapping the marker opens CallMapDialog with the
 * stored addressName, lat and lng, and the locate button repeats the location request.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.norranix.app.dialog.CallMapDialog;
import cn.norranix.app.manager.LocationManager;
import cn.norranix.app.util.StringHelper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 从房子或小区内部跳转的地图视图展示
 */
public class ApmtDetailToMapActivity extends BaseActivity implements
		View.OnClickListener {
	private LocationManager locationManager = null;
	private MyLocationData myLocationData;
	MapView mMapView = null;
	BaiduMap mBaiduMap = null; // 地图
	private List<Marker> mMarkers = null; // 地图上的标记点
	/**
	 * Defaults handed to CallMapDialog when the intent gives no usable position. lat and lng are
	 * kept as strings, the form in which setPoi is called.
	 */
	private String addressName = "目的地";
	private String lat = "0", lng = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		initView();
		initMapView();
		// 如果是从房子详细里过来的，这时候仅仅展示房子位置
		initApartmentOverlay();
	}

	private void initView() {
		findViewById(R.id.ibtn_back).setOnClickListener(this);
		findViewById(R.id.ibtn_location).setOnClickListener(this);
	}

	private void initMapView() {
		mMapView = (MapView) findViewById(R.id.mapview);
		mBaiduMap = mMapView.getMap();
		// 开启定位图层
		mBaiduMap.setBuildingsEnabled(true);
		mBaiduMap.setMyLocationEnabled(true);
		mMapView.showZoomControls(false);
		mMapView.showScaleControl(false);
		// locationManager must be assigned before locationRefresh, which uses it at once.
		locationManager = mApp.getLocationManager();
		locationRefresh();
		setMapListener();
	}
	private void setMapListener() {
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(Marker arg0) {
				mMarkers.indexOf(arg0);
				// Every marker opens the same dialog for the one stored destination, whichever
				// marker was tapped.
				CallMapDialog dialog = new CallMapDialog(
						ApmtDetailToMapActivity.this, 0);
				dialog.setPoi(addressName, lat, lng);
				dialog.show();
				return false;
			}
		});

	}

	/**
	 * 显示目标位置标记
	 */
	private synchronized void initApartmentOverlay() {
		// Stops overlays from being added once the activity has started finishing.
		if (this.isFinishing()) {
			return;
		}
		if (mMarkers == null) {
			mMarkers = new ArrayList<Marker>();
		}
		// Earlier markers are taken off the map before the list is cleared, so repeated calls
		// leave a single destination marker.
		for (Marker marker : mMarkers) {
			marker.remove();
		}
		mMarkers.clear();

		// Stays at (0, 0) when the extras checks fail, and the marker is still placed there.
		LatLng point = new LatLng(0, 0);
		if(!StringHelper.isNullOrEmpty(fromIntent.getStringExtra("lat")+"")&& !StringHelper.isNullOrEmpty(fromIntent.getStringExtra("lng")+"")
				&&!StringHelper.isNullOrEmpty(fromIntent.getStringExtra("name"))){
		try{
			// The coordinates are read as double extras that default to 0. The same values are
			// also stored as strings, so 31.2 becomes "31.2", for the marker dialog.
			point = new LatLng(fromIntent.getDoubleExtra("lat", 0),fromIntent.getDoubleExtra("lng", 0));
			lat=fromIntent.getDoubleExtra("lat", 0)+"";
			lng=fromIntent.getDoubleExtra("lng", 0)+"";
			addressName=fromIntent.getStringExtra("name");
		}catch(Exception e){}
		}
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_map_point);
		// 构建MarkerOption，用于在地图上添加Marker
		OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
		// 在地图上添加Marker，并显示
		Marker mMarker = (Marker) mBaiduMap.addOverlay(option);
		mMarkers.add(mMarker);
		// Centres on the destination: setMapStatus jumps there at once, and animateMapStatus then
		// animates to the same status.
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
		mBaiduMap.setMapStatus(u);
		mBaiduMap.animateMapStatus(u);
	}

	private void addMyLocationOverlay(MyLocationData locationData) {
		if (locationData != null) {
			System.out.println("locationData != null");
			mBaiduMap.setMyLocationData(locationData);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_back:
			goback();
			break;
		case R.id.ibtn_location:
			// The button stays disabled until the success or failure callback enables it again, so
			// repeated taps cannot start overlapping location requests.
			findViewById(R.id.ibtn_location).setClickable(false);
			locationRefresh();
			Toast.makeText(ApmtDetailToMapActivity.this, "正在为您定位...",
					Toast.LENGTH_SHORT).show();
			break;
		}
	}

	private void locationRefresh() {
		locationManager.getCurrentLatLng(new LocationManager.LatLngCallBack() {
			@Override
			public void success(MyLocationData locData, String address) {
				mBaiduMap.setMyLocationEnabled(true);
				myLocationData = locData;
				addMyLocationOverlay(myLocationData);
				// Centres on the fix just received, in the same way the destination marker was
				// centred.
				LatLng point = new LatLng(myLocationData.latitude,
						myLocationData.longitude);
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
				mBaiduMap.setMapStatus(u);
				mBaiduMap.animateMapStatus(u);
				findViewById(R.id.ibtn_location).setClickable(true);
				Toast.makeText(ApmtDetailToMapActivity.this, "定位成功！^_^",
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void faild() {
				findViewById(R.id.ibtn_location).setClickable(true);
				Toast.makeText(ApmtDetailToMapActivity.this, "定位失败！T.T",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		// The MapView's own onDestroy is called before the activity's, passing the lifecycle on to
		// the map as the Baidu map SDK expects.
		mMapView.onDestroy();
		super.onDestroy();
	}

}
