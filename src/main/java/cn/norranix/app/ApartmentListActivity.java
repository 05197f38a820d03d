/*
 * Shows a filterable, paged list of apartments and a map of residential compounds, and keeps the
 * search filters in step with a SearchParamShow object. Choices made in the area, rent, filter and
 * sort popups rewrite the search* strings, store their indices in mSearchMemory and call loadData.
 * loadData turns those strings into a parameter map through getMapOfSearchParam and hands it to
 * ApartmentListManager; loadMoreData then pages through the same search. getLocationAddress asks
 * LocationManager for the current position, stores it as the lat/lng search parameters, reloads
 * the list and recenters the map. The map side fetches the compound list once, draws one marker
 * per compound and opens a MapApmtDialog for the tapped marker; the intent extra "type" picks the
 * starting tab and whether filters are restored from the "MemoryParams" extra.
 */
package cn.norranix.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.norranix.app.adapter.ApartmentAdapter;
import cn.norranix.app.dialog.MapApmtDialog;
import cn.norranix.app.entity.ApartmentItem;
import cn.norranix.app.entity.ApartmentList;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.SearchParamShow;
import cn.norranix.app.entity.XiaoQuItem;
import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.manager.ApartmentListManager;
import cn.norranix.app.manager.LocationManager;
import cn.norranix.app.service.PublicService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;
import cn.norranix.app.widget.FlowLayout;
import cn.norranix.app.widget.MultiTouchSeekbar;
import cn.norranix.app.widget.XListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is the click listener for the top bar, the tab switch, the four filter tabs and
 * both location buttons; views inside the popups get their own listeners.
 */
