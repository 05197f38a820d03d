/*
 * Offers a list of installed map apps for one place and launches the chosen one. onCreate checks
 * which map apps are present, builds one row per available option and binds them through a
 * SimpleAdapter; a tap looks up the row's type, sends the coordinates to the matching app and
 * closes the dialog. setPoi should be called before a row is tapped, since the handlers read its
 * latitude, longitude and name.
 */
package cn.norranix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.norranix.app.R;
import cn.norranix.app.util.CallBaiduMapApp;
import cn.norranix.app.util.CallGaodeMapApp;
import cn.norranix.app.util.CoordinateTransfer;

import java.util.ArrayList;
import java.util.HashMap;

public class CallMapDialog extends Dialog {

	public final String MAP_BAIDU = "baidu";
	public final String MAP_GAODE = "gaode";
	public final String MAP_GAODE_NAV = "gaode_nav";

	private ArrayList<HashMap<String, String>> listData = null;
	private Context context;
	private ListView listView;
	private String lat;
	private String lon;
	private String poiName;
	/**
	 * Source name handed to the map apps; defaults to the app name and can be replaced with
	 * setCallFrom.
	 */
	private String callFrom;

	private static final String ERROR_CALL = "Sorry，调用出错啦！";
	private static final String ERROR_NOINSTALL = "您的手机似乎没有安装该地图应用哟！";
	
	private CallGaodeMapApp callGaodeMapApp = null;
	private CallBaiduMapApp callBaiduMapApp = null;
	
	public CallMapDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		this.callFrom = this.context.getString(R.string.app_name);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setGravity(Gravity.CENTER);
		listView = new ListView(getContext());
		setContentView(listView);

		setCanceledOnTouchOutside(true);
		setTitle("请选择地图");
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// listData is filled by getMapList later in onCreate, before any tap can occur, so
				// the position indexes the same list the adapter shows.
				HashMap<String, String> map = listData.get(position);
				if (map != null) {
					if (MAP_BAIDU.equals(map.get("type"))) {
						
						if(callBaiduMapApp.checkMap()){
							
							// Baidu receives the coordinates as given, joined as "lat,lon", with
							// no conversion.
							callBaiduMapApp.marker(lat + "," + lon, poiName,poiName,callFrom);
						}
						

					} else if (MAP_GAODE.equals(map.get("type"))) {
						// Double.valueOf throws if lat or lon is null or not numeric, for example
						// when setPoi was never called.
						double latd = Double.valueOf(lat);
						double lond = Double.valueOf(lon);
				        CoordinateTransfer.Location l = new CoordinateTransfer.Location();
				        l.setLatitude(latd);
				        l.setLongitude(lond);
				        // Gaode gets coordinates converted from BD-09 to GCJ-02 first, while the
				        // Baidu branch uses them unchanged.
				        l = CoordinateTransfer.bd09ToGcj02(l);
				        
				        // The install is checked again at tap time; if the app is gone, nothing is
				        // launched but the dialog still closes.
				        if(callGaodeMapApp.checkMap())
				        {
							callGaodeMapApp.viewMap(callFrom, poiName, Double.toString(l.getLatitude()), Double.toString(l.getLongitude()), 0);
				        }
					} else if (MAP_GAODE_NAV.equals(map.get("type"))) {
						double latd = Double.valueOf(lat);
						double lond = Double.valueOf(lon);
				        CoordinateTransfer.Location l = new CoordinateTransfer.Location();
				        l.setLatitude(latd);
				        l.setLongitude(lond);
				        l = CoordinateTransfer.bd09ToGcj02(l);
				        
				        if(callGaodeMapApp.checkNaviMaP())
				        {
							callGaodeMapApp.callURI(Double.toString(l.getLatitude()), Double.toString(l.getLongitude()));
				        }
					}
				}
				// Runs after every tap, whichever branch was taken or skipped.
				dismiss();
			}
		});
		
		getMapList();

		SimpleAdapter sim = new SimpleAdapter(context, listData, R.layout.item_map_type, new String[] { "name" },
				new int[] { R.id.txt_title });
		listView.setAdapter(sim);
	}

	public void setCallFrom(String callFrom) {
		this.callFrom = callFrom;
	}

	/**
	 * 设置地点名称和坐标
	 */
	public void setPoi(String poiName, String lat, String lon) {
		this.poiName = poiName;
		this.lat = lat;
		this.lon = lon;
	}

	/**
	 * 获取已安装的地图应用列表
	 * 
	 */
	private void getMapList() {
		// Built afresh each time onCreate runs; an option appears only if its check passes, so
		// with no map app installed the list is empty.
		listData = new ArrayList<HashMap<String, String>>();
		callBaiduMapApp = new CallBaiduMapApp(context);
		callGaodeMapApp = new CallGaodeMapApp(context);
		
		if (callBaiduMapApp.checkMap()) {
			HashMap<String, String> hmItem = new HashMap<String, String>();
			hmItem.put("name", "百度地图");
			hmItem.put("type", MAP_BAIDU);
			listData.add(hmItem);
		}

		if (callGaodeMapApp.checkMap()) {
			HashMap<String, String> hmItem = new HashMap<String, String>();
			hmItem.put("name", "高德地图");
			hmItem.put("type", MAP_GAODE);
			listData.add(hmItem);
		}

		if (callGaodeMapApp.checkNaviMaP()) {
			HashMap<String, String> hmItem = new HashMap<String, String>();
			hmItem.put("name", "高德导航");
			hmItem.put("type", MAP_GAODE_NAV);
			listData.add(hmItem);
		}
	}

}
