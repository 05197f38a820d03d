/*
 * Confirms a withdrawal with an SMS code before submitting it. onCreate reads the amount and bank
 * id passed in as extras, and initView shows the masked mobile number of the logged-in user. The
 * code button asks PassportService for a code and starts a 60-step countdown that disables the
 * button. The next button checks the typed code against the one kept from that reply. doSubmit
 * then files the request, updates the cached balance fields and posts a wallet refresh event
 * before it opens the success screen. When that screen returns RESULT_OK, this activity passes
 * RESULT_OK back to its own caller.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.TestWord;
import cn.norranix.app.entity.TiXianSuccess;
import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.service.TiXianService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.DelayAction;
import cn.norranix.app.util.RegexUtil;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;

import de.greenrobot.event.EventBus;

/**
 * 提现验证手机
 */
public class TixianChexkPhoneActivity extends BaseActivity implements
		OnClickListener {
	private TextView phoneTxt;
	private String phone = "";
	private EditText testwordEdit;
	private String testword = "";
	private Button gettestword;
	/**
	 * Holds the code returned by the last successful getTestWord call; it stays null until then,
	 * so the equality check in the next-button branch fails for any input before a code is
	 * fetched.
	 */
	private String currentTestWordString = null;
	private String money = "", bank_id = "";

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_tixian_checkphone);
		// Both extras must be non-empty, because doSubmit sends them unchanged to
		// addTiXianShenQing; if either is missing, goback is called.
		if (!ZUtil.isNullOrEmpty(getIntent().getStringExtra("money"))
				&& !ZUtil.isNullOrEmpty(getIntent().getStringExtra("bank_id"))) {
			money = getIntent().getStringExtra("money");
			bank_id = getIntent().getStringExtra("bank_id");
		} else {
			goback();
		}
		initView();

	}

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.btn_next).setOnClickListener(this);
		phoneTxt = (TextView) findViewById(R.id.txt_phone);
		testwordEdit = (EditText) findViewById(R.id.edt_yzm);
		gettestword = (Button) findViewById(R.id.btn_gettestword);
		gettestword.setOnClickListener(this);
		phone = Constant.userInfo.getMobile();
		phoneTxt.setText(ZUtil.getSecretPhone(phone));
	}

	private void doSubmit() {
		TiXianService service = new TiXianService(this);
		service.addTiXianShenQing(money, bank_id,
				new HttpCallback<GenEntity<TiXianSuccess>>() {

					@Override
					public void success(GenEntity<TiXianSuccess> t) {
						if (t.getRetsuces() == 1) {
							// Copies the new balance and withdrawable amount from the reply into
							// the shared Constant.userInfo, so other screens read the updated
							// values.
							Constant.userInfo.setYue(t.getReqdata().getYue());
							Constant.userInfo.setTixian_jine(t.getReqdata()
									.getTixian_money());
							BaseEvent refreshEvent = new BaseEvent();
							refreshEvent.what = EventType.EVENTBUS_REFRESHWALLET;
							// Posted on the default EventBus, so any subscriber handling
							// EVENTBUS_REFRESHWALLET can reload wallet figures; this happens
							// before the success screen opens.
							EventBus.getDefault().post(refreshEvent);
							Intent intent = new Intent(
									TixianChexkPhoneActivity.this,
									TixianSuccessActivity.class);
							intent.putExtra("name", t.getReqdata()
									.getBankName());
							intent.putExtra("money", t.getReqdata().getMoney());
							// Request code 600 is handled in onActivityResult, which passes
							// RESULT_OK up the chain once the success screen finishes.
							startActivityForResult(intent, 600);
						} else {
							showToast(t.getRetmsg());
						}
					}

					@Override
					public void error(String message) {
						// A network error is shown through showMessageGobackDailog rather than as
						// a toast.
						showMessageGobackDailog("温馨提示", message);
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.btn_gettestword:
			// The phone comes from the user profile, not from input, so these checks only catch a
			// missing or malformed stored number.
			if (StringHelper.isNullOrEmpty(phone)) {
				Toast.makeText(getApplicationContext(),
						R.string.formcheck_phone_need, Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (!RegexUtil.isMobileNumber(phone)) {
				Toast.makeText(getApplicationContext(),
						R.string.formcheck_phone_error, Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// The progress dialog opens before the network check, so every branch below has to
			// close it.
			showProgressDialog(TixianChexkPhoneActivity.this, "正在获取验证码...");

			if (isNetworkConnected(this)) {
				PassportService service = new PassportService(
						TixianChexkPhoneActivity.this);
				service.getTestWord(phone,
						new HttpCallback<GenEntity<TestWord>>() {

							@Override
							public void success(GenEntity<TestWord> t) {
								closeProgressDialog();
								if (t.getRetsuces() == 1) {
									Toast.makeText(getApplicationContext(),
											"获取验证码成功 ^_^", Toast.LENGTH_SHORT)
											.show();
									currentTestWordString = t.getReqdata()
											.getYzm();
									// 60 second countdown before another code can be requested
									DelayAction delayAction = new DelayAction(
											TixianChexkPhoneActivity.this, 60);
									delayAction
											.setOnTimeListener(new DelayAction.OnTimeListener() {

												@Override
												public void onStop() {
													gettestword.setEnabled(true);
													ZUtil.setTextOfTextView(
															gettestword,
															"获取验证码");
												}

												@Override
												public void onStart() {
													gettestword
															.setEnabled(false);
												}

												@Override
												public void onTime(int second) {
													// onTime receives the elapsed second count, so the
													// label shows the time left: at second 15 of 60 it
													// reads 45s followed by the resend text.
													ZUtil.setTextOfTextView(
															gettestword,
															60 - second + "s后重新发送");
												}
											});
									delayAction.start();

								} else {
									Toast.makeText(getApplicationContext(),
											"获取验证码失败 T_T", Toast.LENGTH_SHORT)
											.show();
								}
							}

							@Override
							public void error(String message) {
								closeProgressDialog();
								Toast.makeText(getApplicationContext(),
										message, Toast.LENGTH_SHORT).show();
							}
						});
			} else {
				closeProgressDialog();
				Toast.makeText(getApplicationContext(), R.string.no_network,
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_next:
			testword = testwordEdit.getText().toString().trim();
			if (StringHelper.isNullOrEmpty(phone)
					|| StringHelper.isNullOrEmpty(testword)) {
				Toast.makeText(getApplicationContext(), "先看看是不是漏填什么了~",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (!RegexUtil.isMobileNumber(phone)) {
				Toast.makeText(getApplicationContext(),
						R.string.formcheck_phone_error, Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// The typed code is compared here with the stored one; the request that doSubmit sends
			// carries only money and bank_id.
			if (!testword.equals(currentTestWordString)) {
				Toast.makeText(getApplicationContext(), "验证码输入错误",
						Toast.LENGTH_SHORT).show();
				return;
			}

			doSubmit();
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
			// Only RESULT_OK is forwarded; any other result leaves this screen open.
			if (resultCode == RESULT_OK)
				gobackWithResult(RESULT_OK, fromIntent);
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