public class ApartmentListActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView txtList, txtMap;
	private TextView txtAddress, txtArea, txtZuJin, txtShaiXuan, txtPaiXu;
	private PopupWindow popupWindow_Area, popupWindow_Zujin,
			popupWindow_Shaixuan, popupWindow_Paixu;
	/**
	 * Screen size in pixels, read once in onCreate; each popup is created with this width and
	 * height.
	 */
	private int screenWidth, screenHeigh;
	private ImageView shaixuanPoint;
	private RelativeLayout layoutList, layoutMap;
	private XListView apartmentList;
	private RelativeLayout layoutLocation;
	private LocationManager locationManager = null;
	// 地图
	MapView mMapView = null;
	BaiduMap mBaiduMap = null;
	/**
	 * Markers in the same order as mXiaoQuList, so a marker's index here is the index of its
	 * compound; initXiaoQuOverlay rebuilds both together.
	 */
	private List<Marker> mMarkers = null;
	private ArrayList<XiaoQuItem> mXiaoQuList = null;
	/**
	 * One marker coordinate per compound, in compound order, with (0,0) for an entry whose
	 * coordinates could not be parsed.
	 */
	private List<LatLng> listGeoPoints = new ArrayList<LatLng>();
	
	// 地图定位数据
	private MyLocationData myLocationData;
	/**
	 * Rows shown by mAdapter; a fresh search replaces this list, and each load-more swaps in the
	 * manager's accumulated list.
	 */
	private ArrayList<ApartmentItem> mApatrmentList;// 数据List
	private ApartmentListManager mManager;
	private ApartmentAdapter mAdapter;
	// 租金参数
	private int price_left = 0;
	/**
	 * Rent slider cursor indices from 0 to 5 while the rent popup is open; they become
	 * intZujinLeft/Right only on submit. Index 5 on the right means no upper limit, so 0 and 5
	 * together mean no rent filter.
	 */
	private int price_right = 5;
	// 搜索相关参数
	private String searchuid = "";
	/**
	 * Search parameters as the server receives them. An empty string keeps the key out of the
	 * request map, except for maxzujin and px, which getMapOfSearchParam always adds; searchpx
	 * starts at "1", the first sort option.
	 */
	private String searchsearchtxt = "";
	private String searchareaid = "";
	private String searchminzujin = "";
	private String searchmaxzujin = "";
	private String searchZhuangtai = "";
	private String searchType = "";
	private String searchTese = "";
	private String searchLeixing = "";
	private String searchXiaoqu_id = "";
	private String searchLat = "";
	private String searchLng = "";
	private String searchpx = "1";

	// 已选定的筛选条件
	private String myArea = "";
	/**
	 * Readable labels of the chosen filters, built when a popup is submitted.
	 */
	private String myZujin = "";
	private String myTese = "";
	private String myZhuangtai = "";
	private String myChanpin = "";
	private String myShiyou = "";
	// 筛选参数
	private int intTese1 = 0;
	private int intTese2 = 0;
	private int intTese3 = 0;
	private int intTese4 = 0;
	/**
	 * Selected filter indices: intTese1..4 are 0/1 flags for the four feature toggles, intArea
	 * holds the area id (0 for none), and intChanpin, intLeixing and intZhuangtai are positions in
	 * the matching label arrays.
	 */
	private int intArea = 0;
	private int intChanpin = 0;
	private int intLeixing = 0;
	private int intZhuangtai = 0;
	// 租金参数
	private int intZujinLeft = 0;
	private int intZujinRight = 5;
	/**
	 * Filter state shared with other screens through Constant.mSearchMemory in loadData. It is
	 * assigned only from the "MemoryParams" intent extra; popups write their indices into it on
	 * submit, and the feature toggles write on every tap.
	 */
	private SearchParamShow mSearchMemory;
	private String loacationAddress = "";
	/**
	 * Labels indexed by the positions stored in intZhuangtai, intChanpin and intLeixing. Entry 0
	 * is blank here; the popup shows "全部" for it, or "无所谓" in the last group.
	 */
	private String[] zhuangtaiString = { "", "立即入住", "一周内入住", "两周内入户" };
	private String[] chanpinString = { "", "晴朗系列", "马卡龙系列", "时光系列" };
	private String[] shiyouString = { "", "爱情公寓", "全小伙", "全姑娘" };
	/**
	 * "list" and "memory" open the list tab and "map" opens the map tab; "memory" also restores
	 * every filter from mSearchMemory and preselects it in the popups.
	 */
	private String type = "list";
	/**
	 * When true, loadData posts an EVENTBUS_SEARCHMEMORY event after starting the search. Filter
	 * submits and the memory restore set it; pull-to-refresh clears it.
	 */
	private boolean isFirsList = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_apartment);
		mManager = new ApartmentListManager(this);

		locationManager = mApp.getLocationManager();
		// The metrics are read before any popup exists, because each popup is sized from them.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeigh = dm.heightPixels;

		// The restored filters are read before initView runs, because initListView copies them
		// into the search fields and the first location callback searches with them.
		if (getIntent().getSerializableExtra("MemoryParams") != null) {
			mSearchMemory = (SearchParamShow) getIntent().getSerializableExtra(
					"MemoryParams");
		}
		if (getIntent().getStringExtra("type") != null) {
			type = getIntent().getStringExtra("type");
		}

		initView();
	}

	private void initView() {
		txtList = (TextView) findViewById(R.id.txt_list);
		txtMap = (TextView) findViewById(R.id.txt_map);
		layoutList = (RelativeLayout) findViewById(R.id.layout_apmt_list);
		layoutMap = (RelativeLayout) findViewById(R.id.layout_apmt_map);
		txtList.setOnClickListener(this);
		txtMap.setOnClickListener(this);
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.btn_search).setOnClickListener(this);

		// Any other type value leaves both tabs unselected and both layouts at the visibility set
		// in the layout file.
		if (type.equals("list") || type.equals("memory")) {
			changeTxtSelecter(txtList);
		} else if (type.equals("map")) {
			changeTxtSelecter(txtMap);
		}

		// List setup runs before map setup. Both start a location lookup, and every answered
		// lookup reloads the list.
		initListView();
		initMapView();
	}

	private void initListView() {
		layoutLocation = (RelativeLayout) findViewById(R.id.layout_location);
		txtAddress = (TextView) findViewById(R.id.txt_location_address);
		txtArea = (TextView) findViewById(R.id.txt_area);
		txtZuJin = (TextView) findViewById(R.id.txt_zujin);
		txtShaiXuan = (TextView) findViewById(R.id.txt_shaixuan);
		txtPaiXu = (TextView) findViewById(R.id.txt_paixu);
		shaixuanPoint = (ImageView) findViewById(R.id.img_point);
		apartmentList = (XListView) findViewById(R.id.list_apartment);
		txtArea.setOnClickListener(this);
		txtShaiXuan.setOnClickListener(this);
		txtPaiXu.setOnClickListener(this);
		txtZuJin.setOnClickListener(this);
		findViewById(R.id.ibtn_list_location).setOnClickListener(this);

		// Memory mode rebuilds the tab labels and the search strings from every stored index, so
		// the first search repeats the saved one. A stored 0 becomes an empty string, which drops
		// that key from the request.
		if (type.equals("memory")) {
			isFirsList = true;
			String str = mSearchMemory.getCurrentZujin(
					mSearchMemory.getIntZujinLeft(),
					mSearchMemory.getIntZujinRight());
			ZUtil.setTextOfTextView(txtZuJin,
					ZUtil.isNullOrEmpty(str) ? "租金" : str);
			intArea = mSearchMemory.getIntArea();
			ZUtil.setTextOfTextView(txtArea, ZUtil.isNullOrEmpty(mSearchMemory
					.getArea()) ? "附近" : mSearchMemory.getArea());
			searchareaid = mSearchMemory.getIntArea() == 0 ? "" : mSearchMemory
					.getIntArea() + "";
			// 租金
			intZujinLeft = mSearchMemory.getIntZujinLeft();
			intZujinRight = mSearchMemory.getIntZujinRight();
			searchminzujin = mSearchMemory
					.getZuJin(mSearchMemory.getIntZujinLeft());
			// Right index 5 is the open top of the slider, so no maximum is sent. For example,
			// left 2 and right 5 give minzujin from getZuJin(2) and an empty maxzujin.
			searchmaxzujin = mSearchMemory.getIntZujinRight() == 5 ? ""
					: mSearchMemory.getZuJin(mSearchMemory.getIntZujinRight());
			searchLeixing = mSearchMemory.getIntLeixing() == 0 ? "" : mSearchMemory
					.getIntLeixing() + "";
			intLeixing = mSearchMemory.getIntLeixing();
			// 产品类型
			searchType = mSearchMemory.getIntChanpin() == 0 ? "" : mSearchMemory
					.getIntChanpin() + "";
			intChanpin = mSearchMemory.getIntChanpin();
			// 状态
			searchZhuangtai = mSearchMemory.getIntZhuangtai() == 0 ? ""
					: mSearchMemory.getIntZhuangtai() + "";
			intZhuangtai = mSearchMemory.getIntZhuangtai();
			// 特色筛选
			searchTese = mSearchMemory.getIntTese1() + ","
					+ mSearchMemory.getIntTese2() + ","
					+ mSearchMemory.getIntTese3() + ","
					+ mSearchMemory.getIntTese4();
			intTese1 = mSearchMemory.getIntTese1();
			intTese2 = mSearchMemory.getIntTese2();
			intTese3 = mSearchMemory.getIntTese3();
			intTese4 = mSearchMemory.getIntTese4();
		}
		getDataBeforeInit();
	}

	private void initMapView() {
		findViewById(R.id.ibtn_map_location).setOnClickListener(this);
		mMapView = (MapView) findViewById(R.id.mapview);
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setBuildingsEnabled(true);
		mBaiduMap.setMyLocationEnabled(true);
		mMapView.showZoomControls(false);// 隐藏缩放控件
		mMapView.showScaleControl(false);// 隐藏地图上的比例尺
		// Marker taps read mMarkers, which is filled only once the compound list arrives;
		// initXiaoQuOverlay then starts one more location lookup.
		setMapListener();
		getLocationAddress();
		getXiaoQuList();
	}

	private void getDataBeforeInit() {
		afterDataInitView();
	}

	private void afterDataInitView() {
		// This starts the location lookup whose callback runs the first loadData; the list is not
		// loaded directly here.
		getLocationAddress();
		apartmentList.setPullLoadEnable(true);
		apartmentList.setPullRefreshEnable(true);

		apartmentList.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// A manual refresh clears the flag, so the memory event is not posted again.
				isFirsList = false;
				loadData();
			}

			@Override
			public void onLoadMore() {
				loadMoreData();
			}
		});

		apartmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The clicked row's adapter item id, not its raw position, is used as the index
				// into mApatrmentList, so that id must equal the row's index in that list.
				int index = (int) ((Adapter) parent.getAdapter())
						.getItemId(position);
				Intent intent = new Intent(ApartmentListActivity.this,
						ApartmentDetailActivity.class);
				intent.putExtra("id",
						mApatrmentList.get(index).getId() + "");
				startActivity(intent);
			}
		});
	}

	private void loadData() {
		// The filter dot and the nearby-location bar follow flags read from mSearchMemory, and the
		// current filter state is published through Constant.mSearchMemory.
		shaixuanPoint.setVisibility(mSearchMemory.isShaixuan() ? View.VISIBLE
				: View.GONE);
		layoutLocation.setVisibility(mSearchMemory.isFujin() ? View.VISIBLE
				: View.GONE);
		Constant.mSearchMemory = mSearchMemory;
		// The manager's state is cleared before each fresh search; loadMoreData later reads the
		// manager's accumulated list.
		mManager.clear();
		mManager.searchApartment(getMapOfSearchParam(),
				new HttpCallback<GenEntity<ApartmentList>>() {
					@Override
					public void success(GenEntity<ApartmentList> t) {
						// Only a retsuces of 1 replaces the list. Any other value leaves the old
						// rows and adapter in place and only stops the indicators.
						if (t.getRetsuces() == 1) {
							mApatrmentList = t.getReqdata().getList();
							// An empty result hides the list and shows the empty image; otherwise
							// a new adapter is built around the returned list.
							if (0 == mApatrmentList.size() || mApatrmentList.size() <= 0) {
								apartmentList.setVisibility(View.GONE);
								findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
							}
							else {
								apartmentList.setVisibility(View.VISIBLE);
								findViewById(R.id.img_empty).setVisibility(View.GONE);
								mAdapter = new ApartmentAdapter(ApartmentListActivity.this, mApatrmentList);
								apartmentList.setAdapter(mAdapter);
							}
						}
						onLoad();
					}

					@Override
					public void error(String message) {
						apartmentList.setVisibility(View.GONE);
						findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
						onLoad();
					}
				});
		// The event is posted once searchApartment returns, whatever the search result turns out
		// to be.
		if (isFirsList) {
			BaseEvent refreshEvent = new BaseEvent();
			refreshEvent.what = EventType.EVENTBUS_SEARCHMEMORY;
			EventBus.getDefault().post(refreshEvent);
		}
	}

	private void loadMoreData() {
		mManager.searchMoreApartment(new HttpCallback<GenEntity<ApartmentList>>() {

			@Override
			public void success(GenEntity<ApartmentList> t) {
				// The manager's full list replaces mApatrmentList, which keeps item-click indices
				// valid for the appended rows. mAdapter is assigned only after a non-empty first
				// page.
				mApatrmentList = mManager.getAllList();
				mAdapter.setData(mApatrmentList);
				mAdapter.notifyDataSetChanged();
				onLoad();
			}

			@Override
			public void error(String message) {
				// On error the rows stay as they are; onLoad still stops the footer indicator.
				onLoad();
			}
		});
	}

	private void onLoad() {
		// Pull-to-load is turned off on the last page and on again otherwise, so a new search that
		// is not on its last page allows loading more.
		if (mManager.isLastPage()) {
			apartmentList.setPullLoadEnable(false);
		} else {
			apartmentList.setPullLoadEnable(true);
		}
		// Both indicators are stopped because onLoad serves refresh and load-more alike.
		apartmentList.stopRefresh();
		apartmentList.stopLoadMore();
		apartmentList.setRefreshTime("刚刚");
	}

	public HashMap<String, String> getMapOfSearchParam() {
		HashMap<String, String> map = new HashMap<String, String>();
		// The user id is added only while logged in. When logged out, searchuid keeps any earlier
		// value, but that value is only printed, not sent.
		if (Constant.isLogin) {
			searchuid = Constant.userInfo.getUid() + "";
			map.put("uid", searchuid);// 用户uid
		}

		if (!StringHelper.isNullOrEmpty(searchareaid)) {
			map.put("areaid", searchareaid);
		}

		if (!StringHelper.isNullOrEmpty(searchminzujin)) {
			map.put("minzujin", searchminzujin);
		}
		// 关键词查找
		if (!StringHelper.isNullOrEmpty(searchsearchtxt)) {
			map.put("searchtxt", searchsearchtxt);
		}
		if (!StringHelper.isNullOrEmpty(searchZhuangtai)) {
			map.put("zhuangtai", searchZhuangtai);
		}
		if (!StringHelper.isNullOrEmpty(searchType)) {
			map.put("type", searchType);
		}
		if (!StringHelper.isNullOrEmpty(searchTese)) {
			map.put("tese", searchTese);
		}
		if (!StringHelper.isNullOrEmpty(searchLeixing)) {
			map.put("leixing", searchLeixing);
		}
		if (!StringHelper.isNullOrEmpty(searchXiaoqu_id)) {
			map.put("xiaoqu_id", searchXiaoqu_id);
		}
		if (!StringHelper.isNullOrEmpty(searchLat)) {
			map.put("lat", searchLat);
		}
		if (!StringHelper.isNullOrEmpty(searchLng)) {
			map.put("lng", searchLng);
		}
		// maxzujin is always present, so "no upper limit" reaches the server as an empty value,
		// and px always carries the chosen sort. Example: area 1833, rent indices 1 to 3 and sort
		// 2 give areaid=1833, minzujin=500, maxzujin=1500 and px=2, plus any lat/lng and filter
		// keys.
		map.put("maxzujin", searchmaxzujin);
		map.put("px", searchpx);
		// Debug dump of the main parameters to standard output.
		System.out.println("uid=" + searchuid + ";areaid=" + searchareaid
				+ ";mianji_x=" + ";min_p=" + searchminzujin + ";max_p"
				+ searchmaxzujin + ";txt=" + searchsearchtxt + ";px="
				+ searchpx + ";lat=" + searchLat + ";lng=" + searchLng);
		return map;
	}

	/**
	 * 地图标注点击事件，显示对应小区
	 */
	private void setMapListener() {
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {// 点击
				// Marker order equals compound order, so indexOf maps the tapped marker to its
				// XiaoQuItem. The bounds check skips a marker that is not in the list or has no
				// matching compound.
				int pos = mMarkers.indexOf(marker);
				if (pos >= 0 && mXiaoQuList != null
						&& pos < mXiaoQuList.size()) {
					final XiaoQuItem mItem = mXiaoQuList.get(pos);
					final MapApmtDialog dialogMapApmt = new MapApmtDialog(
							ApartmentListActivity.this, R.style.dialog);
					// The dialog gets the compound id; its OK callback only dismisses it and
					// ignores the id passed back.
					dialogMapApmt.setData(mItem.getId());
					dialogMapApmt
							.setOnOkListener(new MapApmtDialog.OnOkListener() {

								@Override
								public void onOk(int xiaoqu_id) {
									dialogMapApmt.dismiss();
								}
							});
					dialogMapApmt.show();
				}
				// Returning false reports the tap as not consumed.
				return false;
			}
		});
	}

	/*
	 * 首次进入获取小区列表
	 */
	private void getXiaoQuList() {
		// A failed request or a result other than 1 only shows a toast, so the map stays without
		// compound markers.
		PublicService service = new PublicService(this);
		service.getXiaoQuList("", new HttpCallback<GenEntity<ArrayList<XiaoQuItem>>>() {
					@Override
					public void success(
							GenEntity<ArrayList<XiaoQuItem>> t) {
						if (t.getRetsuces() == 1) {
							mXiaoQuList = t.getReqdata();
							initXiaoQuOverlay();
						} else {
							showToast(t.getRetmsg());
						}
					}

					@Override
					public void error(String message) {
						showToast(message);
					}
				});
	}

	// 标注地图上的小区
	private synchronized void initXiaoQuOverlay() {
		// The list can arrive after the activity has started finishing; no markers are drawn then.
		if (isFinishing()) {
			return;
		}
		if (mMarkers == null) {
			mMarkers = new ArrayList<Marker>();
		}
		// Old markers are removed from the map before new ones are added, so repeated calls do not
		// stack duplicates.
		for (Marker marker : mMarkers) {
			marker.remove();
		}
		mMarkers.clear();
		listGeoPoints.clear();
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_map_point);
		BitmapDescriptor bitmap_sold = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_map_point_sold);
		for (int i = 0; i < mXiaoQuList.size(); i++) {
			XiaoQuItem sitem = (XiaoQuItem) mXiaoQuList.get(i);
			// Starts at (0,0). A value that makes Double.parseDouble throw falls into the empty
			// catch and keeps (0,0), and a marker is still added, so marker and compound indices
			// stay aligned.
			LatLng latLng = new LatLng(0, 0);
			if (!StringHelper.isNullOrEmpty(sitem.getBaidu_lat() + "")
					&& !StringHelper.isNullOrEmpty(sitem.getBaidu_lng() + "")) {
				try {
					latLng = new LatLng(
							Double.parseDouble(sitem.getBaidu_lat()),
							Double.parseDouble(sitem.getBaidu_lng()));
				} catch (Exception e) {

				}

			}
			listGeoPoints.add(latLng);
			BitmapDescriptor bitmap_default = bitmap;
			// A compound whose cz_num equals its num gets the sold icon; for example 12 of 12
			// shows sold, while 11 of 12 shows the normal point.
			if (sitem.getCz_num() == sitem.getNum()) {
				// 小区出租完成
				bitmap_default = bitmap_sold;
			}
			OverlayOptions option = new MarkerOptions().position(latLng)
					.icon(bitmap_default);
			Marker marker = (Marker) mBaiduMap.addOverlay(option);
			mMarkers.add(marker);
		}
		// Each rebuild ends with a new location lookup, which also reloads the list and recenters
		// the map.
		getLocationAddress();
	}

	/**
	 * Animates the map to the smallest bounds that contain every given point.
	 */
	private void fitPoints(List<LatLng> points) {
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (LatLng latLng : points) {
			builder.include(latLng);
		}
		LatLngBounds bounds = builder.build();
		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(bounds);
		mBaiduMap.animateMapStatus(msu);
	}

	// 添加定位覆盖物
	private void addMyLocationOverlay(MyLocationData pLocationData) {
		// A null location is ignored, so the previous location marker stays.
		if (pLocationData == null) {
			return;
		}
		mBaiduMap.setMyLocationData(pLocationData);
	}

	// 点击地图、列表
	private void changeTxtSelecter(TextView view) {
		// Both tabs are cleared first so exactly one ends up selected; the list layout is shown
		// only when the list tab is the selected one.
		txtList.setSelected(false);
		txtMap.setSelected(false);

		view.setSelected(true);

		if (txtList.isSelected()) {
			layoutList.setVisibility(View.VISIBLE);
			layoutMap.setVisibility(View.GONE);
		} else {
			layoutList.setVisibility(View.GONE);
			layoutMap.setVisibility(View.VISIBLE);
		}

	}

	// 显示区域下拉
	private void showAreaWindow(View parent) {
		// The popup view and its listeners are built once, on the first show, and reused; later
		// calls only reapply the settings and show it again.
		if (popupWindow_Area == null) {
			LayoutInflater mLayoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View view = mLayoutInflater.inflate(R.layout.popwindow_area,
					null);
			view.findViewById(R.id.view_dimiss).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							popupWindow_Area.dismiss();
						}
					});

			view.findViewById(R.id.txt_area_buxian).setOnClickListener(
					areaClickListener);
			view.findViewById(R.id.txt_area_erqiqu).setOnClickListener(
					areaClickListener);
			view.findViewById(R.id.txt_area_zhengdongxinqu).setOnClickListener(
					areaClickListener);
			view.findViewById(R.id.txt_area_zhongyuanqu).setOnClickListener(
					areaClickListener);
			view.findViewById(R.id.txt_area_guanchengqu).setOnClickListener(
					areaClickListener);
			view.findViewById(R.id.txt_area_jinshuiqu).setOnClickListener(
					areaClickListener);

			popupWindow_Area = new PopupWindow(view, screenWidth, screenHeigh);
		}
		popupWindow_Area.setFocusable(true);
		popupWindow_Area.setOutsideTouchable(true);
		// The background drawable is set so that touches outside the popup and the back key can
		// dismiss it.
		popupWindow_Area.setBackgroundDrawable(new BitmapDrawable());
		popupWindow_Area.showAsDropDown(parent);
		// Dismissing calls clearMenuStatus on the tab, which turns off the highlight that onClick
		// turned on.
		popupWindow_Area.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				clearMenuStatus(txtArea);
			}
		});
	}

	private View.OnClickListener areaClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Dismissing first also runs the dismiss listener that clears the area tab's
			// highlight.
			popupWindow_Area.dismiss();
			switch (v.getId()) {
			// Each case sets the tab label, the areaid to send and the stored area index, then
			// runs a fresh search that posts the memory event; this first option clears the area
			// so the key is left out.
			case R.id.txt_area_buxian:
				ZUtil.setTextOfTextView(txtArea, "附近");
				searchareaid = "";
				myArea = "";
				intArea = 0;
				mSearchMemory.setIntArea(intArea);
				isFirsList = true;
				loadData();
				break;
			case R.id.txt_area_jinshuiqu:
				ZUtil.setTextOfTextView(txtArea, "金水区");
				searchareaid = "1830";
				myArea = "金水区";
				intArea = 1830;
				mSearchMemory.setIntArea(intArea);
				isFirsList = true;
				loadData();
				break;
			case R.id.txt_area_erqiqu:
				ZUtil.setTextOfTextView(txtArea, "二七区");
				searchareaid = "1833";
				myArea = "二七区";
				intArea = 1833;
				mSearchMemory.setIntArea(intArea);
				isFirsList = true;
				loadData();
				break;
			case R.id.txt_area_zhongyuanqu:
				ZUtil.setTextOfTextView(txtArea, "中原区");
				searchareaid = "1832";
				myArea = "中原区";
				intArea = 1832;
				mSearchMemory.setIntArea(intArea);
				isFirsList = true;
				loadData();
				break;
			case R.id.txt_area_guanchengqu:
				ZUtil.setTextOfTextView(txtArea, "管城区");
				searchareaid = "1831";
				myArea = "管城区";
				intArea = 1831;
				mSearchMemory.setIntArea(intArea);
				isFirsList = true;
				loadData();
				break;
			case R.id.txt_area_zhengdongxinqu:
				ZUtil.setTextOfTextView(txtArea, "郑东新区");
				searchareaid = "1834";
				myArea = "郑东新区";
				intArea = 1834;
				mSearchMemory.setIntArea(intArea);
				isFirsList = true;
				loadData();
				break;
			}
		}
	};

	// 显示租金下拉
	private void showZujinWindow(View parent) {
		if (popupWindow_Zujin == null) {
			LayoutInflater mLayoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View view = mLayoutInflater.inflate(
					R.layout.popwindow_zujin, null);
			view.findViewById(R.id.view_dimiss).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							popupWindow_Zujin.dismiss();
						}
					});
			final MultiTouchSeekbar seekBar_price = (MultiTouchSeekbar) (view
					.findViewById(R.id.multitouchseekbar_price));
			// The slider position is restored only when the popup is first built; after that it
			// keeps where the user left it.
			if (type.equals("memory")) {
				seekBar_price.setCursorIndex(intZujinLeft, intZujinRight);
				price_left = intZujinLeft;
				price_right = intZujinRight;
			} else {
				seekBar_price.setCursorIndex(0, 5);
			}
			seekBar_price
					.setOnCursorChangeListener(new MultiTouchSeekbar.OnCursorChangeListener() {
						@Override
						public void onRightCursorChanged(int location,
								String textMark) {

							// Cursor moves only update the pending indices; no search runs until
							// submit.
							price_right = location;
						}

						@Override
						public void onLeftCursorChanged(int location,
								String textMark) {

							price_left = location;
						}
					});

			view.findViewById(R.id.txt_zujin_submit).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							popupWindow_Zujin.dismiss();
							intZujinLeft = price_left;
							intZujinRight = price_right;
							// A lower bound is always sent, "0" for the leftmost index. The cursor
							// pair picks the case: (0,5) means no filter and resets the label;
							// (0,r) gives "¥X以下" with maxzujin X; (l,5) gives "¥X以上" with no
							// maximum; anything else is a range. Example: (1,3) gives minzujin
							// "500", maxzujin "1500" and the label "¥500-1500".
							searchminzujin = getCurrentZuJin(price_left);
							if (price_left == 0 && price_right == 5) {
								ZUtil.setTextOfTextView(txtZuJin, "租金");
								searchmaxzujin = "";
								myZujin = "";
							} else {
								if (price_left == 0 && price_right != 5) {
									ZUtil.setTextOfTextView(txtZuJin, "¥"
											+ getCurrentZuJin(price_right)
											+ "以下");
									searchmaxzujin = getCurrentZuJin(price_right);
									myZujin = "¥"
											+ getCurrentZuJin(price_right)
											+ "以下";
								} else if (price_left != 0 && price_right == 5) {
									ZUtil.setTextOfTextView(txtZuJin, "¥"
											+ getCurrentZuJin(price_left)
											+ "以上");
									searchmaxzujin = "";
									myZujin = "¥" + getCurrentZuJin(price_left)
											+ "以上";
								} else {
									ZUtil.setTextOfTextView(txtZuJin, "¥"
											+ getCurrentZuJin(price_left) + "-"
											+ getCurrentZuJin(price_right));
									searchmaxzujin = getCurrentZuJin(price_right);
									myZujin = "¥" + getCurrentZuJin(price_left)
											+ "-" + getCurrentZuJin(price_right);
								}
							}
							popupWindow_Zujin.dismiss();
							// Only the indices are stored in mSearchMemory; the memory branch of
							// initListView rebuilds the strings from them.
							mSearchMemory.setIntZujinLeft(intZujinLeft);
							mSearchMemory.setIntZujinRight(intZujinRight);
							isFirsList = true;
							loadData();
						}
					});
			popupWindow_Zujin = new PopupWindow(view, screenWidth, screenHeigh);
		}
		popupWindow_Zujin.setFocusable(true);
		popupWindow_Zujin.setOutsideTouchable(true);
		popupWindow_Zujin.setBackgroundDrawable(new BitmapDrawable());
		popupWindow_Zujin.showAsDropDown(parent);
		popupWindow_Zujin.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				clearMenuStatus(txtZuJin);
			}
		});
	}

	// 显示排序下拉
	private void showPaixuWindow(View parent) {
		if (popupWindow_Paixu == null) {
			LayoutInflater mLayoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View view = mLayoutInflater.inflate(R.layout.popwindow_paixu,
					null);
			view.findViewById(R.id.view_dimiss).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							popupWindow_Paixu.dismiss();
						}
					});

			view.findViewById(R.id.txt_paixu_tuijian).setOnClickListener(
					paixuClickListener);
			view.findViewById(R.id.txt_paixu_jiagedi).setOnClickListener(
					paixuClickListener);
			view.findViewById(R.id.txt_paixu_jiagegao).setOnClickListener(
					paixuClickListener);

			popupWindow_Paixu = new PopupWindow(view, screenWidth, screenHeigh);
		}
		popupWindow_Paixu.setFocusable(true);
		popupWindow_Paixu.setOutsideTouchable(true);
		popupWindow_Paixu.setBackgroundDrawable(new BitmapDrawable());
		popupWindow_Paixu.showAsDropDown(parent);
		popupWindow_Paixu.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				clearMenuStatus(txtPaiXu);
			}
		});
	}

	private View.OnClickListener paixuClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			popupWindow_Paixu.dismiss();
			// Sort codes 1 to 3 go to px, and the list reloads without changing isFirsList.
			switch (v.getId()) {
			case R.id.txt_paixu_tuijian:
				ZUtil.setTextOfTextView(txtPaiXu, "排序");
				searchpx = "1";
				loadData();
				break;
			case R.id.txt_paixu_jiagedi:
				ZUtil.setTextOfTextView(txtPaiXu, "低价优先");
				searchpx = "2";
				loadData();
				break;
			case R.id.txt_paixu_jiagegao:
				ZUtil.setTextOfTextView(txtPaiXu, "高价优先");
				searchpx = "3";
				loadData();
				break;
			}
		}
	};

	// 显示筛选
	private void showShaixuanWindow(View parent) {
		if (popupWindow_Shaixuan == null) {
			LayoutInflater mLayoutInflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View view = mLayoutInflater.inflate(
					R.layout.popwindow_shaixuan, null);
			view.findViewById(R.id.view_dimiss).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							popupWindow_Shaixuan.dismiss();
						}
					});
			// The feature toggles are wired first, then three single-choice groups numbered 2, 3
			// and 4, which the group builder maps to zhuangtai, chanpin and leixing.
			initShaixuan(view);
			initShaixuan(zhuangtaiString, R.id.flowlayout_zhuangtai, view, 2);
			initShaixuan(chanpinString, R.id.flowlayout_chanpin, view, 3);
			initShaixuan(shiyouString, R.id.flowlayout_shiyou, view, 4);

			view.findViewById(R.id.txt_shaixuan_submit).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Tese is rebuilt from the four flags, for example "0,1,1,0", and the
							// group labels are looked up by the stored positions.
							myTese = intTese1 + "," + intTese2 + "," + intTese3
									+ "," + intTese4;
							searchTese = myTese;
							myZhuangtai = zhuangtaiString[intZhuangtai];
							myChanpin = chanpinString[intChanpin];
							myShiyou = shiyouString[intLeixing];
							// Only the group indices are saved here, because each feature tap
							// already saved its own flag.
							mSearchMemory.setIntZhuangtai(intZhuangtai);
							mSearchMemory.setIntChanpin(intChanpin);
							mSearchMemory.setIntLeixing(intLeixing);
							isFirsList = true;
							loadData();
							popupWindow_Shaixuan.dismiss();
						}
					});
			popupWindow_Shaixuan = new PopupWindow(view, screenWidth,
					screenHeigh);
		}
		popupWindow_Shaixuan.setFocusable(true);
		popupWindow_Shaixuan.setOutsideTouchable(true);
		popupWindow_Shaixuan.setBackgroundDrawable(new BitmapDrawable());
		popupWindow_Shaixuan.showAsDropDown(parent);
		popupWindow_Shaixuan.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				clearMenuStatus(txtShaiXuan);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:// 返回
			goback();
			break;
		case R.id.txt_list:
			changeTxtSelecter(txtList);
			break;
		case R.id.txt_map:
			changeTxtSelecter(txtMap);
			break;
		case R.id.btn_search:
			startActivity(new Intent(ApartmentListActivity.this,SearchTxtActivity.class));
			break;
		case R.id.txt_area:
			// clearMenuStatus runs before the popup is shown, so the tap highlights this tab and
			// clears the other three; the popup's dismiss listener then turns the highlight off.
			clearMenuStatus(txtArea);
			showAreaWindow(txtArea);
			break;
		case R.id.txt_zujin:
			clearMenuStatus(txtZuJin);
			showZujinWindow(txtZuJin);
			break;
		case R.id.txt_shaixuan:
			clearMenuStatus(txtShaiXuan);
			showShaixuanWindow(txtShaiXuan);
			break;
		case R.id.txt_paixu:
			clearMenuStatus(txtPaiXu);
			showPaixuWindow(txtPaiXu);
			break;
		case R.id.ibtn_list_location:
			// The button stays unclickable until the location callback enables it again, which
			// stops repeated lookups while one is pending; after a success with no address the
			// list button stays disabled.
			findViewById(R.id.ibtn_list_location).setClickable(false);
			getLocationAddress();
			Toast.makeText(ApartmentListActivity.this, "正在为您定位...",
					Toast.LENGTH_SHORT).show();
			break;
		case R.id.ibtn_map_location:
			findViewById(R.id.ibtn_map_location).setClickable(false);
			getLocationAddress();
			Toast.makeText(ApartmentListActivity.this, "正在为您定位...",
					Toast.LENGTH_SHORT).show();
			break;
		case R.id.txt_area_buxian:
			popupWindow_Area.dismiss();
			break;
		}
	}

	/**
	 * 初始化筛选条件
	 */
	private void initShaixuan(View view) {
		final TextView all = (TextView) view.findViewById(R.id.txt_all);
		final TextView duwei = (TextView) view.findViewById(R.id.txt_duwei);
		final TextView piaochuang = (TextView) view
				.findViewById(R.id.txt_piaochuang);
		final TextView yangtai = (TextView) view.findViewById(R.id.txt_yangtai);
		final TextView liangren = (TextView) view
				.findViewById(R.id.txt_liangren);
		if (type.equals("memory")) {
			// In memory mode, a sum of 0 over the four flags means no feature was chosen, so "all"
			// is selected; otherwise each nonzero flag selects its own toggle.
			if (mSearchMemory.getIntTese1() + mSearchMemory.getIntTese2()
					+ mSearchMemory.getIntTese3() + mSearchMemory.getIntTese4() == 0) {
				all.setSelected(true);
			} else {
				if (mSearchMemory.getIntTese1() != 0) {
					duwei.setSelected(true);
				}
				if (mSearchMemory.getIntTese2() != 0) {
					piaochuang.setSelected(true);
				}
				if (mSearchMemory.getIntTese3() != 0) {
					yangtai.setSelected(true);
				}
				if (mSearchMemory.getIntTese4() != 0) {
					liangren.setSelected(true);
				}
			}
		} else {
			all.setSelected(true);
		}
		// "all" clears the four toggles and flags and saves the zeros straight into mSearchMemory,
		// before any submit.
		all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				all.setSelected(true);
				duwei.setSelected(false);
				piaochuang.setSelected(false);
				yangtai.setSelected(false);
				liangren.setSelected(false);
				intTese1 = 0;
				intTese2 = 0;
				intTese3 = 0;
				intTese4 = 0;
				mSearchMemory.setIntTese1(intTese1);
				mSearchMemory.setIntTese2(intTese2);
				mSearchMemory.setIntTese3(intTese3);
				mSearchMemory.setIntTese4(intTese4);
			}
		});
		duwei.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each toggle flips its own state and flag; turning off the last active toggle
				// reselects "all", so one option always shows as selected.
				all.setSelected(false);
				duwei.setSelected(!duwei.isSelected());
				intTese1 = duwei.isSelected() ? 1 : 0;
				mSearchMemory.setIntTese1(intTese1);
				if (!duwei.isSelected() && !piaochuang.isSelected()
						&& !yangtai.isSelected() && !liangren.isSelected()) {
					all.setSelected(true);
				}
			}
		});
		piaochuang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				all.setSelected(false);
				piaochuang.setSelected(!piaochuang.isSelected());
				intTese2 = piaochuang.isSelected() ? 1 : 0;
				mSearchMemory.setIntTese2(intTese2);
				if (!duwei.isSelected() && !piaochuang.isSelected()
						&& !yangtai.isSelected() && !liangren.isSelected()) {
					all.setSelected(true);
				}
			}
		});
		yangtai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				all.setSelected(false);
				yangtai.setSelected(!yangtai.isSelected());
				intTese3 = yangtai.isSelected() ? 1 : 0;
				mSearchMemory.setIntTese3(intTese3);
				if (!duwei.isSelected() && !piaochuang.isSelected()
						&& !yangtai.isSelected() && !liangren.isSelected()) {
					all.setSelected(true);
				}
			}
		});
		liangren.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				all.setSelected(false);
				liangren.setSelected(!liangren.isSelected());
				intTese4 = liangren.isSelected() ? 1 : 0;
				mSearchMemory.setIntTese4(intTese4);
				if (!duwei.isSelected() && !piaochuang.isSelected()
						&& !yangtai.isSelected() && !liangren.isSelected()) {
					all.setSelected(true);
				}
			}
		});
	}

	/**
	 * Builds one single-choice group of labels in a FlowLayout; which picks the group: 2 for
	 * zhuangtai, 3 for chanpin, 4 for leixing.
	 */
	private void initShaixuan(final String[] titles, int id, View view,
			final int which) {
		final FlowLayout layout = (FlowLayout) view.findViewById(id);
		// Existing children are removed so the group is rebuilt without duplicates, and child j
		// stays at index j for the click handler.
		layout.removeAllViews();
		for (int i = 0; i < titles.length; i++) {
			final int position = i;
			LinearLayout roomItem = (LinearLayout) getLayoutInflater().inflate(
					R.layout.item_shaixuan, null);
			final TextView title = (TextView) roomItem
					.findViewById(R.id.txt_title);
			title.setText(titles[i]);
			// The first entry is the "any" option, shown as "全部", or "无所谓" in group 4. In list
			// mode it starts selected; in other modes it is selected only when the stored index is
			// 0.
			if (i == 0) {
				title.setText("全部");
				if (type.equals("list")) {
					if (which == 4) {
						title.setText("无所谓");
					}
					title.setSelected(true);
				} else {
					if (which == 2 && mSearchMemory.getIntZhuangtai() == 0) {
						title.setSelected(true);
					}
					if (which == 3 && mSearchMemory.getIntChanpin() == 0) {
						title.setSelected(true);
					}
					if (which == 4) {
						title.setText("无所谓");
						if (mSearchMemory.getIntLeixing() == 0) {
							title.setSelected(true);
						}
					}
				}
			}

			// In memory mode the entry at the stored index is preselected; with index 0 this
			// repeats the first-entry selection.
			if (type.equals("memory")) {
				if (which == 2) {
					if (i == mSearchMemory.getIntZhuangtai()) {
						title.setSelected(true);
					}
				} else if (which == 3) {
					if (i == mSearchMemory.getIntChanpin()) {
						title.setSelected(true);
					}
				} else if (which == 4) {
					if (i == mSearchMemory.getIntLeixing()) {
						title.setSelected(true);
					}
				}
			}
			title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Every entry's TextView, the first child of each item layout, is unselected
					// before the tapped one is toggled, so the tapped title always ends up
					// selected.
					for (int j = 0; j < titles.length; j++) {
						((LinearLayout) layout.getChildAt(j)).getChildAt(0)
								.setSelected(false);
					}
					title.setSelected(!title.isSelected());
					// The position is stored both as the string sent to the server and as the
					// index used for labels and mSearchMemory. Position 0 becomes "0", which is
					// not empty and is therefore sent.
					switch (which) {
					case 2:
						searchZhuangtai = position + "";
						intZhuangtai = position;
						break;
					case 3:
						searchType = position + "";
						intChanpin = position;
						break;
					case 4:
						searchLeixing = position + "";
						intLeixing = position;
						break;
					}
				}
			});
			layout.addView(roomItem);
		}
	}

	/**
	 * Toggles the tab highlight: a selected tab is unselected; otherwise all four tabs are cleared
	 * and this one is selected. Example: with no tab selected, tapping rent selects it, and
	 * closing the rent popup calls this again and unselects it.
	 */
	private void clearMenuStatus(TextView view) {
		if (view.isSelected()) {
			view.setSelected(false);
		} else {
			txtArea.setSelected(false);
			txtZuJin.setSelected(false);
			txtShaiXuan.setSelected(false);
			txtPaiXu.setSelected(false);
			view.setSelected(true);
		}
	}

	/*
	 * 获取当前地址
	 */
	private void getLocationAddress() {
		// Both callback outcomes end in loadData, so the list reloads each time a location arrives
		// or the lookup fails.
		locationManager.getCurrentLatLng(new LocationManager.LatLngCallBack() {
			@Override
			public void success(MyLocationData locData, String address) {
				// An empty address is treated as location being off: the coordinates are cleared
				// so the search is not location-based, and the list location button stays
				// disabled.
				if (ZUtil.isNullOrEmpty(address)) {
					loacationAddress = "未开启定位功能";

					searchLat = "";
					searchLng = "";
					findViewById(R.id.ibtn_list_location).setClickable(false);
					loadData();
				} else {
					loacationAddress = address;
					searchLat = locData.latitude + "";
					searchLng = locData.longitude + "";
					findViewById(R.id.ibtn_list_location).setClickable(true);
					loadData();
				}
				ZUtil.setTextOfTextView(txtAddress, "当前："
						+ loacationAddress);
				// 更改地图
				mBaiduMap.setMyLocationEnabled(true);
				myLocationData = locData;
				addMyLocationOverlay(myLocationData);

				// In both branches the map is centered on locData at zoom 13, with the same update
				// applied once directly and once as an animation.
				LatLng point = new LatLng(myLocationData.latitude,
						myLocationData.longitude);

				MapStatusUpdate u = MapStatusUpdateFactory
						.newMapStatus(new MapStatus.Builder().zoom(13).target(
								point).build());
				mBaiduMap.setMapStatus(u);
				mBaiduMap.animateMapStatus(u);
				findViewById(R.id.ibtn_map_location).setClickable(true);
			}

			@Override
			public void faild() {
				// On failure the coordinates are cleared and the list is reloaded without them;
				// both location buttons are enabled again so the user can retry.
				loacationAddress = "定位失败,请重新定位";
				searchLat = "";
				searchLng = "";
				loadData();
				findViewById(R.id.ibtn_list_location).setClickable(true);
				findViewById(R.id.ibtn_map_location).setClickable(true);
				Toast.makeText(ApartmentListActivity.this, "定位失败！T.T",
						Toast.LENGTH_SHORT).show();
			}

		});
	}

	/**
	 * Maps a slider index to its rent string: 0 gives "0", 1 "500", 2 "1000", 3 "1500", 4 "2000"
	 * and 5 "不限"; any other index also gives "0".
	 */
	private String getCurrentZuJin(int i) {
		String Zujin = "0";
		switch (i) {
		case 0:
			Zujin = "0";
			break;
		case 1:
			Zujin = "500";
			break;
		case 2:
			Zujin = "1000";
			break;
		case 3:
			Zujin = "1500";
			break;
		case 4:
			Zujin = "2000";
			break;
		case 5:
			Zujin = "不限";
			break;
		}
		return Zujin;
	}
	

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		// Unregisters from the default EventBus and forwards destruction to the MapView before the
		// base class tears down.
		EventBus.getDefault().unregister(this);
		mMapView.onDestroy();
		super.onDestroy();
	}
}
