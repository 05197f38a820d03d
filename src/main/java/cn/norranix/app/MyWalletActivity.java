/*
 * Shows the balance and the withdrawable amount held in Constant.userInfo, and links to the
 * top-up, history and withdrawal screens. The figures are re-read from that shared object when an
 * EVENTBUS_REFRESHWALLET event arrives, or when the withdrawal screen (request code 600) returns
 * RESULT_OK. Nothing here fetches them from the network. The EventBus registration made in
 * onCreate is undone in onDestroy.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.ZUtil;

import de.greenrobot.event.EventBus;

public class MyWalletActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_wallet);
		EventBus.getDefault().register(this);
		initView();
	}

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.btn_pay).setOnClickListener(this);
		findViewById(R.id.btn_tixian).setOnClickListener(this);
		findViewById(R.id.txt_mingxi).setOnClickListener(this);
		fillData();
	}

	/**
	 * Each value is prefixed and concatenated as it is, so a null value would show up as the text
	 * "null".
	 */
	private void fillData() {
		ZUtil.setTextOfTextView(((TextView) findViewById(R.id.txt_my_money)),
				"¥" + Constant.userInfo.getYue());
		ZUtil.setTextOfTextView(
				(TextView) findViewById(R.id.txt_tixian_tip),
				"可提现金额：¥" + Constant.userInfo.getTixian_jine());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.btn_pay:
			startActivity(new Intent(this,ChongZhiActivity.class));
			break;
		case R.id.txt_mingxi:
			startActivity(new Intent(this,YueMingxiListActivity.class));
			break;
		case R.id.btn_tixian:
			startActivityForResult(new Intent(this,TixianShenQingActivity.class), 600);
			break;
		default:
			break;
		}
	}

	/**
	 * Receives every BaseEvent posted to the default bus. Only the wallet-refresh type causes a
	 * redraw; the others are ignored.
	 */
	public void onEvent(BaseEvent event) {
		if (event.what == EventType.EVENTBUS_REFRESHWALLET) {
			fillData();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 600:
			if(resultCode == RESULT_OK){
				fillData();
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
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
