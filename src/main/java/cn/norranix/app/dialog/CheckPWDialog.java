/*
 * Builds its layout in code: a masked text field above a row of two equal-width buttons. Taps go
 * to the single OnOkListener given by setOnOkListener. Neither button closes the dialog, so the
 * listener has to dismiss it.
 */
package cn.norranix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks for the login password before the door password is shown.
 */
public class CheckPWDialog extends Dialog {

	public interface OnOkListener {
		void onOk(String resultEdit);

		void onNo();
	}

	private OnOkListener listener;

	/**
	 * theme goes to Dialog as the style resource for the window.
	 */
	public CheckPWDialog(Context context, int theme) {
		super(context, theme);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		final EditText edit = new EditText(context);
		edit.setHint("请输入登录密码");
		// The TEXT class with the password variation masks the typed characters.
		edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		root.addView(edit);
		LinearLayout buttons = new LinearLayout(context);
		Button no = new Button(context);
		no.setText("取消");
		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) listener.onNo();
			}
		});
		Button ok = new Button(context);
		ok.setText("确定");
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the trimmed text, so spaces at either end of the entry never reach onOk;
				// with no listener set, the tap does nothing.
				if (listener != null) listener.onOk(edit.getText().toString().trim());
			}
		});
		// Width 0 with weight 1 on both buttons splits the row in half.
		buttons.addView(no, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		root.addView(buttons);
		setContentView(root);
	}

	public void setOnOkListener(OnOkListener listener) {
		this.listener = listener;
	}
}
