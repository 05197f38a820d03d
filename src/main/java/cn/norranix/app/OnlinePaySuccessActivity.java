/*
 * Shows the result of an online payment identified by the "orderNum" extra. onCreate closes the
 * screen when that extra is missing; otherwise initView binds the clickable views and loadData
 * asks OnlineQianyueService for the payment return. On success, the order's name/value pairs are
 * drawn as rows. If the response also carries a non-empty zhineng_chaobiao text, a dialog offers
 * to open ChongZhiActivity. The back button, the hardware back key and an OK result from the
 * rating or contract screens all leave with RESULT_OK and fromIntent.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.norranix.app.dialog.MyAlertDialog;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.InfomationItem;
import cn.norranix.app.entity.OnlinePaySuccess;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.OnlineQianyueService;
import cn.norranix.app.service.PingFenService;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;

import java.util.ArrayList;

public class OnlinePaySuccessActivity extends BaseActivity implements
		View.OnClickListener {

	private String orderNum = "";
	private OnlinePaySuccess mPaySuccess;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_pay_success);
		// The return after finish stops the rest of the setup from running with an empty order
		// number.
		if (!StringHelper.isNullOrEmpty(fromIntent.getStringExtra("orderNum"))) {
			orderNum = fromIntent.getStringExtra("orderNum");
		} else {
			finish();
			return;
		}
		mService = new PingFenService(this);
		initView();
		loadData();
	}

	/**
	 * Container for the order rows. It is bound in initView before loadData can call back into
	 * fillData.
	 */
	private LinearLayout infoLayout;

	private PingFenService mService;

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.layout_pingfen).setOnClickListener(this);
		infoLayout = (LinearLayout) findViewById(R.id.layout_info);
		findViewById(R.id.img_hetong).setOnClickListener(this);
	}

	private void loadData() {
		OnlineQianyueService onlineService = new OnlineQianyueService(this);
		onlineService.getOnlinePayReturn(orderNum,
				new HttpCallback<GenEntity<OnlinePaySuccess>>() {

					@Override
					public void success(GenEntity<OnlinePaySuccess> t) {
						if (t.getRetsuces() == 1) {
							mPaySuccess = t.getReqdata();
							fillData();
							// The dialog comes after the rows are filled, and showWenxinTixing
							// skips it for a null or empty text.
							showWenxinTixing(mPaySuccess.getZhineng_chaobiao());
						} else {
							showToast(t.getRetmsg());
						}
					}

					@Override
					public void error(String message) {
						showToast(message);
					}
				});
	}

	private void fillData() {
		fillDataInfo(infoLayout, mPaySuccess.getOrder());
	}

	private void showWenxinTixing(String str) {
		if (!ZUtil.isNullOrEmpty(str)) {
			final MyAlertDialog dialog = new MyAlertDialog(this);
			dialog.builder();
			dialog.setTitle("温馨提醒");
			dialog.setMsg(str);
			// Cancel only dismisses the dialog. The other button starts ChongZhiActivity and
			// leaves the dialog open.
			dialog.setNegativeButton("取消", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.setPositiveButton("充值", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					startActivity(new Intent(OnlinePaySuccessActivity.this,ChongZhiActivity.class));
				}
			});
			dialog.show();
		}
	}

	private void fillDataInfo(LinearLayout layout,
			ArrayList<InfomationItem> list) {
		// A null or empty list returns before clearing, so rows already in the layout stay as they
		// were.
		if (list == null || list.size() == 0) {
			return;
		}
		// Cleared before inflating, so a repeated call shows each item once. Every item becomes
		// one item_online_order row holding its name and value.
		layout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			RelativeLayout relayout = (RelativeLayout) getLayoutInflater()
					.inflate(R.layout.item_online_order, null);
			TextView title = (TextView) relayout.findViewById(R.id.txt_title);
			TextView context = (TextView) relayout
					.findViewById(R.id.txt_context);
			ZUtil.setTextOfTextView(title, list.get(i).getName());
			ZUtil.setTextOfTextView(context, list.get(i).getVal());
			layout.addView(relayout);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			gobackWithResult(RESULT_OK, fromIntent);
			break;
		case R.id.layout_pingfen:
			// Ignored until the payment data has arrived, since the rating screen needs its
			// qianyue_id.
			if (mPaySuccess == null) {
				break;
			}
			Intent intent = new Intent(this, ServicePingfenActivity.class);
			intent.putExtra("qianyue_id", mPaySuccess.getQianyue_id());
			startActivityForResult(intent, 405);
			break;
		case R.id.img_hetong:
			// Opens the contract screen with is_from_online set to true. Unlike the rating screen,
			// this does not depend on the loaded data.
			Intent intent1 = new Intent(this, HeTongActivity.class);
			intent1.putExtra("is_from_online", true);
			startActivityForResult(intent1, 404);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// 404 is the contract screen and 405 the rating screen. An OK result from either also
		// closes this screen with OK, while other results keep it open.
		case 404:
		case 405:
			if (resultCode == RESULT_OK) {
				gobackWithResult(RESULT_OK, fromIntent);
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is handled here without calling super and leaves with the same result as
		// the on-screen back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			gobackWithResult(RESULT_OK, fromIntent);
			return false;
		}
		return super.onKeyDown(keyCode, event);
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
