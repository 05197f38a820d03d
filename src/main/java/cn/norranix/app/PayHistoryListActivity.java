/*
 * Lists the user's payment history in a pull-to-refresh list with paging and a category filter
 * popup. loadData resets the manager and fetches the first page for the current catid, rebuilds
 * the adapter, and stores the category titles that the filter popup later draws from. loadMoreData
 * asks the manager for the next page and swaps in its combined list. Tapping a row hands the
 * matching record to PayHistoryInfomationActivity. Every callback ends in onLoad, which stops the
 * list's indicators and enables load-more only while the manager reports more pages.
 */
package cn.norranix.app;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.norranix.app.adapter.PayHistoryAdapter;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.PayHistoryItem;
import cn.norranix.app.entity.PayHistoryList;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.manager.PayHistoryListManager;
import cn.norranix.app.widget.FlowLayout;
import cn.norranix.app.widget.XListView;

import java.io.Serializable;
import java.util.ArrayList;

public class PayHistoryListActivity extends BaseActivity implements View.OnClickListener {

	private XListView mListView;
	private PayHistoryAdapter mAdapter;
	private PayHistoryListManager mManager;
	private ArrayList<PayHistoryItem> mHistoryList;
	/**
	 * Category titles from the last successful first-page load. The filter button's listener is
	 * attached only after these are assigned, so the popup cannot be opened before then.
	 */
	private String[] shaixuan;
	private PopupWindow pop;
	private int screenWidth, screenHeigh;
	private int index = 0;
	/**
	 * Position of the chosen filter title, sent to getList as the category. 0 is the first title,
	 * which starts out selected.
	 */
	private int catid = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_history_pay);
		mManager = new PayHistoryListManager(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeigh = dm.heightPixels;
		initView();
	}

	private void initView() {
		mListView = (XListView) findViewById(R.id.list_history);
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		loadData();
		setListener();
	}

	private void setListener() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter's item id is used as the index into mHistoryList, so the adapter's
				// ids must match list positions.
				int index = (int) parent.getAdapter().getItemId(position);
				Intent intent = new Intent(PayHistoryListActivity.this, PayHistoryInfomationActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("PayHistoryItem", (Serializable) mHistoryList.get(index));
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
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
		// Each first-page load resets the manager before it requests catid's list. Loads come from
		// onCreate, pull-to-refresh, a filter tap or the popup closing.
		mManager.clear();
		mManager.getList(catid, new HttpCallback<GenEntity<PayHistoryList>>() {

			@Override
			public void success(GenEntity<PayHistoryList> t) {
				// Any result other than 1 leaves the current list and adapter in place and only
				// ends the refresh.
				if (t.getRetsuces() == 1) {
					mListView.setVisibility(View.VISIBLE);
					findViewById(R.id.img_empty).setVisibility(View.GONE);
					shaixuan = t.getReqdata().getOrderCate();
					mHistoryList = t.getReqdata().getList();
					// A new adapter on every first-page load replaces the old rows instead of
					// appending to them.
					mAdapter = new PayHistoryAdapter(PayHistoryListActivity.this, mHistoryList);
					mListView.setAdapter(mAdapter);
					findViewById(R.id.txt_shaixuan).setOnClickListener(PayHistoryListActivity.this);
				}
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
		mManager.searchMore(new HttpCallback<GenEntity<PayHistoryList>>() {

			@Override
			public void success(GenEntity<PayHistoryList> t) {
				if (t.getRetsuces() == 1) {
					// getAllList's result replaces both mHistoryList and the adapter's data, so
					// row taps index the same list that is displayed.
					mHistoryList = mManager.getAllList();
					mAdapter.setData(mHistoryList);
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

	private void showShaixuanWindow(View parent) {
		// The popup and its filter titles are built once and then reused. Category lists from
		// later refreshes do not rebuild the titles.
		if (pop == null) {
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View contentView = layoutInflater.inflate(R.layout.popwindow_shaixuan_jiaofei, null);
			contentView.findViewById(R.id.view_dimiss).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					pop.dismiss();
				}
			});
			initShaixuan(shaixuan, contentView);
			// The popup is sized to the full screen width and height and drops below the filter
			// button.
			pop = new PopupWindow(contentView, screenWidth, screenHeigh);
		}
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		// 需要设置一下此参数，点击外边可消失
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.showAsDropDown(parent);
		// Closing the popup, whether through the dimmed area or otherwise, reloads the first page
		// with the current catid.
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				loadData();
			}
		});
	}

	private void initShaixuan(final String titles[], View contentView) {
		final FlowLayout layout = (FlowLayout) contentView.findViewById(R.id.flowlayout);
		layout.removeAllViews();
		for (int i = 0; i < titles.length; i++) {
			// j captures the loop position for the click listener, which stores it as catid.
			final int j = i;
			LinearLayout room_item = (LinearLayout) getLayoutInflater()
					.inflate(R.layout.item_shaixuan_jiaofei, null);
			final TextView title = ((TextView) room_item.findViewById(R.id.txt_title));
			title.setText(titles[i]);
			if (i == 0) {
				title.setSelected(true);
			}
			title.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// After this loop every title is unselected, so the toggle below always turns
					// the tapped title on and leaves exactly one highlighted.
					for (int j = 0; j < titles.length; j++) {
						((LinearLayout) layout.getChildAt(j)).getChildAt(0).setSelected(false);
					}
					title.setSelected(!title.isSelected());
					catid = j;
					loadData();
					pop.dismiss();
				}
			});
			layout.addView(room_item);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.txt_shaixuan:
			showShaixuanWindow(findViewById(R.id.txt_shaixuan));
			break;
		}
	}

	private void onLoad() {
		// When the manager reports the last page, pull-up loading is disabled until a later load
		// reports otherwise.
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
	protected void onRestart() {
		super.onRestart();
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
