/*
 * Fetches the logged-in user's coupons over the network and shows them in a list, or an
 * empty-state image when the request fails. With no network only a toast appears and no request is
 * made. The explain button opens the coupon rules page in WapActivity.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import cn.norranix.app.adapter.YouhuiquanAdapter;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.YouhuiquanItem;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.Constant;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class YouhuiquanListActivity extends BaseActivity implements View.OnClickListener {

	private ListView mListView;
	private YouhuiquanAdapter mAdapter;
	private ArrayList<YouhuiquanItem> mList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_youhuiquan);
		initView();
	}

	private void initView() {
		mListView = (ListView) findViewById(R.id.list_youhuiquan);

		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.ibtn_explain).setOnClickListener(this);
		loadData();
	}

	private void loadData() {
		// Toast duration 0 equals LENGTH_SHORT.
		if (isNetworkConnected(this)) {
			PassportService pass = new PassportService(this);
			// The uid is turned into a string by concatenating an empty string; Constant.userInfo
			// is read without a login check.
			pass.getMyYouhuiquan(Constant.userInfo.getUid() + "", new HttpCallback<GenEntity<ArrayList<YouhuiquanItem>>>() {

				@Override
				public void success(GenEntity<ArrayList<YouhuiquanItem>> t) {
					// Any other return code leaves both views as they were, and a successful empty
					// list still shows the list, not the empty image.
					if (t.getRetsuces() == 1) {
						mListView.setVisibility(View.VISIBLE);
						findViewById(R.id.img_empty).setVisibility(View.GONE);
						mList = t.getReqdata();
						mAdapter = new YouhuiquanAdapter(YouhuiquanListActivity.this, mList);
						mListView.setAdapter(mAdapter);
					}
				}

				@Override
				public void error(String message) {
					mListView.setVisibility(View.GONE);
					findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
				}
			});
		} else {
			Toast.makeText(getApplicationContext(), R.string.no_network, 0).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.ibtn_explain:
			Intent intent = new Intent(YouhuiquanListActivity.this, WapActivity.class);
			intent.putExtra(WapActivity.PARAM_TITLE, "使用规则");
			intent.putExtra(WapActivity.PARAM_ISFIND, false);
			// This URL contains "?", so WapActivity appends "&uid=…&devicetoken=…" to it;
			// PARAM_ISFIND false hides its share button.
			intent.putExtra(WapActivity.PARAM_URL, "http://m.apartment.example/yhq_rules.php?app=1");
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
