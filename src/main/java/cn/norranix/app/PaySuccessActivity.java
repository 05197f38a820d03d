/*
 * Shows the result of a payment identified by the order number in the launching intent. onCreate
 * closes at once when no order number is given. Otherwise it wires the back button and asks
 * PayService for the payment details of the current user's order. On success, fillData writes the
 * amount, method, time, room and order number, then fillZhangdanData adds one row per billed item.
 * The back key and the back button both return RESULT_OK with the launching intent to the caller.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.PayHistoryInfoZhangDan;
import cn.norranix.app.entity.PaySuccess;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PayService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;

import java.util.List;

/**账单页面
 */
public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

	private PaySuccess mPaySuccess;
	private String orderNum = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_success);
		// finish() only schedules closing, so return right after it and skip initView and
		// loadData.
		if (!StringHelper.isNullOrEmpty(fromIntent.getStringExtra("orderNum"))) {
			orderNum = fromIntent.getStringExtra("orderNum");
		} else {
			finish();
			return;
		}
		initView();
		loadData();
	}

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		PayService mPayService=new PayService(this);
		// Constant.userInfo must be set before this screen opens. The uid is turned into a string
		// by concatenation.
		mPayService.getPayReturnInfo(Constant.userInfo.getUid() + "", orderNum,
				new HttpCallback<GenEntity<PaySuccess>>() {

					@Override
					public void success(GenEntity<PaySuccess> t) {
						// A failure code or a network error only shows a toast, and the fields
						// keep their layout defaults.
						if (t.getRetsuces() == 1) {
							mPaySuccess = t.getReqdata();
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
		// Amounts get a yuan sign in front, so a price of 12.5 shows as "￥12.5".
		ZUtil.setTextOfTextView(findViewById(R.id.txt_price), "￥" + mPaySuccess.getPrice());
		ZUtil.setTextOfTextView(findViewById(R.id.txt_pay_type), mPaySuccess.getPayType());
		ZUtil.setTextOfTextView(findViewById(R.id.txt_daozhang), "即时到账");
		ZUtil.setTextOfTextView(findViewById(R.id.txt_pay_time), mPaySuccess.getPayTime());
		ZUtil.setTextOfTextView(findViewById(R.id.txt_fangjianhao), mPaySuccess.getFangJianBianHao());
		ZUtil.setTextOfTextView(findViewById(R.id.txt_ordernum), mPaySuccess.getOrderNum());
		fillZhangdanData();
	}

	private void fillZhangdanData() {
		// A null or empty item list leaves layout_zhangdan untouched.
		if (mPaySuccess.getJiaofeiXiangmu() == null || mPaySuccess.getJiaofeiXiangmu().size() == 0) {
			return;
		}
		LinearLayout nearLayout = (LinearLayout) findViewById(R.id.layout_zhangdan);
		// Removing the existing children first keeps a repeated fill from duplicating rows.
		nearLayout.removeAllViews();
		List<PayHistoryInfoZhangDan> zhangdanItem = mPaySuccess.getJiaofeiXiangmu();
		for (int i = 0; i < zhangdanItem.size(); i++) {
			PayHistoryInfoZhangDan item = zhangdanItem.get(i);
			LinearLayout nearApmtItem = (LinearLayout) getLayoutInflater()
					.inflate(R.layout.layout_pay_zhangdan, null);
			TextView feiyong = (TextView) nearApmtItem.findViewById(R.id.txt_feiyong);
			TextView type = (TextView) nearApmtItem.findViewById(R.id.txt_type);
			TextView qishu = (TextView) nearApmtItem.findViewById(R.id.txt_qishu);
			ZUtil.setTextOfTextView(feiyong, "￥" + item.getFeiyong());
			ZUtil.setTextOfTextView(type, item.getType());
			ZUtil.setTextOfTextView(qishu, item.getQishu());
			nearLayout.addView(nearApmtItem);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through gobackWithResult like the back button, so both exits report
		// RESULT_OK with the launching intent.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			gobackWithResult(RESULT_OK, fromIntent);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			gobackWithResult(RESULT_OK, fromIntent);
			break;
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
