/*
 * Asks the user to confirm their account password before showing temporary lock passwords.
 * onCreate opens a non-cancelable CheckPWDialog; onOk stores the entry in password, and
 * checkPassword verifies it by calling userLogin with the current user's mobile. Only a successful
 * check runs initView, which wires the buttons. Each of the two password buttons calls getPassword
 * with a type code and fetches a lock password using the verified password. Choosing no in the
 * dialog finishes the activity.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.norranix.app.dialog.CheckPWDialog;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.LockPassword;
import cn.norranix.app.entity.UserInfo;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.AppConfig;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.ZUtil;

public class RoomPasswordActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Holds the password confirmed in the dialog and is sent again with every lock-password
	 * request; it is set before any button is wired, because initView runs only after a successful
	 * check.
	 */
	private String password = "";
	private TextView passTextView, wordTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_room_password);

		getPassword();
	}

	private void getPassword() {
		final CheckPWDialog dialog = new CheckPWDialog(this,
				R.style.dialog_center);
		// Back cannot dismiss the dialog, so the user either submits a password or chooses the no
		// button, which closes this screen.
		dialog.setCancelable(false);
		dialog.setOnOkListener(new CheckPWDialog.OnOkListener() {

			@Override
			public void onOk(String resultEdit) {
				password = resultEdit;
				checkPassword();
				dialog.dismiss();
			}

			@Override
			public void onNo() {
				dialog.dismiss();
				finish();
			}
		});
		dialog.show();
	}

	private void checkPassword() {
		// Verification reuses the login call with the mobile of the user held in Constant.userInfo
		// and the stored device token.
		String phone = Constant.userInfo.getMobile();
		String deviceToken = AppConfig.getInstance(this).getString(
				"device_token");
		showProgressDialog(RoomPasswordActivity.this, "正在验证密码...");
		if (isNetworkConnected(RoomPasswordActivity.this)) {
			PassportService passportService = new PassportService(this);
			passportService.userLogin(phone, password, deviceToken,
					new HttpCallback<GenEntity<UserInfo>>() {

						@Override
						public void success(
								GenEntity<UserInfo> t) {
							closeProgressDialog();
							// A refused password, a transport error and a missing network all
							// reopen the dialog, so the screen loops until the check passes or the
							// user cancels.
							if (t.getRetsuces() == 1) {
								initView();
								Toast.makeText(getApplicationContext(),
										"密码验证成功 ^_^", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(getApplicationContext(),
										"密码验证失败 T_T 请重新验证",
										Toast.LENGTH_SHORT).show();
								getPassword();
							}
						}

						@Override
						public void error(String message) {
							closeProgressDialog();
							Toast.makeText(getApplicationContext(),
									message + "，请重新验证", Toast.LENGTH_SHORT)
									.show();
							getPassword();
						}
					});
		} else {
			closeProgressDialog();
			Toast.makeText(getApplicationContext(), R.string.no_network,
					Toast.LENGTH_SHORT).show();
			getPassword();
		}
	}

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.btn_apmt_pw).setOnClickListener(this);
		findViewById(R.id.btn_room_pw).setOnClickListener(this);
		findViewById(R.id.txt_rule).setOnClickListener(this);
		wordTextView = (TextView) findViewById(R.id.txt_word);
		passTextView = (TextView) findViewById(R.id.txt_password);
		// Hidden until a lock-password request succeeds, so no empty password line is displayed.
		passTextView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.btn_apmt_pw:
			getPassword("2");
			break;
		case R.id.btn_room_pw:
			getPassword("1");
			break;
		case R.id.txt_rule:
			Intent showContent = new Intent(this, WapActivity.class);
			showContent.putExtra("title", "门锁使用方法");
			showContent.putExtra("isShare", false);
			showContent.putExtra("url", "http://m.lockhome.example/mimasuo.html");
			startActivity(showContent);
			break;
		default:
			break;
		}
	}

	/**
	 * btn_room_pw sends '1' and btn_apmt_pw sends '2'. The success handler prefixes type '1' with
	 * the room label and gives any other value the other label.
	 */
	private void getPassword(final String pwtype) {
		if (isNetworkConnected(RoomPasswordActivity.this)) {
			PassportService passportService = new PassportService(this);
			passportService.getLockPassword(Constant.userInfo.getUid() + "", password,
					pwtype, new HttpCallback<GenEntity<LockPassword>>() {

						@Override
						public void success(GenEntity<LockPassword> t) {
							if (t.getRetsuces() == 1) {
								// substring(11) drops the first 11 characters of invalid_time, so
								// a value shorter than 11 characters throws
								// StringIndexOutOfBoundsException.
								ZUtil.setTextOfTextView(wordTextView, "临时密码将在"
										+ t.getReqdata().getInvalid_time().substring(11)
										+ "后失效");
								String pass = t.getReqdata().getPassword();
								if (pwtype.equals("1")) {
									pass = "房间临时密码：" + pass;
								} else {
									pass = "公寓临时密码：" + pass;
								}
								ZUtil.setTextOfTextView(passTextView, pass);
								passTextView.setVisibility(View.VISIBLE);
							} else {
								Toast.makeText(getApplicationContext(),
										"获取密码失败 T_T", Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void error(String message) {
							Toast.makeText(getApplicationContext(), message,
									Toast.LENGTH_SHORT).show();
						}
					});
		} else {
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
}
