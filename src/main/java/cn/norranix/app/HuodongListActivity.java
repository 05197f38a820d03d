/*
 * Lists promotions in a pull-to-refresh XListView backed by HuoDongListManager, which does the
 * paging. A refresh clears the manager and rebuilds the list and adapter from the first response.
 * Load-more asks the manager for the next batch and then reloads its accumulated list into the
 * existing adapter. Every request ends in onLoad, which sets the pull-to-load state from
 * isLastPage and stops both indicators. Tapping an item opens WapActivity with the item's URL and
 * share data.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.norranix.app.adapter.HuodongAdapter;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.NorranixHuodongItem;
import cn.norranix.app.entity.NorranixHuodongList;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.manager.HuoDongListManager;
import cn.norranix.app.widget.XListView;

import java.util.ArrayList;

public class HuodongListActivity extends BaseActivity implements View.OnClickListener{

private XListView mListView;
	
	/**
	 * Set from the first response on refresh and from the manager's full list after load-more;
	 * item clicks index into it.
	 */
	private ArrayList<NorranixHuodongItem> mList;
	
	private HuodongAdapter mAdapter;
	
	private HuoDongListManager mManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_huodong);
		mManager = new HuoDongListManager(this);
		initView();
	}
	
	private void initView() {
		mListView = (XListView) findViewById(R.id.list);
		loadData();
		// This is only the starting state; onLoad later turns load-more off once the manager
		// reports the last page.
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
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {
				// The mList index comes from the adapter's item id for the clicked position, not
				// from the position itself.
				int index = (int) (adapter.getAdapter().getItemId(position));
				NorranixHuodongItem info = mList.get(index);
				Intent intent = new Intent(HuodongListActivity.this, WapActivity.class);
				intent.putExtra("title", "优惠活动");
				intent.putExtra("isShare", true);
				intent.putExtra("shareTitle", info.getTitle());
				// The share picture is the item's representative-image path appended to a fixed
				// thumbnail prefix.
				intent.putExtra("sharePic", "http://cdn.example/thumb/dress_300x200" + info.getDaiBiaoTu());
				intent.putExtra("url", info.getUrl());
				startActivity(intent);
			}
		});
		
	}

	private void loadData() {
		// The manager is cleared before the request, so a refresh starts again from the first
		// batch.
		mManager.clear();
		mManager.getList(new HttpCallback<GenEntity<NorranixHuodongList>>() {
			
			@Override
			public void success(GenEntity<NorranixHuodongList> t) {
				if (t.getRetsuces() == 1) {
					mList = t.getReqdata().getList();
					// An empty list, a failed status and a transport error all end the same way:
					// the list is hidden and the empty image is shown.
					if (mList.size() != 0) {
						mListView.setVisibility(View.VISIBLE);
						findViewById(R.id.img_empty).setVisibility(View.GONE);
						mAdapter = new HuodongAdapter(HuodongListActivity.this, mList);
						mListView.setAdapter(mAdapter);
					}else {
						mListView.setVisibility(View.GONE);
						findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
					}
				}else {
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
		mManager.searchMore(new HttpCallback<GenEntity<NorranixHuodongList>>() {
			
			@Override
			public void success(GenEntity<NorranixHuodongList> t) {
				if (t.getRetsuces() == 1) {
					// Reads the manager's whole accumulated list rather than only the new batch,
					// so the adapter always holds every loaded item.
					mList = mManager.getAllList();
					mAdapter.setData(mList);
					mAdapter.notifyDataSetChanged();
					onLoad();
				}else {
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
		if (mManager.isLastPage()) {
			mListView.setPullLoadEnable(false);
		}else {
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
