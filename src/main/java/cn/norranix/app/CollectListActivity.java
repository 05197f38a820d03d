/*
 * Shows the user's collected rooms in an XListView backed by CollectListManager, which holds the
 * pages fetched so far. The first load, pull-down refresh and pull-up load-more all report to the
 * one callback field. That callback replaces the adapter's data with the manager's whole list and
 * then resets the list's loading state through onLoad, on success and on error alike.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.norranix.app.adapter.CollectAdapter;
import cn.norranix.app.entity.CollectItem;
import cn.norranix.app.entity.CollectList;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.manager.CollectListManager;
import cn.norranix.app.widget.XListView;

import java.util.ArrayList;

/**
 * The rooms the user collected, a page at a time; a row opens the room.
 */
public class CollectListActivity extends BaseActivity {
	private XListView mListView;
	private ArrayList<CollectItem> mList = new ArrayList<CollectItem>();
	private CollectAdapter mAdapter;
	private CollectListManager mManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mListView = new XListView(this);
		setContentView(mListView);
		mManager = new CollectListManager(this);
		mAdapter = new CollectAdapter(this, mList);
		mListView.setAdapter(mAdapter);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// The manager is cleared before getList so a pull-down reload does not build on
				// the pages it already holds.
				mManager.clear();
				mManager.getList(callback);
			}

			@Override
			public void onLoadMore() {
				mManager.searchMore(callback);
			}
		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The index comes from the adapter's item id, not the raw position; if the list's
				// adapter wraps header rows, it shifts the position past them before asking the
				// inner adapter.
				int index = (int) parent.getAdapter().getItemId(position);
				startActivity(new Intent(CollectListActivity.this, ApartmentDetailActivity.class)
						.putExtra("id", mList.get(index).getId() + ""));
			}
		});
		// The callback field is already set here, because field initializers run when the object
		// is built, before onCreate.
		mManager.getList(callback);
	}

	private final HttpCallback<GenEntity<CollectList>> callback = new HttpCallback<GenEntity<CollectList>>() {
		@Override
		public void success(GenEntity<CollectList> t) {
			// mList is reassigned so the click listener indexes the same list the adapter shows.
			mList = mManager.getAllList();
			mAdapter.setData(mList);
			mAdapter.notifyDataSetChanged();
			onLoad();
		}

		@Override
		public void error(String msg) {
			showToast(msg);
			onLoad();
		}
	};

	private void onLoad() {
		// Load-more is offered only while the manager reports pages left, and both spinners stop
		// whichever way the request ended.
		mListView.setPullLoadEnable(!mManager.isLastPage());
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime("刚刚");
	}
}
