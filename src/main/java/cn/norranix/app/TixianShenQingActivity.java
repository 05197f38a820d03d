/*
 * Collects a withdrawal amount and a bank, then hands both to TixianChexkPhoneActivity for SMS
 * confirmation. getData loads a TiXianData whose default bank fills the bank label and id. The
 * bank row opens BankDialog over the bound cards, or, when there are none, starts
 * TixianAddCardActivity and reloads the data on return. A RESULT_OK from the confirmation step is
 * passed back to this screen's caller.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import cn.norranix.app.dialog.BankDialog;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.TiXianData;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.TiXianService;
import cn.norranix.app.util.ZUtil;

/**
 * 提现申请
 */
public class TixianShenQingActivity extends BaseActivity implements
		OnClickListener {
	private EditText moneyEdit;
	private TextView yinhangTxt, tixianTipTxt;
	/**
	 * id is the bank id sent as bank_id; it comes from the default bank, from a dialog pick, or is
	 * "0" when the default bank has no name.
	 */
	private String money = "", id = "";
	private TiXianService mService;
	private TiXianData data;
	/**
	 * Index last chosen in BankDialog, passed back to the dialog so it opens on the current
	 * choice; getData does not reset it when it reloads.
	 */
	private int dialog_index = 0;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_tixian_shenqing);
		mService = new TiXianService(this);
		initView();
	}

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.btn_next).setOnClickListener(this);
		findViewById(R.id.layout_bank).setOnClickListener(this);
		moneyEdit = (EditText) findViewById(R.id.edt_money);
		yinhangTxt = (TextView) findViewById(R.id.txt_kaihuhang);
		tixianTipTxt = (TextView) findViewById(R.id.txt_tixian_tip);
		getData();
	}

	private void getData() {
		mService.getTiXianData(new HttpCallback<GenEntity<TiXianData>>() {

			@Override
			public void success(GenEntity<TiXianData> t) {
				if (t.getRetsuces() == 1) {
					data = t.getReqdata();
					fillData(data);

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

	private void fillData(TiXianData data) {
		tixianTipTxt.setText("可提现金额：\u00a5" + data.getTixianJine());

		yinhangTxt.setText(ZUtil.isNullOrEmpty(data.getBankDefault().getName()) ? "请选择开户行"
				: data.getBankDefault().getName());
		// The default bank counts as absent when its name is null or empty, and in that case id
		// becomes "0".
		id = ZUtil.isNullOrEmpty(data.getBankDefault().getName()) ? "0" : data
				.getBankDefault().getId();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.btn_next:
			// The amount is forwarded trimmed but otherwise as typed, with no check here;
			// TixianChexkPhoneActivity calls goback if the amount or the bank id is empty.
			money = moneyEdit.getText().toString().trim();

			Intent intent = new Intent(TixianShenQingActivity.this,
					TixianChexkPhoneActivity.class);
			intent.putExtra("money", money);
			intent.putExtra("bank_id", id);
			startActivityForResult(intent, 600);
			break;
		case R.id.layout_bank:
			// data stays null until getTiXianData succeeds, so taps on the bank row before then do
			// nothing.
			if (data == null) {
				break;
			}
			// no card bound yet: go add one first
			if(data.getBankDialog().size()==0){
				startActivityForResult(new Intent(this, TixianAddCardActivity.class),601);
			}else{
			BankDialog dialog = new BankDialog(TixianShenQingActivity.this,
					R.style.dialog_center);
			dialog.setData(data.getBankDialog(), dialog_index);
			dialog.setOnOkListener(new BankDialog.OnOkListener() {

				@Override
				public void onOk(int index) {
					dialog_index = index;
					yinhangTxt.setText(data.getBankDialog().get(index)
							.getName());
					id = data.getBankDialog().get(index).getId();
				}
			});
			dialog.show();
			}
			break;

		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (requestCode) {
		case 600:
			if (resultCode == RESULT_OK)
				gobackWithResult(RESULT_OK, fromIntent);
			break;
		case 601:
			if (resultCode == RESULT_OK)
				getData();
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
