/*
 * Shows a paged list of account entries with pull-to-refresh and pull-to-load-more.
 * YueMingxiListManager holds the paging state: loadData clears it and fetches the first page,
 * building a new adapter, and loadMoreData asks for the next page and rebinds the adapter to the
 * manager's accumulated list. Every request path ends in onLoad, which stops both pull indicators
 * and turns load-more off once the manager reports the last page.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.View;

import cn.norranix.app.adapter.YueMingxiAdapter;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.YueItem;
import cn.norranix.app.entity.YueList;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.manager.YueMingxiListManager;
import cn.norranix.app.widget.XListView;

import java.util.ArrayList;

public class YueMingxiListActivity extends BaseActivity implements View.OnClickListener {

	private XListView mListView;
	private YueMingxiAdapter mAdapter;
	private ArrayList<YueItem> mList;
	private YueMingxiListManager mManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_yuemingxi);
		mManager = new YueMingxiListManager(this);
		initView();
	}

	private void initView() {
		mListView = (XListView) findViewById(R.id.listview);
		loadData();
		// Load-more starts enabled; onLoad turns it off after the first response if the manager is
		// on the last page.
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
		findViewById(R.id.btn_reback).setOnClickListener(this);

	}

	private void loadData() {
		// Clearing first resets paging, so a refresh starts again from the first page.
		mManager.clear();
		mManager.getList(new HttpCallback<GenEntity<YueList>>() {

			@Override
			public void success(GenEntity<YueList> t) {
				if (t.getRetsuces() == 1) {
					// A successful empty page shows the empty image and hides the list.
					mList = t.getReqdata().getList();
					if (mList.size() != 0) {
						mListView.setVisibility(View.VISIBLE);
						findViewById(R.id.img_empty).setVisibility(View.GONE);
						mAdapter = new YueMingxiAdapter(YueMingxiListActivity.this, mList);
						mListView.setAdapter(mAdapter);
					} else {
						mListView.setVisibility(View.GONE);
						findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
					}
				}
				// Called on every outcome so the refresh spinner stops even when the return code
				// is not 1.
				onLoad();
			}

			@Override
			public void error(String message) {
				onLoad();
				mListView.setVisibility(View.GONE);
				findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
			}
		});
	}

	private void loadMoreData() {
		mManager.searchMore(new HttpCallback<GenEntity<YueList>>() {

			@Override
			public void success(GenEntity<YueList> t) {
				if (t.getRetsuces() == 1) {
					// getAllList holds every page fetched so far, so the adapter is given the full
					// list, not just the new page; this relies on the adapter created by loadData.
					mList = mManager.getAllList();
					mAdapter.setData(mList);
					mAdapter.notifyDataSetChanged();
					onLoad();
				} else {
					// On a non-1 code the server message is shown and the list is left unchanged.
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
		// Without this check the footer would keep offering more pages after the last one.
		if (mManager.isLastPage()) {
			mListView.setPullLoadEnable(false);
		} else {
			mListView.setPullLoadEnable(true);
		}
		mListView.stopRefresh();
		mListView.stopLoadMore();
		// Sets the refresh-time label to the fixed text "刚刚" rather than a clock time.
		mListView.setRefreshTime("刚刚");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			// Returns RESULT_OK with fromIntent so the caller can react when this screen closes.
			gobackWithResult(RESULT_OK, fromIntent);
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
