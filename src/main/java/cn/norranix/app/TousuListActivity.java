/*
 * Shows the user's complaint history in a paged list with pull-to-refresh and load-more. Opening
 * the screen reuses Constant.tousuItemsList when it is set, and requests the first page otherwise.
 * TouSuListManager holds paging: loadData clears it and requests anew, loadMoreData requests the
 * next page and then shows the manager's full list. Every request outcome ends in onLoad, which
 * stops both indicators and turns load-more off on the last page.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.View;

import cn.norranix.app.adapter.TousuAdapter;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.TousuItem;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.manager.TouSuListManager;
import cn.norranix.app.util.Constant;
import cn.norranix.app.widget.XListView;

import java.util.ArrayList;

/**
 * @content 投诉列表
 *
 */
public class TousuListActivity extends BaseActivity implements View.OnClickListener {
	
	private TousuAdapter mAdapter;
	private XListView mListView;
	private ArrayList<TousuItem> mList;
	private TouSuListManager mManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_tousu);
		
		mManager = new TouSuListManager(this);
		
		initView();
	}
	
	private void initView(){
		
		mListView=(XListView) findViewById(R.id.list_tousu);
		
		// A cached list is shown without a request; a pull to refresh is needed to fetch newer
		// data.
		if(Constant.tousuItemsList!=null){
			mList=Constant.tousuItemsList;
			mAdapter=new TousuAdapter(this, mList);
			mListView.setAdapter(mAdapter);
		}else{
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
		
		
		findViewById(R.id.btn_reback).setOnClickListener(this);
		
	}
	
	private void loadData() {

		// The manager is cleared before the request, and on success that response's data replaces
		// the shown list and the shared cache.
		mManager.clear();

		mManager.getList(new HttpCallback<GenEntity<ArrayList<TousuItem>>>() {

			@Override
			public void success(GenEntity<ArrayList<TousuItem>> t) {
				// If retsuces is not 1 the view stays unchanged. An empty list shows the empty
				// image and leaves any earlier Constant.tousuItemsList in place.
				if(t.getRetsuces()==1){
					mList = t.getReqdata();
					if(mList.size() != 0){
						mListView.setVisibility(View.VISIBLE);
						findViewById(R.id.img_empty).setVisibility(View.GONE);
						Constant.tousuItemsList=mList;
						mAdapter = new TousuAdapter(TousuListActivity.this, mList);
						mListView.setAdapter(mAdapter);
					}else{
						mListView.setVisibility(View.GONE);
						findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
					}
				}
				onLoad();
			}
			@Override
			public void error(String message) {
				// On an error the list is hidden and the empty image shown, even if cached items
				// were displayed.
				onLoad();
				mListView.setVisibility(View.GONE);
				findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
			}
		});
	}

	private void loadMoreData() {
		mManager.searchMore(new HttpCallback<GenEntity<ArrayList<TousuItem>>>() {
			@Override
			public void success(GenEntity<ArrayList<TousuItem>> t) {
				if (t.getRetsuces() == 1) {
					// Uses the manager's full list rather than this page's data, so the adapter
					// and cache get every page loaded so far.
					mList = mManager.getAllList();
					Constant.tousuItemsList=mList;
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
		// Load-more is on only while the manager reports more pages.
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
			// Goes back with RESULT_OK and fromIntent, which this class does not declare.
			gobackWithResult(RESULT_OK, fromIntent);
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
