/*
 * Shows the outcome of a top-up: it takes the order number from the launching intent and closes at
 * once if there is none. It then asks the server for that order's details, shows the paid amount,
 * updates the cached balance in Constant.userInfo and posts a wallet-refresh event. Back, Return
 * and Done all finish with RESULT_OK, which tells ChongZhiActivity to close as well.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.PaySuccessChongzhi;
import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PayService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;

import de.greenrobot.event.EventBus;

/**
 * 充值结果
 * 
 */
public class ChongZhiSuccessActivity extends BaseActivity implements
		View.OnClickListener {
	private String orderNum = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chongzhi_success);

		// A missing or empty order number ends the screen before any view setup or network call.
		if(!StringHelper.isNullOrEmpty(fromIntent.getStringExtra("orderNum"))){
			orderNum=fromIntent.getStringExtra("orderNum");
		}
		else {
			finish();
			return;
		}
		initView();
		loadData();
	}

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.btn_end).setOnClickListener(this);
	}

	private void loadData() {
		PayService payService = new PayService(this);
		payService.getChongzhiPayReturnInfo(Constant.userInfo.getUid() + "",
				orderNum, new HttpCallback<GenEntity<PaySuccessChongzhi>>() {

					@Override
					public void success(GenEntity<PaySuccessChongzhi> t) {
						if (t.getRetsuces() == 1)
							fillData(t.getReqdata());
						else
							showToast(t.getRetmsg());
					}

					@Override
					public void error(String message) {
						showToast(message);
					}
				});
	}

	private void fillData(PaySuccessChongzhi item) {
		ZUtil.setTextOfTextView(findViewById(R.id.txt_money), item.getPrice());
		// Updates the shared user balance before the event is posted, so listeners that reload
		// read the new value.
		Constant.userInfo.setYue(item.getYue());
		//发送EventBus告诉钱包刷新可用余额
		BaseEvent refreshEvent = new BaseEvent();
		refreshEvent.what = EventType.EVENTBUS_REFRESHWALLET;
		EventBus.getDefault().post(refreshEvent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returns RESULT_OK, as the buttons do, so the top-up screen behind also closes
			// instead of staying open.
			gobackWithResult(RESULT_OK, fromIntent);
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
		case R.id.btn_end:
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
