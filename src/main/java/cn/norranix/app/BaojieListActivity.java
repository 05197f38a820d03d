/*
 * Shows a paged list of weekly cleaning records that the user can rate, loaded through
 * BaoJieListManager into an XListView that has a header row. The first-page response also supplies
 * two URLs that the header links pass to CreditActivity. Pull-to-refresh reloads the first page,
 * and pull-up asks the manager for more rows starting after the current count. Tapping a row with
 * status 1 opens BaojieActivity under request 602, and an OK result reloads the list. The helpers
 * onLoad and onLoadMoreFalse end both loading indicators and decide whether load-more stays
 * enabled.
 */
package cn.norranix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norranix.app.adapter.BaoJieAdapter;
import cn.norranix.app.entity.BaoJieEntity;
import cn.norranix.app.entity.BaoJieItem;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.manager.BaoJieListManager;
import cn.norranix.app.widget.XListView;

import java.util.ArrayList;

public class BaojieListActivity extends BaseActivity implements View.OnClickListener {

	private XListView mListView;
	private BaoJieAdapter mAdapter;
	private BaoJieListManager mManager;
	/**
	 * Rows currently shown. Each first-page load replaces it, and each load-more replaces it with
	 * the manager's accumulated list. It stays null until a first-page response has been read.
	 */
	private ArrayList<BaoJieItem> mList;

