/*
 * Shows either a rental contract or a list of people attached to it, chosen by the extras in the
 * launching intent. With no person extra, it fetches the contract for the logged-in user through
 * PublicService and fills the tenant summary, the co-tenant summary and one row per contract
 * entry. Tapping a summary row starts this same activity again with that person list as an extra,
 * which puts the new instance in person mode. The download button opens a DownloadDialog and mails
 * the contract to the entered address through PassportService.
 */
package cn.norranix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.norranix.app.dialog.DownloadDialog;
import cn.norranix.app.entity.EntityString;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.InfomationItem;
import cn.norranix.app.entity.MyHetong;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.service.PublicService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.ZUtil;

import java.util.ArrayList;

public class HeTongActivity extends BaseActivity implements View.OnClickListener{

	private TextView titleTextView;
	private LinearLayout mLayout;
	private LinearLayout mPerson;
	private MyHetong mHetong;
	private ArrayList<InfomationItem> mInfo;
	/**
	 * When true, the back key and the back button call gobackWithResult with Activity.RESULT_OK
	 * instead of goback.
	 */
	private boolean is_from_online = false;
	/**
	 * Overwritten on every tap of a summary row; holds the intent for the person screen being
	 * launched.
	 */
	Intent intent;
	Bundle bundle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myhetong);
		initView();
		is_from_online = getIntent().getBooleanExtra("is_from_online", false);
		// The tenant key is tested first, so an intent carrying both person keys shows the tenant
		// list.
		if(getIntent().getSerializableExtra("person_zuke") != null) {
			mInfo = (ArrayList<InfomationItem>) getIntent().getSerializableExtra("person_zuke");
			titleTextView.setText("租客信息");
			initPerson();
		}else if(getIntent().getSerializableExtra("person_hezu") != null) {
			mInfo = (ArrayList<InfomationItem>) getIntent().getSerializableExtra("person_hezu");
			titleTextView.setText("合租人信息");
			initPerson();
		}else {
			titleTextView.setText("合同信息");
			initHeTong();
		}
	}

	/**
	 * Must run before either fill path, because both append rows to mLayout; removeAllViews drops
	 * any children the layout file declares.
	 */
	private void initView() {
		titleTextView = (TextView) findViewById(R.id.txt_main_title);
		mPerson = (LinearLayout) findViewById(R.id.layout_person);
		mLayout = (LinearLayout) findViewById(R.id.layout_main);
		mLayout.removeAllViews();
		
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.btn_download).setOnClickListener(this);
	}
	
	/**
	 * The summary rows are wired before the data arrives; a tap before the response is ignored
	 * because mHetong is still null.
	 */
	private void initHeTong() {
		mPerson.setVisibility(View.VISIBLE);
		findViewById(R.id.layout_zuke).setOnClickListener(this);
		findViewById(R.id.layout_hezu).setOnClickListener(this);
		getData();
	}
	
	private void initPerson() {
		mPerson.setVisibility(View.GONE);
		fillPersonData();
	}
	
	/**
	 * Only a response with retsuces equal to 1 stores mHetong and fills the screen; a server
	 * failure, a transport error or no network only shows a toast and leaves the rows empty.
	 */
	private void getData() {
		if (isNetworkConnected(this)) {
			PublicService service = new PublicService(this);
			service.getMyHetong(Constant.userInfo.getUid()+"", new HttpCallback<GenEntity<MyHetong>>() {
				
				@Override
				public void success(GenEntity<MyHetong> t) {
					if (t.getRetsuces() == 1) {
						mHetong = t.getReqdata();
						fillHeTongData();
					}else {
						Toast.makeText(getApplicationContext(), t.getRetmsg(), Toast.LENGTH_SHORT).show();
					}
				}
				
				@Override
				public void error(String message) {
					Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				}
			});
		}else {
			Toast.makeText(getApplicationContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
		}
	}
	
	private void fillHeTongData() {
		// Reads entry 0 of the tenant list without a size check, so the response must hold at
		// least one tenant.
		ZUtil.setTextOfTextView(findViewById(R.id.txt_zuke_name), mHetong.getZuZhuRen().get(0).getVal());
		// An empty co-tenant list hides the co-tenant row entirely, which also removes its click
		// target.
		if(mHetong.getHeZuRen().size() == 0) {
			findViewById(R.id.layout_hezu).setVisibility(View.GONE);
		}else {
			findViewById(R.id.layout_hezu).setVisibility(View.VISIBLE);
			ZUtil.setTextOfTextView(findViewById(R.id.txt_hezu_name), mHetong.getHeZuRen().get(0).getVal());
		}
		
		mLayout = (LinearLayout) findViewById(R.id.layout_main);
		// Clearing here keeps a second fill from duplicating rows.
		mLayout.removeAllViews();
		
		// One item_hetong row per contract entry, name as title and val as content, in list order;
		// three entries give three rows.
		for (int i = 0; i < mHetong.getHeTongInfo().size(); i++) {
			RelativeLayout questionItem = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_hetong, null);
			TextView title = (TextView) questionItem.findViewById(R.id.txt_title);
			TextView content = (TextView) questionItem.findViewById(R.id.txt_content);
			final int position = i;

			ZUtil.setTextOfTextView(title, mHetong.getHeTongInfo().get(position).getName());
			ZUtil.setTextOfTextView(content, mHetong.getHeTongInfo().get(position).getVal());
			
			mLayout.addView(questionItem);
		}

	}
	
	/**
	 * Uses the same row layout as the contract view but reads the list from the intent, and relies
	 * on initView having cleared mLayout.
	 */
	private void fillPersonData() {
		for (int i = 0; i < mInfo.size(); i++) {
			RelativeLayout questionItem = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_hetong, null);
			TextView title = (TextView) questionItem.findViewById(R.id.txt_title);
			TextView content = (TextView) questionItem.findViewById(R.id.txt_content);
			final int position = i;
			
			ZUtil.setTextOfTextView(title, mInfo.get(position).getName());
			ZUtil.setTextOfTextView(content, mInfo.get(position).getVal());
			
			mLayout.addView(questionItem);
		}
	}
	
	private void sendEmail(String email) {
		PassportService service = new PassportService(this);
		service.sendEmail(Constant.userInfo.getUid(), email, new HttpCallback<GenEntity<EntityString>>() {

			@Override
			public void success(GenEntity<EntityString> t) {
				if (t.getRetsuces() == 1) {
					// On success the toast text comes from the payload's success string; otherwise
					// it uses the server's retmsg.
					showToast(t.getReqdata().getSuccessString());
				}else {
					showToast(t.getRetmsg());
				}
			}

			@Override
			public void error(String message) {
				showToast(message);
			}});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按下键盘上返回按钮
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning false after gobackWithResult skips the default back handling in
			// super.onKeyDown.
			if (is_from_online) {
				gobackWithResult(Activity.RESULT_OK, fromIntent);
				return false;
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			if (is_from_online) {
				gobackWithResult(Activity.RESULT_OK, fromIntent);
			}else {
				goback();
			}
			break;
		
		case R.id.layout_zuke:
			if (mHetong == null) {
				break;
			}
			intent = new Intent(this,HeTongActivity.class);
			bundle = new Bundle();
			// The whole tenant list is passed as one serializable extra under the key the new
			// instance checks in onCreate.
			bundle.putSerializable("person_zuke", mHetong.getZuZhuRen());
			intent.putExtras(bundle);
			startActivity(intent);
			break;
			
		case R.id.layout_hezu:
			if (mHetong == null) {
				break;
			}
			intent = new Intent(this,HeTongActivity.class);
			bundle = new Bundle();
			bundle.putSerializable("person_hezu", mHetong.getHeZuRen());
			intent.putExtras(bundle);
			startActivity(intent);
			break;
			
		case R.id.btn_download:
			DownloadDialog dialog = new DownloadDialog(this, R.style.dialog_center);
			dialog.setOnOkListener(new DownloadDialog.OnOkListener() {
				
				@Override
				public void onOk(String mailString) {
					// The address is passed exactly as the dialog returns it; the dialog closes
					// right after the request is sent, before any reply.
					sendEmail(mailString);
					dialog.dismiss();
				}
			});
			dialog.show();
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
