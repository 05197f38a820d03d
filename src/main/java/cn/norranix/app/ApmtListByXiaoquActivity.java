/*
 * Shows a pull-to-refresh list of apartments filtered by the xiaoqu id passed in by the launching
 * screen, and opens ApartmentDetailActivity for a tapped row. loadData clears mManager and fetches
 * the first page. loadMoreData asks the manager for the next page and shows its accumulated list.
 * Both paths end in onLoad, which stops the list's spinners and enables pull-to-load only while
 * the manager reports more pages.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.norranix.app.adapter.ApartmentAdapter;
import cn.norranix.app.entity.ApartmentItem;
import cn.norranix.app.entity.ApartmentList;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.PositionDetail;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.manager.ApartmentListManager;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.widget.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class ApmtListByXiaoquActivity extends BaseActivity implements
		View.OnClickListener {

	private XListView apartmentList;
	private ArrayList<ApartmentItem> mApatrmentList; // 查询使用的表格数据源

	private ApartmentListManager mManager;

	PositionDetail currentPosition = null;
	private ApartmentAdapter mAdapter; // 查询使用

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_apmt_byxiaoqu);
		mManager = new ApartmentListManager(this);
		getDataBeforeInit();
	}

	
	private void getDataBeforeInit() {
		// searchxiaoqu_id must be set before initView, because initView calls loadData, which
		// reads it through getMapOfSearchParam.
		searchxiaoqu_id = fromIntent.getStringExtra("searchxiaoqu_id");
		initView();
	}

	private void initView() {
		apartmentList = (XListView) findViewById(R.id.list_apartment);

		
		
		findViewById(R.id.btn_reback).setOnClickListener(this);

		loadData();
		apartmentList.setPullLoadEnable(true);
		apartmentList.setPullRefreshEnable(true);
		apartmentList.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				loadData();

			}

			@Override
			public void onLoadMore() {
				loadMoreData();
			}
		});

		apartmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adp, View view, int position,
					long id) {
				// The adapter's item id, not the raw position, is used as the index into
				// mApatrmentList, so it must equal the row's place in that list.
				int index = (int) ((AdapterView<?>) adp).getAdapter()
						.getItemId(position);

				Intent apartmentDetailIntent = new Intent(ApmtListByXiaoquActivity.this,
						ApartmentDetailActivity.class);
				apartmentDetailIntent.putExtra("id", ""+mApatrmentList.get(index).getId());
				startActivity(apartmentDetailIntent);
			}
		});
	}

	private String searchuid = "";
	private String searchxiaoqu_id  = "";

	private void loadData() {
		// Clearing the manager first makes a refresh restart paging, so later loadMoreData calls
		// continue from this first page.
		mManager.clear();

		mManager.searchApartment(getMapOfSearchParam(),
				new HttpCallback<GenEntity<ApartmentList>>() {

					@Override
					public void success(GenEntity<ApartmentList> t) {
						if (t.getRetsuces() == 1) {
							mApatrmentList = t.getReqdata().getList();

							// The adapter is replaced on every successful result, so an empty
							// first page clears the previous rows from the screen.
							mAdapter = new ApartmentAdapter(
									ApmtListByXiaoquActivity.this, mApatrmentList);
							apartmentList.setAdapter(mAdapter);

						}
						onLoad();
					}

					@Override
					public void error(String message) {
						// On failure the list gets an adapter with no data, and pull-to-load is
						// turned off after onLoad, since onLoad would otherwise re-enable it
						// whenever the manager is not on its last page.
						mAdapter = new ApartmentAdapter(ApmtListByXiaoquActivity.this, null);
						apartmentList.setAdapter(mAdapter);
						showToast(message);
						onLoad();
						apartmentList.setPullLoadEnable(false);
					}
				});

	}

	private void loadMoreData() {
		mManager.searchMoreApartment(new HttpCallback<GenEntity<ApartmentList>>() {
			@Override
			public void success(GenEntity<ApartmentList> t) {
				// The manager's full list, not just t, is taken, so the adapter shows every page
				// loaded since the last clear; this relies on mAdapter having been set by a
				// loadData callback.
				mApatrmentList = mManager.getAllList();
				mAdapter.setData(mApatrmentList);
				mAdapter.notifyDataSetChanged();
				onLoad();
			}

			@Override
			public void error(String message) {
				showToast(message);
				onLoad();
			}
		});
	}

	private void onLoad() {
		// Pull-to-load stays enabled exactly while the manager says another page exists.
		if (mManager.isLastPage()) {
			apartmentList.setPullLoadEnable(false);
		} else {
			apartmentList.setPullLoadEnable(true);
		}

		apartmentList.stopRefresh();
		apartmentList.stopLoadMore();
		apartmentList.setRefreshTime("刚刚");
	}

	public HashMap<String, String> getMapOfSearchParam() {
		// uid is added only when logged in and xiaoqu_id only when non-empty; e.g. logged in as
		// uid 42 with xiaoqu_id 7 gives {uid=42, xiaoqu_id=7}, while logged out with an empty
		// xiaoqu_id gives an empty map.
		HashMap<String, String> map = new HashMap<String, String>();

		if (Constant.isLogin) {
			searchuid = Constant.userInfo.getUid() + "";
			map.put("uid", searchuid);
		}

		if (!StringHelper.isNullOrEmpty(searchxiaoqu_id)) {
			map.put("xiaoqu_id", searchxiaoqu_id);
		}
System.out.println("uid="+searchuid+";xiaoqu_id="+searchxiaoqu_id);
		return map;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}


}
