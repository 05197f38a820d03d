/*
 * Registers a new account from a phone number, a verification code and a password typed twice.
 * Four text watchers keep the submit button enabled only while all four fields hold text. The code
 * button validates the phone, calls PassportService.getTestWord and, on success, runs a countdown
 * that locks the button. Submit runs doRegister, which checks the password format and
 * confirmation, calls userRegister, stores the credentials in AppConfig on success and signals
 * mHandler, which shows the outcome and closes the screen with a result.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.TestWord;
import cn.norranix.app.entity.UserInfo;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.AppConfig;
import cn.norranix.app.util.DelayAction;
import cn.norranix.app.util.RegexUtil;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	private EditText phoneEdit, surepassEdit, passEdit, testwordEdit;
	private Button submit;

	/**
	 * Trimmed copies of the field values, refreshed on each button press; the register callback
	 * later reads phone and pass from here when saving them.
	 */
	private String phone, surePass, pass, testWord;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_register);

		initView();
	}

	private void initView() {

		submit = (Button) findViewById(R.id.btn_submit);
		phoneEdit = (EditText) findViewById(R.id.edt_phone);
		testwordEdit = (EditText) findViewById(R.id.edt_testword);
		passEdit = (EditText) findViewById(R.id.edt_pass);
		surepassEdit = (EditText) findViewById(R.id.edt_sure_pass);
		findViewById(R.id.btn_gettestword).setOnClickListener(this);

		setEditListener();

		findViewById(R.id.btn_reback).setOnClickListener(this);
		submit.setOnClickListener(this);
	}

	/**
	 * Each watcher checks its own field's length plus the other three through isLastEditText, so
	 * the button state follows the most recent edit, and one empty field anywhere keeps it
	 * disabled.
	 */
	private void setEditListener() {
		phoneEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// onTextChanged runs after the change is applied, so getText already holds the new
				// value; for example, deleting the last phone digit gives length 0 and disables
				// submit.
				if (isLastEditText(testwordEdit, passEdit, surepassEdit)
						&& phoneEdit.getText().length() != 0) {
					submit.setEnabled(true);
				} else {
					submit.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		testwordEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				if (isLastEditText(phoneEdit, passEdit, surepassEdit)
						&& testwordEdit.getText().length() != 0) {
					submit.setEnabled(true);
				} else {
					submit.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		passEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				if (isLastEditText(testwordEdit, phoneEdit, surepassEdit)
						&& passEdit.getText().length() != 0) {
					submit.setEnabled(true);
				} else {
					submit.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		surepassEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				if (isLastEditText(testwordEdit, passEdit, phoneEdit)
						&& surepassEdit.getText().length() != 0) {
					submit.setEnabled(true);
				} else {
					submit.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * Returns true only if ZUtil.isNullOrEmpty reports all three texts as non-empty.
	 */
	private boolean isLastEditText(EditText e1, EditText e2, EditText e3) {
		if (!ZUtil.isNullOrEmpty(e1.getText().toString())
				&& !ZUtil.isNullOrEmpty(e2.getText().toString())
				&& !ZUtil.isNullOrEmpty(e3.getText().toString())) {
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			overridePendingTransition(R.anim.do_nothing,
					R.anim.dialog_center_exit);
			break;
		case R.id.btn_gettestword:

			// The phone is checked in two steps: a missing value and a badly formatted one get
			// different messages, and only a number accepted by RegexUtil.isMobileNumber triggers
			// a request.
			phone = phoneEdit.getText().toString().trim();
			if (StringHelper.isNullOrEmpty(phone)) {
				Toast.makeText(getApplicationContext(),
						R.string.formcheck_phone_need, Toast.LENGTH_SHORT)
						.show();
			} else {
				if (!RegexUtil.isMobileNumber(phone)) {
					Toast.makeText(getApplicationContext(),
							R.string.formcheck_phone_error, Toast.LENGTH_SHORT)
							.show();
				} else {
					// The progress dialog opens before the network check, so the offline branch
					// below must close it too.
					showProgressDialog(RegisterActivity.this, "正在获取验证码...");
					if (isNetworkConnected(RegisterActivity.this)) {
						PassportService passportService = new PassportService(
								this);
						passportService.getTestWord(phone,
								new HttpCallback<GenEntity<TestWord>>() {

									@Override
									public void success(
											GenEntity<TestWord> t) {
										closeProgressDialog();
										if (t.getRetsuces() == 1) {
											Toast.makeText(
													getApplicationContext(),
													"获取验证码成功 ^_^",
													Toast.LENGTH_SHORT).show();
											// The button stays disabled until the countdown stops.
											// onTime relabels it with 60 minus the elapsed second
											// count, so second 15 shows 45s, and onStop restores
											// the label and re-enables the button.
											final DelayAction delayAction = new DelayAction(
													RegisterActivity.this, 60);
											delayAction
													.setOnTimeListener(new DelayAction.OnTimeListener() {

														@Override
														public void onStart() {
															findViewById(
																	R.id.btn_gettestword)
																	.setEnabled(
																			false);
														}

														@Override
														public void onTime(
																int second) {
															ZUtil.setTextOfTextView(
																	findViewById(R.id.btn_gettestword),
																	(60 - second)
																			+ "s后重新发送");
														}

														@Override
														public void onStop() {
															findViewById(
																	R.id.btn_gettestword)
																	.setEnabled(
																			true);
															ZUtil.setTextOfTextView(
																	findViewById(R.id.btn_gettestword),
																	"获取验证码");
														}
													});
											delayAction.start();
										} else {
											Toast.makeText(
													getApplicationContext(),
													"获取验证码失败 T_T",
													Toast.LENGTH_SHORT).show();
										}
									}

									@Override
									public void error(String message) {
										closeProgressDialog();
										Toast.makeText(
												getApplicationContext(),
												message, Toast.LENGTH_SHORT)
												.show();
									}
								});
					} else {
						closeProgressDialog();
						Toast.makeText(getApplicationContext(),
								R.string.no_network, Toast.LENGTH_SHORT).show();
					}
				}
			}
			break;
		case R.id.btn_submit:
			doRegister();
			break;

		default:
			break;
		}
	}

	/**
	 * Only the password is format-checked here; the other fields reach the server as typed,
	 * trimmed of surrounding spaces.
	 */
	private void doRegister() {
		phone = phoneEdit.getText().toString().trim();
		pass = passEdit.getText().toString().trim();
		surePass = surepassEdit.getText().toString().trim();
		testWord = testwordEdit.getText().toString().trim();

		// pass must be 6 to 20 ASCII letters or digits: 'abc123' passes, while 'abc12' (too short)
		// or 'abc_123' (underscore) stop here with a message.
		if (!checkString(pass)) {
			Toast.makeText(this, "请输入正确格式(6-20位字母或数字)的密码！", Toast.LENGTH_LONG)
					.show();
			return;
		}

		if (!pass.equals(surePass)) {
			Toast.makeText(getApplicationContext(), "两次密码不相同，请重新输入",
					Toast.LENGTH_SHORT).show();
		} else {
			showProgressDialog(RegisterActivity.this, "正在注册...");

			if (isNetworkConnected(RegisterActivity.this)) {
				// The stored device token is sent with the registration; whatever AppConfig
				// returns for a missing key is passed on unchanged.
				String deviceToken = AppConfig.getInstance(this).getString(
						"device_token");
				PassportService p = new PassportService(this);
				p.userRegister(phone, pass, testWord, deviceToken,
						new HttpCallback<GenEntity<UserInfo>>() {

							@Override
							public void success(
									GenEntity<UserInfo> t) {
								closeProgressDialog();
								// On success, the phone and password are saved along with the
								// current time, auto_login is set to true, and the UI step is left
								// to mHandler through message 2; a server refusal sends -2.
								if (t.getRetsuces() == 1) {
									AppConfig.getInstance(
											getApplicationContext()).setString(
											"name", phone);
									AppConfig.getInstance(
											getApplicationContext()).setString(
											"pass", pass);
									AppConfig.getInstance(
											getApplicationContext()).setString(
											"login_time",
											Long.toString(System
													.currentTimeMillis()));
									AppConfig.getInstance(
											getApplicationContext()).setBoolean(
											"auto_login", true);
									mHandler.sendEmptyMessage(2);
								} else {
									mHandler.sendEmptyMessage(-2);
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
		}
	}

	/**
	 * The regex is anchored at both ends, so the whole trimmed string must match, not just part of
	 * it.
	 */
	private boolean checkString(String src) {
		String checkstr = "^[a-zA-Z0-9]{6,20}$";
		return src.matches(checkstr);
	}

	/**
	 * Created without a Looper, so it runs handleMessage on the thread that builds the activity.
	 * The register callback only posts codes 2 and -2, and any other code is ignored.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 2:
				Toast.makeText(getApplicationContext(), "注册成功 ^_^",
						Toast.LENGTH_SHORT).show();
				// -1 is Activity.RESULT_OK, so the caller sees the registration as successful.
				gobackWithResult(-1, fromIntent);
				break;
			case -2:
				Toast.makeText(getApplicationContext(), "注册失败 T_T",
						Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
