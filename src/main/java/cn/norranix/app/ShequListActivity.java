/*
 * Shows a pull-to-refresh, pull-to-load-more list of items for one category, taken from the
 * "catid" and "title" extras. Without a catid the activity finishes at once. ShequListManager
 * keeps the paging state: loadData clears it and requests the first page, loadMoreData requests
 * the next one and reads the accumulated list back through getAllList. onLoad then turns pull-up
 * loading on or off from isLastPage. Tapping an item opens WapActivity with that item's URL and
 * share data.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.norranix.app.adapter.SheQuAdapter;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.SheQuItem;
import cn.norranix.app.entity.SheQuList;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.manager.ShequListManager;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;
import cn.norranix.app.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class ShequListActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Replaced by the extra before any use, since onCreate finishes when the extra is missing.
	 */
	private String catid = "3";
	private String title = "";
	private SheQuAdapter mAdapter;
	private ShequListManager mManager;
	private ArrayList<SheQuItem> mList;
	private XListView shequList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_shequ);
		// Without a title extra, the title view keeps its layout text and items open WapActivity
		// with an empty title.
		if (getIntent().getStringExtra("title") != null) {
			this.title = getIntent().getStringExtra("title");
			ZUtil.setTextOfTextView(findViewById(R.id.txt_title), title);
		}
		if (getIntent().getStringExtra("catid") != null) {
			this.catid = getIntent().getStringExtra("catid");
			mManager = new ShequListManager(this);
			initView();
		} else {
			// This path skips initView, so mManager and shequList stay null.
			finish();
		}
	}

	private void initView() {
		shequList = (XListView) findViewById(R.id.list_shequ);
		findViewById(R.id.btn_reback).setOnClickListener(this);
		loadData();
		shequList.setPullLoadEnable(true);
		shequList.setPullRefreshEnable(true);
		shequList.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				loadData();
			}

			@Override
			public void onLoadMore() {
				loadMoreData();
			}
		});
		shequList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The index into mList is the id reported by the list's adapter, not the raw
				// position, so the adapter's ids must equal indices into mList.
				int index = (int) parent.getAdapter().getItemId(position);
				Intent intent = new Intent(ShequListActivity.this,
						WapActivity.class);
				intent.putExtra("title", title);
				intent.putExtra("isShare", true);
				intent.putExtra("shareTitle", mList.get(index).getTitle());
				intent.putExtra("sharePic", mList.get(index).getDaiBiaoTu());
				intent.putExtra("url", mList.get(index).getUrl());
				startActivity(intent);
			}

		});
	}

	// 取得社区列表（最新的）
	private void loadData() {
		// Clearing resets the manager's paging, so a pull-to-refresh starts again from the first
		// page.
		mManager.clear();
		mManager.searchSheQu(getMapOfSearchParam(),
				new HttpCallback<GenEntity<SheQuList>>() {

					@Override
					public void success(GenEntity<SheQuList> t) {
						if (t.getRetsuces() == 1) {
							// When retsuces is not 1, mList and the adapter stay as they were, but
							// onLoad still stops the indicators.
							mList = t.getReqdata().getList();
							// An empty result empties whatever adapter was already showing.
							if (mList.size() != 0 && mList.size() > 0) {
								mAdapter = new SheQuAdapter(ShequListActivity.this, mList);
								shequList.setAdapter(mAdapter);
							} else if (mAdapter != null) {
								mAdapter.setData(mList);
								mAdapter.notifyDataSetChanged();
							}
						}
						onLoad();
					}

					@Override
					public void error(String message) {
						// After a failure, a new adapter with null data replaces the list. Pull-up
						// is disabled after onLoad, so that overrides whatever isLastPage would
						// allow.
						mAdapter = new SheQuAdapter(ShequListActivity.this, null);
						shequList.setAdapter(mAdapter);
						showToast(message);
						onLoad();
						shequList.setPullLoadEnable(false);
					}
				});
	}

	// 取得社区列表（更多）
	private void loadMoreData() {
		mManager.searchMoreSheQu(new HttpCallback<GenEntity<SheQuList>>() {

			@Override
			public void success(GenEntity<SheQuList> t) {
				// This branch ignores t and its retsuces, and takes the manager's accumulated
				// list, so the manager must have merged the new page into getAllList.
				mList = mManager.getAllList();
				if (mAdapter == null) {
					mAdapter = new SheQuAdapter(ShequListActivity.this, mList);
					shequList.setAdapter(mAdapter);
				} else {
					mAdapter.setData(mList);
					mAdapter.notifyDataSetChanged();
				}
				onLoad();
			}

			@Override
			public void error(String message) {
				showToast(message);
				onLoad();
			}
		});
	}

	/**
	 * Refresh and load-more share this handler, so both indicators are stopped whichever one
	 * started, and the refresh time label is set to "刚刚".
	 */
	private void onLoad() {
		if (mManager.isLastPage()) {
			shequList.setPullLoadEnable(false);
		} else {
			shequList.setPullLoadEnable(true);
		}
		shequList.stopRefresh();
		shequList.stopLoadMore();
		shequList.setRefreshTime("刚刚");
	}

	// 取得搜索入参HashMap
	public HashMap<String, String> getMapOfSearchParam() {
		HashMap<String, String> map = new HashMap<String, String>();
		// A null or empty catid leaves the map empty, so the search is sent without a category
		// filter.
		if (!StringHelper.isNullOrEmpty(catid)) {
			map.put("catid", catid);
		}
		return map;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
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
		super.onDestroy();
	}
}
