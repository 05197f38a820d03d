/*
 * Shows a paged list of DianfeiItem entries in an XListView with pull-to-refresh and
 * pull-to-load-more, taking its data from ShuiQiListManager. loadData resets the manager and
 * rebuilds the adapter from the first page. loadMoreData asks the manager for the next page and
 * rebinds the existing adapter to the manager's accumulated list. Every callback ends in onLoad,
 * which stops the list indicators and turns off load-more once the manager reports the last page.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.norranix.app.adapter.ShuiQiAdapter;
import cn.norranix.app.entity.DianfeiItem;
import cn.norranix.app.entity.DianfeiList;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.manager.ShuiQiListManager;
import cn.norranix.app.widget.XListView;

import java.util.ArrayList;

/**
 * 水费、燃气费
 *
 */
public class ShuiQiActivity extends BaseActivity implements View.OnClickListener {

	private XListView mListView;
	/**
	 * Holds the paging state: clear() resets it, getAllList() returns the items gathered so far
	 * and isLastPage() controls load-more.
	 */
	private ShuiQiListManager mManager;
	private ShuiQiAdapter mAdapter;
	private ArrayList<DianfeiItem> mList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_dianbiao);
		mManager = new ShuiQiListManager(this);
		((TextView) findViewById(R.id.txt_tittle)).setText("水费/气费");
		initView();
	}

	private void initView() {
		mListView = (XListView) findViewById(R.id.listview);
		loadData();
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		setListener();
	}

	private void setListener() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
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
	}

	private void loadData() {
		// Clearing first makes a refresh start again from the first page instead of adding to
		// earlier results.
		mManager.clear();
		mManager.getList(new HttpCallback<GenEntity<DianfeiList>>() {

			@Override
			public void success(GenEntity<DianfeiList> t) {
				// Only a retsuces of 1 counts as success; any other code shows the empty image,
				// just like an empty list.
				if (t.getRetsuces() == 1) {
					mList = t.getReqdata().getList();
					if (mList.size() != 0) {
						mListView.setVisibility(View.VISIBLE);
						findViewById(R.id.img_empty).setVisibility(View.GONE);
						// A new adapter is built on each refresh, so loadMoreData works with the
						// adapter from the latest successful first page.
						mAdapter = new ShuiQiAdapter(ShuiQiActivity.this, mList);
						mListView.setAdapter(mAdapter);
					} else {
						mListView.setVisibility(View.GONE);
						findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
					}
				} else {
					mListView.setVisibility(View.GONE);
					findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
				}
				// Called on every path so the refresh header stops even when the result is empty.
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
		mManager.searchMore(new HttpCallback<GenEntity<DianfeiList>>() {

			@Override
			public void success(GenEntity<DianfeiList> t) {
				if (t.getRetsuces() == 1) {
					// Uses the manager's full list rather than the single page in t, so the
					// adapter shows all pages loaded so far; after a failure the list stays as it
					// was.
					mList = mManager.getAllList();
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
		// Once the manager reports the last page, pulling up no longer triggers loadMoreData.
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
	protected void onDestroy() {
		super.onDestroy();
	}
}
