/*
 * Shows the user's repair requests in a pull-to-refresh, pull-to-load-more list backed by
 * BaoXiuListManager. The rows are cached in Constant.baoxiuItemsList, which BaoxiuActivity also
 * fills after a submit. A row with status 1 opens BaojieActivity for rating, and the add button
 * opens BaoxiuActivity; both use request 603. An OK result reruns initView, which shows the cached
 * list if there is one and fetches otherwise.
 */
package cn.norranix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import cn.norranix.app.adapter.BaoxiuAdapter;
import cn.norranix.app.entity.BaoxiuItem;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.manager.BaoXiuListManager;
import cn.norranix.app.util.Constant;
import cn.norranix.app.widget.XListView;

import java.util.ArrayList;

public class BaoxiuListActivity extends BaseActivity implements View.OnClickListener {

	private XListView mListView;
	private BaoxiuAdapter mAdapter;
	private BaoXiuListManager mManager;
	private ArrayList<BaoxiuItem> mList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_baoxiu);
		mManager = new BaoXiuListManager(this);
		initView();
	}

	private void initView() {
		mListView = (XListView) findViewById(R.id.list_baoxiu);

		// A cached list is shown without a network request; pull-to-refresh fetches a fresh one.
		if (Constant.baoxiuItemsList != null) {
			mList = Constant.baoxiuItemsList;
			mAdapter = new BaoxiuAdapter(BaoxiuListActivity.this, mList);
			mListView.setAdapter(mAdapter);
		} else {
			loadData();
		}

		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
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
				int DataPosition = (int) ((Adapter) parent.getAdapter())
						.getItemId(position);
				// Status 1 opens the rating page, 0 and 2 show a message, and any other value does
				// nothing.
				if (mList.get(DataPosition).getStatus() == 1) {// 去评价
					Intent mIntent = new Intent(BaoxiuListActivity.this,
							BaojieActivity.class);
					mIntent.putExtra("id", mList.get(DataPosition).getId());
					// The rating page is the one used for cleaning, but only the id is passed,
					// with no week.
					startActivityForResult(mIntent, 603);
				} else if (mList.get(DataPosition).getStatus() == 0) {
					showMessageDailog("该维修申请暂未处理\n请维修后再来评价~");
				} else if (mList.get(DataPosition).getStatus() == 2) {
					showMessageDailog("该维修评价已提交\n不可多次评价~");
				}
			}
		});
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.ibtn_add).setOnClickListener(this);
	}

	// 加载列表数据
	private void loadData() {
		// The manager is reset before the first-page request, and loadMoreData later reads its
		// accumulated list.
		mManager.clear();
		mManager.getList(new HttpCallback<GenEntity<ArrayList<BaoxiuItem>>>() {

			@Override
			public void success(GenEntity<ArrayList<BaoxiuItem>> t) {
				if (t.getRetsuces() == 1) {
					mList = t.getReqdata();
					if (mList.size() != 0) {
						mListView.setVisibility(View.VISIBLE);
						findViewById(R.id.img_empty).setVisibility(View.GONE);
						// Only a non-empty result updates the cache. An empty result leaves the
						// cache unchanged and shows img_empty instead.
						Constant.baoxiuItemsList = mList;
						mAdapter = new BaoxiuAdapter(BaoxiuListActivity.this,
								mList);
						mListView.setAdapter(mAdapter);
					} else {
						mListView.setVisibility(View.GONE);
						findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
					}
				}
				// onLoad runs on every success, including when the server reports failure.
				onLoad();
			}

			@Override
			public void error(String message) {
				mListView.setVisibility(View.GONE);
				findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
				onLoad();
			}
		});
	}

	private void loadMoreData() {
		// No offset is passed here; paging is left to the manager.
		mManager.searchMore(new HttpCallback<GenEntity<ArrayList<BaoxiuItem>>>() {

			@Override
			public void success(GenEntity<ArrayList<BaoxiuItem>> t) {
				if (t.getRetsuces() == 1) {
					mList = mManager.getAllList();
					// The cache gets the accumulated list, so a later initView shows every page
					// loaded so far.
					Constant.baoxiuItemsList = mList;
					mAdapter.setData(mList);
					mAdapter.notifyDataSetChanged();
					onLoad();
				} else {
					showToast(t.getRetmsg());
					onLoad();
				}
			}

			@Override
			public void error(String message) {
				showToast(message);
				onLoad();
			}
		});
	}

	private void onLoad() {
		// isLastPage takes no argument here, so the page state comes from the manager alone.
		if (mManager.isLastPage()) {
			mListView.setPullLoadEnable(false);
		} else {
			mListView.setPullLoadEnable(true);
		}
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime("刚刚");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			// Going back returns RESULT_OK with fromIntent to the caller, unlike the plain goback
			// used in the other lists.
			gobackWithResult(Activity.RESULT_OK, fromIntent);
			break;
		case R.id.ibtn_add:// 新增维修
			Intent mIntent = new Intent(BaoxiuListActivity.this,
					BaoxiuActivity.class);
			startActivityForResult(mIntent, 603);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 603 && resultCode == Activity.RESULT_OK) {
			// initView reruns and replaces the list's listeners. If BaoxiuActivity stored a new
			// list in the cache, that list appears without a request.
			initView();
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
