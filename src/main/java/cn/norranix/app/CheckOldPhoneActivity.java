/*
 * Verifies the account's current phone number before a change: the field is prefilled with the
 * stored number, the get-code button requests a code only for that number and keeps the code
 * returned in the response, and submit compares the typed code with it before opening the
 * new-phone screen. That screen is started with request code 40, and when it returns RESULT_OK
 * this activity also finishes with RESULT_OK, so the whole change flow closes back to whoever
 * opened it. Submitting only succeeds after a code was fetched during this activity's lifetime,
 * since the stored code starts as null.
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
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.DelayAction;
import cn.norranix.app.util.RegexUtil;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;

public class CheckOldPhoneActivity extends BaseActivity implements OnClickListener {

	private Button gettestword;
	private EditText phoneEdit;
	private EditText testwordEdit;

	private String phone = "";
	private String testword = "";
	/**
	 * Holds the code from the last successful request; stays null until then, and a later failed
	 * request leaves the earlier code in place.
	 */
	private String currentTestWordString = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_changephone);
		initView();
		((TextView) findViewById(R.id.txt_tittle)).setText("验证旧手机");
	}

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.edt_phone);
		testwordEdit = (EditText) findViewById(R.id.edt_testword);
		gettestword = (Button) findViewById(R.id.btn_gettestword);
		gettestword.setOnClickListener(this);

		// Prefills the stored account number so the user normally only has to request and enter
		// the code.
		phoneEdit.setText(Constant.userInfo.getMobile());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.btn_gettestword: {
			// Checks run in order: empty, mobile-number pattern, then equality with the account's
			// own number; each stops with its own toast before any request.
			phone = phoneEdit.getText().toString().trim();

			if (StringHelper.isNullOrEmpty(phone)) {
				Toast.makeText(getApplicationContext(), R.string.formcheck_phone_need, Toast.LENGTH_SHORT).show();
				return;
			}
			if (!RegexUtil.isMobileNumber(phone)) {
				Toast.makeText(getApplicationContext(), R.string.formcheck_phone_error, Toast.LENGTH_SHORT).show();
				return;
			}
			// The code proves the old phone only when it goes to the account's own number.
			if (!phone.equals(Constant.userInfo.getMobile())) {
				Toast.makeText(getApplicationContext(), "请填写当前绑定的手机号", Toast.LENGTH_SHORT).show();
				return;
			}

			// Shown before the network check, so the success callback, the error callback and the
			// offline branch each close it; offline also produces the toast from
			// isNetworkConnected ahead of the no_network one.
			showProgressDialog(this, "正在获取验证码...");
			if (isNetworkConnected(this)) {
				new PassportService(this).getTestWord(phone, new HttpCallback<GenEntity<TestWord>>() {

					@Override
					public void success(GenEntity<TestWord> t) {
						closeProgressDialog();
						if (t.getRetsuces() == 1) {
							Toast.makeText(getApplicationContext(), "获取验证码成功 ^_^", Toast.LENGTH_SHORT).show();
							// Keeping the returned code is what the submit branch compares
							// against; it is only replaced on a retsuces of 1.
							currentTestWordString = t.getReqdata().getYzm();

							// 60秒倒计时后才能重新获取验证码
							DelayAction delayAction = new DelayAction(CheckOldPhoneActivity.this, 60);
							delayAction.setOnTimeListener(new DelayAction.OnTimeListener() {
								public void onStart() {
									gettestword.setEnabled(false);
								}

								public void onTime(int second) {
									// Shows the seconds left: if DelayAction reports second 20,
									// the label reads 40s before resend.
									ZUtil.setTextOfTextView(gettestword, 60 - second + "s后重新发送");
								}

								public void onStop() {
									// Re-enabling the button after the 60-second wait is what
									// allows a new code request.
									gettestword.setEnabled(true);
									ZUtil.setTextOfTextView(gettestword, "获取验证码");
								}
							});
							delayAction.start();
						} else {
							Toast.makeText(getApplicationContext(), "获取验证码失败 T_T", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void error(String message) {
						closeProgressDialog();
						Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				closeProgressDialog();
				Toast.makeText(getApplicationContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
			}
			break;
		}
		case R.id.btn_submit: // 确定切换
			phone = phoneEdit.getText().toString().trim();
			testword = testwordEdit.getText().toString().trim();

			// The number must still pass the empty and pattern checks, but it is not compared with
			// the account's number again here; the code comparison below decides.
			if (StringHelper.isNullOrEmpty(phone) || StringHelper.isNullOrEmpty(testword)) {
				Toast.makeText(getApplicationContext(), "先看看是不是漏填什么了在提交亲~", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!RegexUtil.isMobileNumber(phone)) {
				Toast.makeText(getApplicationContext(), R.string.formcheck_phone_error, Toast.LENGTH_SHORT).show();
				return;
			}
			// testword is non-empty at this point, so a null currentTestWordString always takes
			// the error branch; on a match the new-phone screen starts with request code 40, which
			// onActivityResult watches for.
			if (!testword.equals(currentTestWordString)) {
				Toast.makeText(getApplicationContext(), "验证码输入错误", Toast.LENGTH_SHORT).show();
				return;
			} else {
				// 验证成功，切换到新手机界面
				startActivityForResult(new Intent(this, ChangeNewPhoneActivity.class), 40);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only request code 40 is handled: RESULT_OK from the new-phone screen finishes this
		// screen with RESULT_OK and fromIntent, while a cancel or back press leaves the user here
		// to retry.
		switch (requestCode) {
		case 40: // 从新手机界面返回
			if (resultCode == RESULT_OK) {
				gobackWithResult(RESULT_OK, fromIntent);
			}
			break;
		default:
			break;
		}

		// The superclass call runs after the switch, so it still happens when this activity has
		// just called finish.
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
