/*
 * Builds a centred vertical layout in code with a text line showing the hotline and a button that
 * passes the same number to CallUtil.callWithEdit.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norranix.app.util.CallUtil;

/**
 * Customer service: the hotline, and a button that dials it.
 */
public class KefuCallActivity extends BaseActivity {
	/**
	 * The shown text and the dialled number both come from this one constant, and its
	 * package-private access lets other classes in the package read it.
	 */
	static final String KEFU_PHONE = "400-555-0100";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);
		TextView phone = new TextView(this);
		phone.setText("客服热线 " + KEFU_PHONE);
		Button call = new Button(this);
		call.setText("拨打");
		call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CallUtil.callWithEdit(KefuCallActivity.this, KEFU_PHONE);
			}
		});
		root.addView(phone);
		root.addView(call);
		setContentView(root);
	}
}
