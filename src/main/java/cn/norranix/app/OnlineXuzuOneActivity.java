/*
 * Fetches the details for the mobile and fangjian_bianhao passed in the Intent and shows a start
 * date, zuqi, fee amounts, a pay-method title and a one- or two-person choice. The user can switch
 * between one and two people and open a dialog with the pay method. Submitting sends
 * qianyue_api_id with that count, then opens OnlineXuzuTwoActivity with the returned qianyue_id.
 * The pay-method row and the next button get listeners only after a successful load, so mMoney and
 * qianyue_api_id are set before either is used. An OK result from the next screen (request 402) is
 * passed back to this screen's caller.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.norranix.app.dialog.OnlineDialog;
import cn.norranix.app.entity.EntityString;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.OnlineOneMoney;
import cn.norranix.app.entity.OnlineXuzuOne;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.OnlineXuzuService;
import cn.norranix.app.util.ZUtil;

public class OnlineXuzuOneActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Intent extra keys read in onCreate; a caller must supply both or the screen goes back.
	 */
	public static final String PARAM_MOBILE = "mobile";
	public static final String PARAM_BIANHAO = "fangjian_bianhao";
	private OnlineXuzuService mService;
	private OnlineXuzuOne mOnLine;
	private OnlineOneMoney mMoney;
	/**
	 * Start empty; qianyue_api_id is only filled from a successful getOnlineOneInfo response.
	 */
	private String mobile = "", fangjian_bianhao = "", qianyue_api_id = "";
	private TextView dateTxt, zuqiTxt, priceTxt, allpriceTxt, shoumingTxt,
			payTypeTxt;
	private Button nextBtn;
	private CheckBox num1, num2;
	private RelativeLayout layoutNum1, layoutNum2, layoutPayTye;
	/**
	 * Number of people sent on submit, always 1 or 2; first taken from the server in fillData,
	 * then changed by the two rows.
	 */
	private int liveNum = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_xuzu1);
		if (getIntent().getStringExtra(PARAM_MOBILE) == null
				|| getIntent().getStringExtra(PARAM_BIANHAO) == null) {
			this.goback();
		} else {
			mobile = getIntent().getStringExtra(PARAM_MOBILE);
			fangjian_bianhao = getIntent().getStringExtra(PARAM_BIANHAO);
		}
		mService = new OnlineXuzuService(OnlineXuzuOneActivity.this);
		initView();
	}

	private void initView() {
		nextBtn = (Button) findViewById(R.id.btn_next);
		layoutNum1 = (RelativeLayout) findViewById(R.id.layout_live_num1);
		layoutNum2 = (RelativeLayout) findViewById(R.id.layout_live_num2);
		layoutPayTye = (RelativeLayout) findViewById(R.id.layout_paytype);
		dateTxt = (TextView) findViewById(R.id.txt_time);
		priceTxt = (TextView) findViewById(R.id.txt_price);
		allpriceTxt = (TextView) findViewById(R.id.txt_all_price);
		shoumingTxt = (TextView) findViewById(R.id.txt_shuoming);
		payTypeTxt = (TextView) findViewById(R.id.txt_paytype);
		zuqiTxt = (TextView) findViewById(R.id.txt_zuqi);
		num1 = (CheckBox) findViewById(R.id.checkbox_num1);
		num2 = (CheckBox) findViewById(R.id.checkbox_num2);
		layoutNum1.setOnClickListener(this);
		layoutNum2.setOnClickListener(this);
		findViewById(R.id.btn_reback).setOnClickListener(this);
		// Starts the request only after every view is bound, because the callback writes to these
		// views.
		getData();
	}

	private void getData() {
		mService.getOnlineOneInfo(mobile, fangjian_bianhao,
				new HttpCallback<GenEntity<OnlineXuzuOne>>() {

					@Override
					public void success(GenEntity<OnlineXuzuOne> t) {
						if (t.getRetsuces() == 1) {
							mOnLine = t.getReqdata();
							mMoney = mOnLine.getPay_method();
							qianyue_api_id = mOnLine.getQianyue_api_id();
							// Attached only on success, so a failed load leaves the pay-method row
							// and next button inert instead of acting on null mMoney or an empty
							// qianyue_api_id.
							layoutPayTye.setOnClickListener(OnlineXuzuOneActivity.this);
							nextBtn.setOnClickListener(OnlineXuzuOneActivity.this);
							fillData();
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
		dateTxt.setTextColor(getResources().getColor(R.color.black));
		ZUtil.setTextOfTextView(dateTxt, mOnLine.getRuzhu_startdate());
		ZUtil.setTextOfTextView(zuqiTxt, mOnLine.getRuzhu_zuqi());
		fillMoneyData(mMoney);
		// Only an exact 2 selects two people; any other value, such as 0 or 3, falls back to one.
		if (mOnLine.getRuzhu_renshu() == 2) {
			changeRadioStatus(num2);
			liveNum = 2;
		} else {
			changeRadioStatus(num1);
			liveNum = 1;
		}
	}

	private void fillMoneyData(OnlineOneMoney mm) {
		ZUtil.setTextOfTextView(shoumingTxt, "(" + mm.getJiaofei_xiangmu() + ")");
		ZUtil.setTextOfTextView(payTypeTxt, mm.getTitle());
		ZUtil.setTextOfTextView(allpriceTxt, mm.getFee_total());
		ZUtil.setTextOfTextView(priceTxt, mm.getZujin());
	}

	/**
	 * Clearing both boxes before checking one keeps exactly one checked, so the pair acts as a
	 * radio group.
	 */
	private void changeRadioStatus(CheckBox which) {
		num1.setChecked(false);
		num2.setChecked(false);
		which.setChecked(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			this.goback();
			break;
		case R.id.layout_paytype:
			OnlineDialog dialog = new OnlineDialog(this, R.style.dialog_center);
			dialog.setData(mMoney);
			dialog.show();
			break;
		case R.id.layout_live_num1:
			liveNum = 1;
			changeRadioStatus(num1);
			break;
		case R.id.layout_live_num2:
			liveNum = 2;
			changeRadioStatus(num2);
			break;
		case R.id.btn_next:
			// Stays disabled until a callback in addOnlineData re-enables it, so repeated taps
			// cannot send duplicate requests.
			nextBtn.setEnabled(false);
			addOnlineData();
			break;
		default:
			break;
		}
	}

	private void addOnlineData() {
		// liveNum + "" sends the count as the string "1" or "2".
		mService.addOnlineOneInfo(qianyue_api_id, liveNum + "",
				new HttpCallback<GenEntity<EntityString>>() {
					@Override
					public void success(GenEntity<EntityString> t) {
						if (t.getRetsuces() == 1) {
							Intent intent = new Intent(
									OnlineXuzuOneActivity.this,
									OnlineXuzuTwoActivity.class);
							intent.putExtra(OnlineXuzuTwoActivity.PARAM_ID, t
									.getReqdata().getQianyue_id());
							// Request code 402 is matched in onActivityResult so an OK from the
							// next step can be chained back.
							startActivityForResult(intent, 402);
							nextBtn.setEnabled(true);
						} else {
							showToast(t.getRetmsg());
							nextBtn.setEnabled(true);
						}
					}

					@Override
					public void error(String message) {
						showToast(message);
						nextBtn.setEnabled(true);
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 402:
			if (resultCode == RESULT_OK) {
				// Finishes this screen with RESULT_OK as well, so the success reaches the screen
				// that opened this one.
				gobackWithResult(RESULT_OK, fromIntent);
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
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
