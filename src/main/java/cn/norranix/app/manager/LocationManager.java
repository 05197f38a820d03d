package cn.norranix.app.manager;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;

/**
 * Wraps the Baidu LocationClient. Each fix is passed once to the current callback, then the client
 * is stopped.
 */
public class LocationManager {
	LocationClient mLocClient;
	MyLocationData locData = null;
	private BDLocation bdLocation = null;
	public static  double lat;
	public static  double lng;
	private Context mContext;
	private LatLngCallBack latLngCallBack;
	public MyLocationListenner myListener = new MyLocationListenner();
	public interface LatLngCallBack {
		public void success(MyLocationData locData,String address);
		public void faild();
	}

	public LocationManager(Context context) {
		mContext = context;
		mLocClient = new LocationClient(context);
		mLocClient.registerLocationListener(myListener); // 注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
		// Because stop() runs after every fix, each start gives one report even though the client
		// is set to repeat.
		option.setScanSpan(1000);// 设置发起定位请求的间隔时间为1000ms
		option.setTimeOut(6000);
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		mLocClient.setLocOption(option);
	}
	
	public void start(){
		mLocClient.start();
	}
	public void stop(){
		mLocClient.stop();
	}
	public BDLocation getBDLocation(){
		return bdLocation;
		
	}
	public MyLocationData getLocationData(){
		return locData;
	}

	/**
	 * Only the latest callback is kept. The client is started again because the previous fix
	 * stopped it.
	 */
	public void getCurrentLatLng(LatLngCallBack latLngCallBack) {
		this.latLngCallBack = latLngCallBack;
		mLocClient.start();
		mLocClient.requestLocation();
	}

	public class MyLocationListenner implements BDLocationListener {
		
		@Override
		public void onReceiveLocation(BDLocation location) {
			System.out.println("location");
			bdLocation = location;
			// A null fix counts as failure. The client is stopped so it does not keep scanning.
			if (location == null) {
				if(latLngCallBack!=null)latLngCallBack.faild();
				stop();
				return;
			}
			// The coordinates are bd09ll, as set in the constructor.
			locData = new MyLocationData.Builder()
					.latitude(location.getLatitude())
					.longitude(location.getLongitude())
					.accuracy(location.getRadius())
					// 此处设置获取到的方向信息
					.direction(location.getDirection()).build();
			if(latLngCallBack!=null)latLngCallBack.success(locData,location.getAddrStr());
			stop();
		}

		
	}
}
