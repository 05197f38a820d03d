/*
 * Lets the user pick a bank from a list loaded from the server and submit a new card, then returns
 * RESULT_OK to the caller when the server accepts it. onCreate builds the TiXianService, and
 * initView wires the views and fetches the bank list. list2Strings turns that list into the name
 * array that the wheel dialog shows. The wheel choice sets kaihuhang, which addCard sends together
 * with the trimmed text of the three input fields.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.TiXianBankItem;
import cn.norranix.app.entity.TiXianNewBank;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.TiXianService;
import cn.norranix.app.util.WheelHelper;

import java.util.ArrayList;

/**
 * 提现添加银行卡
 */
public class TixianAddCardActivity extends BaseActivity implements
		OnClickListener {
	private TextView txt_kaihuhang;
	private EditText edt_card_num, edt_zhanghu, edt_zhihang;
	/**
	 * Request fields sent by addCard; kaihuhang starts empty and is set only when a bank is picked
	 * in the wheel dialog, so a submit without a pick sends an empty string.
	 */
	private String kaihuhang = "", zhihang = "", zhanghu = "", id_num = "";
	private TiXianService mService;
	private ArrayList<TiXianBankItem> mBankList;
	/**
	 * Holds the names of mBankList in the same order, so a wheel index maps back to a list
	 * position; it stays null until getBankList succeeds.
	 */
	private String[] mBankStrings;
	private int mBankindex=0;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_tixian_add_card);
		mService = new TiXianService(this);
		initView();

	}

	private void initView() {
		txt_kaihuhang = (TextView) findViewById(R.id.txt_kaihuhang);
		edt_card_num = (EditText) findViewById(R.id.edt_card_num);
		edt_zhanghu = (EditText) findViewById(R.id.edt_name_zhanghu);
		edt_zhihang = (EditText) findViewById(R.id.edt_name_zhihang);
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.btn_next).setOnClickListener(this);
		findViewById(R.id.layout_bank).setOnClickListener(this);

		getData();

	}

	private void getData() {
		mService.getBankList(new HttpCallback<GenEntity<ArrayList<TiXianBankItem>>>() {

			@Override
			public void success(GenEntity<ArrayList<TiXianBankItem>> t) {
				// Only a retsuces of 1 counts as success; any other value shows the server's
				// retmsg and leaves mBankList and mBankStrings unchanged.
				if (t.getRetsuces() == 1) {
					mBankList = t.getReqdata();
					list2Strings();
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

	private void list2Strings() {
		int cout = mBankList.size();
		mBankStrings = new String[cout];
		for (int i = 0; i < cout; i++) {
			mBankStrings[i] = mBankList.get(i).getName();
		}

	}

	private void addCard() {
		zhihang = edt_zhihang.getText().toString().trim();
		zhanghu = edt_zhanghu.getText().toString().trim();
		id_num = edt_card_num.getText().toString().trim();
		mService.addBankCard(kaihuhang, zhihang, zhanghu, id_num,
				new HttpCallback<GenEntity<TiXianNewBank>>() {

					@Override
					public void success(GenEntity<TiXianNewBank> t) {
						if (t.getRetsuces() == 1) {
							// A RESULT_OK here makes TixianShenQingActivity reload its bank data,
							// through request code 601.
							gobackWithResult(RESULT_OK, fromIntent);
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.btn_next:
			addCard();
			break;
		case R.id.layout_bank:
			WheelHelper.showWheelDialog(this, mBankStrings, null, null, null,
					null, "选择开户行",new WheelHelper.onWheelIndexListener() {
						
						@Override
						public void onOK(String value, int index1, int index2, int index3,
								int index4, int index5) {
							txt_kaihuhang.setText(value);
							// the bank id sent to the server is the 1-based position in the list
							mBankindex=index1+1;
							kaihuhang=mBankindex+"";
							
						}
					});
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
