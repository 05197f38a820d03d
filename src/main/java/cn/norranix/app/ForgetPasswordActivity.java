/*
 * Builds a vertical form in code: phone field, code button, code field, new-password field and
 * submit button. The code button checks the phone with RegexUtil and asks PassportService to send
 * a code. Submit checks all three fields, asks PassportService to reset the password and goes back
 * on success. Each server error is shown as a toast.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.norranix.app.entity.EntityString;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.TestWord;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.RegexUtil;

/**
 * Sets a new password after a code sent to the phone.
 */
public class ForgetPasswordActivity extends BaseActivity {
	private EditText phoneEdit, codeEdit, passEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		phoneEdit = field(root, "手机号码", InputType.TYPE_CLASS_PHONE);
		Button getCode = new Button(this);
		getCode.setText("获取验证码");
		root.addView(getCode);
		codeEdit = field(root, "验证码", InputType.TYPE_CLASS_NUMBER);
		passEdit = field(root, "新密码", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		Button submit = new Button(this);
		submit.setText("确定");
		root.addView(submit);
		setContentView(root);
		getCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String phone = phoneEdit.getText().toString().trim();
				// The phone is checked before any request, so a malformed number never reaches
				// getTestWord.
				if (!RegexUtil.isMobileNumber(phone)) {
					showToast(getString(R.string.formcheck_phone_error));
					return;
				}
				new PassportService(ForgetPasswordActivity.this).getTestWord(phone, new HttpCallback<GenEntity<TestWord>>() {
					@Override
					public void success(GenEntity<TestWord> t) {
						showToast("获取验证码成功 ^_^");
					}

					@Override
					public void error(String msg) {
						showToast(msg);
					}
				});
			}
		});
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The phone is read again here because it may have been edited after the code was
				// sent.
				String phone = phoneEdit.getText().toString().trim();
				String code = codeEdit.getText().toString().trim();
				String pass = passEdit.getText().toString().trim();
				// Every failing check gives the same toast. Code and password only need to be
				// non-empty after trimming, so a password made only of spaces counts as empty.
				if (!RegexUtil.isMobileNumber(phone) || code.length() == 0 || pass.length() == 0) {
					showToast("请填写完整");
					return;
				}
				new PassportService(ForgetPasswordActivity.this).resetPassword(phone, code, pass, new HttpCallback<GenEntity<EntityString>>() {
					@Override
					public void success(GenEntity<EntityString> t) {
						showToast("密码已重置");
						// goback runs only after the server confirms, so a failed reset keeps the
						// form filled for another try.
						goback();
					}

					@Override
					public void error(String msg) {
						showToast(msg);
					}
				});
			}
		});
	}

	/**
	 * Adds an EditText with the given hint and input type to root, in call order; onCreate
	 * therefore creates the fields and buttons in the order they appear on screen.
	 */
	private EditText field(LinearLayout root, String hint, int inputType) {
		EditText edit = new EditText(this);
		edit.setHint(hint);
		edit.setInputType(inputType);
		root.addView(edit);
		return edit;
	}
}
