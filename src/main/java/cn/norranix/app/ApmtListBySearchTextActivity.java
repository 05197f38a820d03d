/*
 * Lists apartments returned by a server search in an XListView that supports pull-to-refresh and
 * load-more. The search is either by keyword or by a xiaoqu_id passed in the launching intent.
 * loadData clears ApartmentListManager and requests the first page with the parameters from
 * getMapOfSearchParam. loadMoreData asks the same manager for the next page and shows its
 * accumulated getAllList. Both paths end in onLoad, which stops the indicators and turns load-more
 * off once the manager reports the last page.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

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

/**
 * 关键字搜索公寓列表
 * 
 * 
 */
public class ApmtListBySearchTextActivity extends BaseActivity implements
		View.OnClickListener {
	private ApartmentListManager mManager;
	private XListView apartmentList;
	private ArrayList<ApartmentItem> mApatrmentList;
	private ApartmentAdapter mAdapter;
	PositionDetail currentPosition = null;
	private String searchuid = "";
	private int xiaoqu_id = 0;
	private String searchsearchtxt = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_apmt_bysearchtxt);
		mManager = new ApartmentListManager(this);
		getDataBeforeInit();
	}

	private void getDataBeforeInit() {
		// The search bar shows the keyword and, through onClick, works as a back button.
		findViewById(R.id.layout_search_apmt).setVisibility(View.VISIBLE);
		// 上一个Activity传过来的值：搜索的关键字or小区ID
		searchsearchtxt = fromIntent.getStringExtra("searchsearchtxt");
		xiaoqu_id = fromIntent.getIntExtra("xiaoqu_id", 0);
		((TextView) findViewById(R.id.txt_search)).setText(searchsearchtxt);
		initView();
	}

	private void initView() {
		apartmentList = (XListView) findViewById(R.id.list_apartment);
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.layout_search_apmt).setOnClickListener(this);
		// The first request starts before the pull flags and listeners are set. onLoad later sets
		// pull-load again from the manager's last-page state.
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
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row index is taken from the adapter's getItemId for the position and then
				// used to look up mApatrmentList.
				int index = (int) ((Adapter) parent.getAdapter())
						.getItemId(position);
				Intent intent = new Intent(
						ApmtListBySearchTextActivity.this,
						ApartmentDetailActivity.class);
				intent.putExtra("id", mApatrmentList.get(index).getId() + "");
				startActivity(intent);
			}
		});

	}

	private void loadData() {
		// The manager is cleared before each first-page search. loadMoreData later relies on the
		// manager's accumulated list, not on this activity's copy.
		mManager.clear();
		mManager.searchApartment(getMapOfSearchParam(),
				new HttpCallback<GenEntity<ApartmentList>>() {
					@Override
					public void success(GenEntity<ApartmentList> t) {
						// Only a retsuces value of 1 replaces the list. Any other value leaves the
						// previous results on screen, though onLoad is still called.
						if (t.getRetsuces() == 1) {
							mApatrmentList = t.getReqdata().getList();
							// Both conditions test for an empty list, and the list must not be
							// null here.
							if (mApatrmentList.size() == 0
									|| mApatrmentList.size() <= 0) {
								apartmentList.setVisibility(View.GONE);
								findViewById(R.id.img_empty).setVisibility(
										View.VISIBLE);
							} else {
								apartmentList.setVisibility(View.VISIBLE);
								findViewById(R.id.img_empty).setVisibility(
										View.GONE);
								// A new adapter is built for each first-page result, while
								// loadMoreData pushes the manager's full list into this adapter
								// instead.
								mAdapter = new ApartmentAdapter(
										ApmtListBySearchTextActivity.this,
										mApatrmentList);
								apartmentList.setAdapter(mAdapter);
							}
						}
						onLoad();
					}

					@Override
					public void error(String message) {
						// A failed request hides the list and shows the empty image, even when
						// earlier results were on screen.
						apartmentList.setVisibility(View.GONE);
						findViewById(R.id.img_empty).setVisibility(
								View.VISIBLE);
						onLoad();
					}
				});
	}

	private void loadMoreData() {
		mManager.searchMoreApartment(new HttpCallback<GenEntity<ApartmentList>>() {
			@Override
			public void success(GenEntity<ApartmentList> t) {
				// The field is replaced with the manager's full accumulated list, so item clicks
				// index the same data the adapter shows.
				mApatrmentList = mManager.getAllList();
				mAdapter.setData(mApatrmentList);
				mAdapter.notifyDataSetChanged();
				onLoad();
			}

			@Override
			public void error(String message) {
				// On failure the list on screen stays as it was, and only the indicators are
				// reset.
				onLoad();
			}
		});

	}

	private void onLoad() {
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
		HashMap<String, String> map = new HashMap<String, String>();
		// When logged in, the uid is added to the map and also kept in searchuid for the log line
		// below.
		if (Constant.isLogin) {
			searchuid = Constant.userInfo.getUid() + "";
			map.put("uid", searchuid);
		}
		// A non-zero xiaoqu_id takes priority, and the keyword is then not sent. For example,
		// xiaoqu_id 12 with keyword "abc" yields {xiaoqu_id=12}, plus uid when logged in.
		// searchtxt is added only when non-empty.
		if (xiaoqu_id != 0) {
			map.put("xiaoqu_id", xiaoqu_id + "");
		} else {
			if (!StringHelper.isNullOrEmpty(searchsearchtxt))
				map.put("searchtxt", searchsearchtxt);
		}
		System.out.println("uid=" + searchuid + ";txt=" + searchsearchtxt);
		return map;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
		// The back button and the search bar both just close this screen.
		case R.id.layout_search_apmt:
			goback();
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
