/*
 * Logs the user in with a phone number and password through PassportService. Two text watchers
 * keep the submit button enabled only while both fields hold text. On success the activity either
 * opens PayActivity for a result (when the intent's type is "1") or returns to the caller with
 * Activity.RESULT_OK. It also stores the login in AppConfig and sets Constant's login flag and
 * user info. A RESULT_OK from PayActivity then closes this screen the same way.
 */
package cn.norranix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.UserInfo;
import cn.norranix.app.event.EventType;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.AppConfig;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.ZUtil;

/**
 * 登录
 * 
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private Button submit;

	private EditText passEdit, phoneEdit;

	private String phone, pass;

	/**
	 * Only the value "1" changes behaviour: it sends a successful login on to PayActivity.
	 */
	private String type = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		if (getIntent().getStringExtra("type") != null)
			type = getIntent().getStringExtra("type");
		else
			type = "";

		initView();
	}

	private void initView() {
		submit = (Button) findViewById(R.id.btn_submit);
		passEdit = (EditText) findViewById(R.id.edt_pass);
		phoneEdit = (EditText) findViewById(R.id.edt_phone);
		findViewById(R.id.txt_forgetpass).setOnClickListener(this);
		setEditListener();
		submit.setOnClickListener(this);
		findViewById(R.id.btn_reback).setOnClickListener(this);
	}

	private void setEditListener() {
		phoneEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Each watcher checks the other field through isNullOrEmpty and its own by length,
				// so the button is enabled only when both fields are non-empty; for example a
				// phone of "138" and an empty password leaves it disabled.
				if (ZUtil.isNullOrEmpty(passEdit.getText().toString())
						|| phoneEdit.getText().length() == 0) {
					submit.setEnabled(false);
				} else {
					submit.setEnabled(true);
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
				if (ZUtil.isNullOrEmpty(phoneEdit.getText().toString())
						|| passEdit.getText().length() == 0) {
					submit.setEnabled(false);
				} else {
					submit.setEnabled(true);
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			// Uses the same RESULT_OK return as a successful login.
			gobackWithResult(Activity.RESULT_OK, fromIntent);
			overridePendingTransition(R.anim.do_nothing, R.anim.dialog_center_exit);
			break;

		case R.id.btn_submit:
			doLogin();
			break;

		case R.id.txt_forgetpass:
			startActivity(new Intent(this, ForgetPasswordActivity.class));
			overridePendingTransition(R.anim.dialog_center_enter, R.anim.do_nothing);
			break;

		default:
			break;
		}
	}

	private void doLogin() {
		// Both values are trimmed here, while the watchers count whitespace as text, so a field of
		// spaces still enables the button.
		phone = phoneEdit.getText().toString().trim();
		pass = passEdit.getText().toString().trim();

		// The stored device token is sent with the login request and later passed to
		// Constant.setConfigData.
		final String token = AppConfig.getInstance(this).getString(
				"device_token");

		// The progress dialog opens before the network check, so each path below closes it:
		// success, error and no network.
		showProgressDialog(this, "正在登录...");

		if (isNetworkConnected(this)) {
			PassportService service = new PassportService(this);
			service.userLogin(phone, pass, token,
					new HttpCallback<GenEntity<UserInfo>>() {

						@Override
						public void success(GenEntity<UserInfo> t) {
							closeProgressDialog();
							if (t.getRetsuces() == 1) {
								// Request code 300 comes back to onActivityResult, which finishes
								// this screen only if PayActivity returns RESULT_OK.
								if ("1".equals(type)) {
									startActivityForResult(new Intent(
											LoginActivity.this,
											PayActivity.class), 300);
								} else {
									gobackWithResult(Activity.RESULT_OK,
											fromIntent);
								}
								overridePendingTransition(R.anim.do_nothing, R.anim.dialog_center_exit);
								// Stores the trimmed phone and password, the login time as epoch
								// milliseconds in a string, and auto_login set to true.
								AppConfig.getInstance(getApplicationContext())
										.setString("name", phone);
								AppConfig.getInstance(getApplicationContext())
										.setString("pass", pass);
								AppConfig.getInstance(getApplicationContext())
								.setString("login_time", Long.toString(System.currentTimeMillis()));
								AppConfig.getInstance(getApplicationContext())
										.setBoolean("auto_login", true);
								// Constant's login flag and user info are set before setConfigData
								// is called with the login event type.
								Constant.isLogin = true;
								Constant.userInfo = t.getReqdata();
								Constant.setConfigData(LoginActivity.this,
										token, EventType.EVENTBUS_LOGIN);

							} else {
								Toast.makeText(getApplicationContext(),
										"登录失败 T_T", Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void error(String message) {
							closeProgressDialog();
							Toast.makeText(getApplicationContext(), message,
									Toast.LENGTH_SHORT).show();
						}
					});
		} else {
			closeProgressDialog();
			Toast.makeText(getApplicationContext(), R.string.no_network,
					Toast.LENGTH_SHORT).show();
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 300:
			if (resultCode == Activity.RESULT_OK)
				gobackWithResult(Activity.RESULT_OK, fromIntent);
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
