/*
 * Shows the signed-in user's bookings in an XListView. The first load and each pull-down refresh
 * fetch the whole list for the stored uid and set a new YuekanAdapter with it.
 */
package cn.norranix.app;

import android.os.Bundle;

import cn.norranix.app.adapter.YuekanAdapter;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.YueKanInfo;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.widget.XListView;

import java.util.ArrayList;

/**
 * The signed-in user's viewing bookings. YuekanAdapter calls the keeper from here.
 */
public class YuekanListActivity extends BaseActivity {
	private XListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mListView = new XListView(this);
		// Load-more is off because each response holds the full list, which is also why onLoadMore
		// is left empty.
		mListView.setPullLoadEnable(false);
		setContentView(mListView);
		mListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				loadData();
			}

			@Override
			public void onLoadMore() {
			}
		});
		loadData();
	}

	private void loadData() {
		// Constant.userInfo must be set before this screen opens; its uid is sent as text, so 42
		// goes out as "42".
		new PassportService(this).getYuekanList(Constant.userInfo.getUid() + "", new HttpCallback<GenEntity<ArrayList<YueKanInfo>>>() {
			@Override
			public void success(GenEntity<ArrayList<YueKanInfo>> t) {
				mListView.setAdapter(new YuekanAdapter(YuekanListActivity.this, t.getReqdata()));
				// stopRefresh is called on both outcomes so the pull-down spinner always ends.
				mListView.stopRefresh();
			}

			@Override
			public void error(String msg) {
				showToast(msg);
				mListView.stopRefresh();
			}
		});
	}
}
