/*
 * Shows a paged list of DianfeiItem records in an XListView, with a summary header filled from
 * DianfeiNear. It follows the same flow as the message list: loadData clears DianfeiListManager
 * and loads the first page along with the summary, loadMoreData appends through searchMore and
 * getAllList, and onLoad stops the indicators and switches load-more on or off with isLastPage.
 * Tapping a row opens MyDianbiaoDetailActivity with that row's id.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norranix.app.adapter.DianfeiAdapter;
import cn.norranix.app.entity.DianfeiItem;
import cn.norranix.app.entity.DianfeiList;
import cn.norranix.app.entity.DianfeiNear;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.manager.DianfeiListManager;
import cn.norranix.app.util.ZUtil;
import cn.norranix.app.widget.XListView;

import java.util.ArrayList;

public class MyDianbiaoActivity extends BaseActivity implements View.OnClickListener {
	
	private XListView mListView;
	private DianfeiAdapter mAdapter;
	private ArrayList<DianfeiItem> mList;
	private DianfeiListManager mManager;
	/**
	 * The summary from the most recent successful first-page load; it is only set in loadData and
	 * is read by fillTopData.
	 */
	private DianfeiNear near;
	private LinearLayout topLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_dianbiao);
		mManager = new DianfeiListManager(this);
		initView();
	}

	private void initView() {
		mListView = (XListView) findViewById(R.id.listview);
		// The header is inflated with no parent and added before any adapter exists, because
		// loadData sets the adapter only inside its callback.
		topLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_dianbiao_top, null);
		mListView.addHeaderView(topLayout);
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
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				int index = (int) ((Adapter) parent.getAdapter()).getItemId(position);
				// A negative id, such as the one a header row can give, is skipped, so tapping the
				// summary header opens nothing.
				if (index > -1) {
					Intent intent = new Intent(MyDianbiaoActivity.this, MyDianbiaoDetailActivity.class);
					intent.putExtra("id", mList.get(index).getId());
					startActivity(intent);
				}
			}
		});
	}
	
	/**
	 * Writes money and the two dushu values from near into the header; it must only be called
	 * after near has been set.
	 */
	private void fillTopData() {
		TextView money = (TextView) topLayout.findViewById(R.id.txt_feiyong);
		TextView dushu_gg = (TextView) topLayout.findViewById(R.id.txt_dushu_gonggong);
		TextView dushu_fj = (TextView) topLayout.findViewById(R.id.txt_dushu_fangjian);
		ZUtil.setTextOfTextView(money, near.getMoney());
		ZUtil.setTextOfTextView(dushu_gg, near.getGonggongDushu());
		ZUtil.setTextOfTextView(dushu_fj, near.getFangjianDushu());
	}

	private void loadData() {
		mManager.clear();
		mManager.getList(new HttpCallback<GenEntity<DianfeiList>>() {
			@Override
			public void success(GenEntity<DianfeiList> t) {
				if (t.getRetsuces() == 1) {
					mList = t.getReqdata().getList();
					// The summary is filled before the empty check, but with an empty list the
					// whole list view, header included, is hidden.
					near = t.getReqdata().getNear();
					fillTopData();
					if (mList.size() != 0) {
						mListView.setVisibility(View.VISIBLE);
						findViewById(R.id.img_empty).setVisibility(View.GONE);
						// A new adapter is created on every successful refresh rather than reusing
						// the old one.
						mAdapter = new DianfeiAdapter(MyDianbiaoActivity.this, mList);
						mListView.setAdapter(mAdapter);
					} else {
						mListView.setVisibility(View.GONE);
						findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
					}
				} else {
					mListView.setVisibility(View.GONE);
					findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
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
		mManager.searchMore(new HttpCallback<GenEntity<DianfeiList>>() {
			@Override
			public void success(GenEntity<DianfeiList> t) {
				if (t.getRetsuces() == 1) {
					// The manager holds all pages loaded so far, so the adapter gets the full list
					// and not only the new page.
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
		// isLastPage decides whether another page can be pulled.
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
