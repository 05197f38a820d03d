/*
 * Shows the details of one payment history record passed in through the launching intent. onCreate
 * reads the record and stops if it is absent. Otherwise initView wires the back button and finds
 * the info text view, then fillData picks an icon from the record's type code and copies the
 * record's fields into the layout's text views. The order number row is shown only when the record
 * carries one.
 */
package cn.norranix.app;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.norranix.app.entity.PayHistoryItem;
import cn.norranix.app.util.ZUtil;

public class PayHistoryInfomationActivity extends BaseActivity implements View.OnClickListener {

	Drawable drawable;
	private PayHistoryItem mItem;
	private TextView info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payhistory_info2);
		// The key "PayHistoryItem" must match the key PayHistoryListActivity uses when it puts the
		// record into its bundle.
		mItem = (PayHistoryItem) fromIntent.getSerializableExtra("PayHistoryItem");
		if (mItem == null) {
			finish();
			showToast("!!");
			return;
		}
		initView();
	}

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		info = (TextView) findViewById(R.id.txt_info);
		fillData();
	}

	private void fillData() {
		// Type codes map to icons: "4", "7", "8" and "9" each get their own icon, "1" to "3" share
		// one, and any other code, such as "5", falls through to the default icon. getType() must
		// be non-null for these equals calls.
		if (mItem.getType().equals("4")) {
			drawable = getResources().getDrawable(R.drawable.icon_bill_cainuan);
		} else if (mItem.getType().equals("7")) {
			drawable = getResources().getDrawable(R.drawable.icon_bill_yajin);
		} else if (mItem.getType().equals("8")) {
			drawable = getResources().getDrawable(R.drawable.icon_bill_fuwu);
		} else if (mItem.getType().equals("9")) {
			drawable = getResources().getDrawable(R.drawable.icon_bill_chongzhi);
		} else if (mItem.getType().equals("1") || mItem.getType().equals("2") || mItem.getType().equals("3")) {
			drawable = getResources().getDrawable(R.drawable.icon_bill_shuidian);
		} else {
			drawable = getResources().getDrawable(R.drawable.icon_bill_default);
		}
		// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		// The icon is drawn to the left of the text, at the bounds set just above.
		info.setCompoundDrawables(drawable, null, null, null);
		ZUtil.setTextOfTextView(info, mItem.getAbout());
		ZUtil.setTextOfTextView(findViewById(R.id.txt_money), mItem.getMoney());
		ZUtil.setTextOfTextView(findViewById(R.id.txt_pay_type), mItem.getPayName());
		ZUtil.setTextOfTextView(findViewById(R.id.txt_pay_time), mItem.getCreateTime());
		ZUtil.setTextOfTextView(findViewById(R.id.txt_fangjianhao), mItem.getFangjianNum());
		// When the order number is null or empty, the order row keeps the visibility declared in
		// the layout.
		if (!ZUtil.isNullOrEmpty(mItem.getOrderNum())) {
			findViewById(R.id.layout_order).setVisibility(View.VISIBLE);
			ZUtil.setTextOfTextView(findViewById(R.id.txt_ordernum), mItem.getOrderNum());
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled here; clicks from other ids do nothing.
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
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
