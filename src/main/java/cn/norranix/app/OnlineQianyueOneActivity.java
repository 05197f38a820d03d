/*
 * Runs the first signing step for a reservation whose id comes in the intent. It loads that
 * reservation's signing info and shows the start date, lease term, fee texts and occupant count,
 * and lets the user change the date and the count. The date, pay-type and next controls get
 * listeners only after the first load succeeds; until then only the back button and the two count
 * rows respond. Picking a date stores it in liveDate, enables next and reloads the fees for that
 * date into mMoney, which the pay-type dialog shows. Next submits the id, date and count, then
 * opens the second step under request 401; when that step returns OK, this screen closes with OK
 * too.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.norranix.app.dialog.ListViewDialog;
import cn.norranix.app.dialog.OnlineDialog;
import cn.norranix.app.entity.EntityString;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.OnlineOneMoney;
import cn.norranix.app.entity.OnlineQianyueOne;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.OnlineQianyueService;
import cn.norranix.app.util.ZUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 签约第一步-选择入住时间
 */
public class OnlineQianyueOneActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Enabled once a start date is set. Disabled while a submission runs and after any failed load
	 * or fee request.
	 */
	private Button nextBtn;

	private RelativeLayout layoutNum1;
	private RelativeLayout layoutNum2;
	private RelativeLayout layoutPayTye;
	private TextView dateTxt;
	private TextView priceTxt;
	private TextView allpriceTxt;
	private TextView shoumingTxt;
	private TextView payTypeTxt;
	private TextView zuqiTxt;
	/**
	 * These two boxes act as a radio pair through changeRadioStatus, and liveNum mirrors which one
	 * is checked.
	 */
	private CheckBox num1;
	private CheckBox num2;
	// 预约id参数
	public static final String PARAM_YUYUE_Id = "yuyue_id";

	// 人数
	private int liveNum = 1;
	// 日期
	private String liveDate = "";
	// 预约id
	private String yuyue_id = "";

	// 线上签约服务
	private OnlineQianyueService mService;

	// 线上签约
	private OnlineQianyueOne mOnLine;

	// 费用信息
	private OnlineOneMoney mMoney;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_qianyue1);
		// A missing reservation id calls goback(); the service and views are still set up below in
		// this same call.
		if (getIntent().getStringExtra(PARAM_YUYUE_Id) != null) {
			yuyue_id = getIntent().getStringExtra(PARAM_YUYUE_Id);
		} else {
			goback();
		}
		mService = new OnlineQianyueService(this);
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
		getData();
	}

	private void getData() {
		mService.getOnlineOneInfo(yuyue_id,
				new HttpCallback<GenEntity<OnlineQianyueOne>>() {

					@Override
					public void success(GenEntity<OnlineQianyueOne> t) {
						// A retsuces of 1 marks success; any other value is a failure whose text
						// comes from retmsg.
						if (t.getRetsuces() == 1) {
							mOnLine = t.getReqdata();
							mMoney = mOnLine.getPay_method();
							// These listeners are attached only here, so the date, pay-type and
							// next controls do nothing until mOnLine and mMoney exist.
							dateTxt.setOnClickListener(OnlineQianyueOneActivity.this);
							layoutPayTye.setOnClickListener(OnlineQianyueOneActivity.this);
							nextBtn.setOnClickListener(OnlineQianyueOneActivity.this);
							// Kept off here; fillData turns it on only when the server already
							// holds a start date.
							nextBtn.setEnabled(false);
							fillData();
						} else {
							nextBtn.setEnabled(false);
							showToast(t.getRetmsg());
						}

					}

					@Override
					public void error(String message) {
						nextBtn.setEnabled(false);
						showToast(message);
					}
				});
	}

	private void fillData() {
		// With no stored date, liveDate stays empty and next stays disabled until the user picks
		// one in the dialog.
		if (!ZUtil.isNullOrEmpty(mOnLine.getRuzhu_startdate())) {
			liveDate = mOnLine.getRuzhu_startdate();
			nextBtn.setEnabled(true);
			ZUtil.setTextOfTextView(dateTxt, liveDate);
			dateTxt.setTextColor(getResources().getColor(R.color.black));
		}
		ZUtil.setTextOfTextView(zuqiTxt, mOnLine.getRuzhu_zuqi());
		fillMoneyData(mMoney);
		// A count of 2 selects the two-person row; any other value, including 0 or 3, falls back
		// to one person.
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
	 * Clears both boxes before checking one, so exactly one stays checked, whichever was checked
	 * before.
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
			goback();
			break;
		case R.id.txt_time:
			final ListViewDialog dialogDate = new ListViewDialog(this,
					R.style.dialog_center, false, null);
			dialogDate.setTitle("请选择入住日期");
			// Each date string becomes a row whose text is stored under the key "name".
			dialogDate.setData(OnlineQianyueOneActivity.changeHashMap(mOnLine
					.getRuzhu_startdate_dialog()));
			dialogDate
					.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							// The list is rebuilt from the same array, so position indexes the
							// same entry the dialog showed.
							HashMap<String, String> map = OnlineQianyueOneActivity.changeHashMap(
									mOnLine.getRuzhu_startdate_dialog()).get(
									position);
							dateTxt.setText(map.get("name").toString());
							liveDate = map.get("name").toString();
							nextBtn.setEnabled(true);
							dateTxt.setTextColor(getResources().getColor(
									R.color.black));
							dialogDate.dismiss();
							// Fees depend on the chosen date. A successful reply replaces mMoney
							// and refreshes the fee texts. A failed one shows its message and
							// disables next until a date's fees load.
							getOnlineMoneyList(yuyue_id, liveDate);
						}
					});
			dialogDate.show();
			break;
		case R.id.layout_paytype:
			// Fees are only known per date, so without a date there is nothing to show and next is
			// kept off.
			if(ZUtil.isNullOrEmpty(liveDate)){
				showToast("请选择入住时间，我们为您计算费用明细~");
				nextBtn.setEnabled(false);
			}else {
					OnlineDialog dialog = new OnlineDialog(this,
							R.style.dialog_center);
					dialog.setData(mMoney);
					dialog.show();
				}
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
			// Turned off before the request so a second tap cannot send a second submission; every
			// callback in addOnlineData turns it back on.
			nextBtn.setEnabled(false);
			addOnlineData();
			break;
		}
	}

	private void addOnlineData() {
		// liveNum is sent as the string "1" or "2".
		mService.addOnlineOneInfo(yuyue_id, liveDate, liveNum + "",
				new HttpCallback<GenEntity<EntityString>>() {

					@Override
					public void success(GenEntity<EntityString> t) {
						if (t.getRetsuces() == 1) {
							Intent intent = new Intent(
									OnlineQianyueOneActivity.this,
									OnlineQianyueTwoActivity.class);
							intent.putExtra(
									"qianyue_id",
									t.getReqdata().getQianyue_id());
							// Request code 401 is matched in onActivityResult to pass the second
							// step's outcome on.
							startActivityForResult(intent, 401);
							// Re-enabled so that, if the user comes back from step two without
							// finishing, they can submit again.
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

	private void getOnlineMoneyList(String yuyue_id, String date) {
		new OnlineQianyueService(this).getOnlineMoneyByDate(yuyue_id, liveDate,
				new HttpCallback<GenEntity<OnlineOneMoney>>() {

					@Override
					public void success(GenEntity<OnlineOneMoney> t) {
						if (t.getRetsuces() == 1) {
							// From now on the pay-type dialog shows this object.
							mMoney = t.getReqdata();
							fillMoneyData(mMoney);
						} else {
							nextBtn.setEnabled(false);
							showToast(t.getRetmsg());
						}
					}

					@Override
					public void error(String message) {
						nextBtn.setEnabled(false);
						showToast(message);
					}
				});
	}

	/**
	 * 转换数组形式到集合形式
	 */
	private static ArrayList<HashMap<String, String>> changeHashMap(
			String[] list) {
		// Wraps each string in its own map under "name", keeping array order; {"d1","d2"} gives
		// [{name=d1},{name=d2}], and an empty array gives an empty list.
		ArrayList<HashMap<String, String>> listData = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> hashItem = new HashMap<String, String>();
		for (int i = 0; i < list.length; i++) {
			hashItem = new HashMap<String, String>();
			hashItem.put("name", list[i]);
			listData.add(hashItem);
		}
		return listData;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 401:
			// Only an OK from step two closes this step too; a cancelled or other result leaves
			// this screen open for another try.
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
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