	private LinearLayout header_layout;
	private TextView txt_title, txt_goumai, txt_jifen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_baojie);
		mManager = new BaoJieListManager(this);
		initView();
	}

	/**
	 * Filled from the first-page response, index 0 for buying and index 1 for details; until then
	 * the header links pass empty strings.
	 */
	private String url_goumai = "", url_jifen = "";

	private void initView() {
		mListView = (XListView) findViewById(R.id.list);
		header_layout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.header_list_baojie, null);
		txt_title = (TextView) header_layout.findViewById(R.id.txt_title);
		txt_goumai = (TextView) header_layout.findViewById(R.id.txt_goumai);
		txt_jifen = (TextView) header_layout.findViewById(R.id.txt_jifen);
		// The request is asynchronous, so the header and listeners are set up below before any
		// callback can touch these views.
		loadData();
		// The header is not selectable, and it shifts list positions by one, which is why item
		// clicks below read the adapter's item id instead of using the position.
		mListView.addHeaderView(header_layout, null, false);
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		setListener();
	}

	private void setListener() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		txt_jifen.setOnClickListener(this);
		txt_goumai.setOnClickListener(this);
		mListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				loadData();
			}

			@Override
			public void onLoadMore() {
				loadMoreData();
			}
		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position counts the header row, so the adapter's item id is used as the
				// index into mList. Statuses 1 to 3 each get their own branch, and any other value
				// does nothing.
				int DataPosition = (int) ((Adapter) parent.getAdapter())
						.getItemId(position);
				if (mList.get(DataPosition).getStatus() == 1) {// 去保洁评价
					Intent mIntent = new Intent(BaojieListActivity.this,
							BaojieActivity.class);
					mIntent.putExtra("id", mList.get(DataPosition).getId());
					mIntent.putExtra("week", mList.get(DataPosition).getWeek());
					// Request code 602 is matched in onActivityResult to trigger a reload.
					startActivityForResult(mIntent, 602);
				} else if (mList.get(DataPosition).getStatus() == 0) {
					showMessageDailog("该周暂未保洁\n请保洁后再来评价~");
				} else if (mList.get(DataPosition).getStatus() == 2) {
					showMessageDailog("该周暂保洁评价已提交\n不可多次评价~");
				} else if (mList.get(DataPosition).getStatus() == 3) {
					showMessageDailog("该周保洁评价已过期！");
				}
			}
		});
	}

	// 加载列表数据
	private void loadData() {
		// The manager is cleared before the first-page request; loadMoreData later reads its
		// accumulated list through getAllList.
		mManager.clear();
		mManager.getList(new HttpCallback<GenEntity<BaoJieEntity>>() {

			@Override
			public void success(GenEntity<BaoJieEntity> t) {
				if (t.getRetsuces() == 1) {
					mList = t.getReqdata().getList();
					// The response must carry at least two URLs, or these get calls throw inside
					// the callback.
					url_goumai = t.getReqdata().getUrl().get(0);
					url_jifen = t.getReqdata().getUrl().get(1);
					// A missing or empty list hides the title, installs an empty adapter and
					// disables load-more.
					if (mList == null || mList.size() == 0) {
						txt_title.setVisibility(View.GONE);
						mAdapter = new BaoJieAdapter(BaojieListActivity.this,
								null);
						mListView.setAdapter(mAdapter);
						onLoadMoreFalse();
					}

					// Only a non-empty list lets onLoad decide load-more from isLastPage.
					if (mList != null && mList.size() != 0) {
						txt_title.setVisibility(View.VISIBLE);
						mAdapter = new BaoJieAdapter(BaojieListActivity.this,
								mList);
						mListView.setAdapter(mAdapter);
						onLoad();
					}
				} else {
					// When the server reports failure, the current adapter and rows stay as they
					// are.
					txt_title.setVisibility(View.GONE);
					onLoadMoreFalse();
				}
			}

			@Override
			public void error(String message) {
				txt_title.setVisibility(View.GONE);
				mAdapter = new BaoJieAdapter(BaojieListActivity.this, null);
				mListView.setAdapter(mAdapter);
				// On a network error, mList may still hold earlier rows, so onLoad bases load-more
				// on those rows.
				onLoad();
			}
		});
	}

	private void loadMoreData() {
		// With no list there is no offset to page from, so the footer indicator is simply stopped.
		if (mList == null) {
			mListView.stopLoadMore();
			return;
		}
		// The offset is the number of rows already shown: for example, with 20 rows the request
		// starts after row 20.
		mManager.searchMore(mList.size(),
				new HttpCallback<GenEntity<BaoJieEntity>>() {

					@Override
					public void success(GenEntity<BaoJieEntity> t) {
						if (t.getRetsuces() == 1) {
							// The rows come from the manager's accumulated list rather than from
							// t, and the existing adapter is updated in place.
							mList = mManager.getAllList();
							mAdapter.setData(mList);
							mAdapter.notifyDataSetChanged();
							onLoad();
						} else {
							// Any failure result is read as the end of the records, and load-more
							// is turned off.
							showToast("没有更多记录了！");
							onLoadMoreFalse();
						}
					}

					@Override
					public void error(String message) {
						showToast(message);
						onLoad();
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 602 && resultCode == Activity.RESULT_OK) {
			// After a rating is submitted, the whole list is reloaded so the rated row shows its
			// new status.
			loadData();
		}
	}

	/**
	 * Load-more stays enabled only if a list exists and the manager says its size is not the last
	 * page. Both indicators are then stopped and the time label is set to "just now".
	 */
	private void onLoad() {
		if (mList != null) {
			if (mManager.isLastPage(mList.size())) {
				mListView.setPullLoadEnable(false);
			} else {
				mListView.setPullLoadEnable(true);
			}
		} else {
			mListView.setPullLoadEnable(false);
		}
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime("刚刚");
	}

	/**
	 * Used when no further pages should be offered, whatever the list size.
	 */
	private void onLoadMoreFalse() {
		mListView.setPullLoadEnable(false);
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime("刚刚");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.txt_goumai:// 购买积分
			// Both header links open CreditActivity with the same colours and differ only in the
			// URL they pass.
			Intent mIntent = new Intent(BaojieListActivity.this,
					CreditActivity.class);
			mIntent.putExtra("navColor", "#ffffff");
			mIntent.putExtra("titleColor", "#000000");
			mIntent.putExtra("url", url_goumai);
			startActivity(mIntent);
			break;
		case R.id.txt_jifen:// 查看积分详情
			Intent mIntent2 = new Intent(BaojieListActivity.this,
					CreditActivity.class);
			mIntent2.putExtra("navColor", "#ffffff");
			mIntent2.putExtra("titleColor", "#000000");
			mIntent2.putExtra("url", url_jifen);
			startActivity(mIntent2);
			break;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
