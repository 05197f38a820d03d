/*
 * Shows four equal-width buttons in one horizontal row built in code and reports the tapped
 * button's code to the OnOkListener. The dialog does not dismiss itself.
 */
package cn.norranix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Asks where to share: 1 QQ, 2 Sina Weibo, 3 WeChat chat, 4 WeChat Moments.
 */
public class ShareDialog extends Dialog {

	public interface OnOkListener {
		void onOk(int shareType);
	}

	private OnOkListener listener;

	public ShareDialog(Context context, int theme) {
		super(context, theme);
		LinearLayout root = new LinearLayout(context);
		String[] names = {"QQ", "新浪微博", "微信好友", "微信朋友圈"};
		for (int i = 0; i < names.length; i++) {
			// The code comes from the position, so names[2] gives 3 and the array order has to
			// match the codes in the class comment; the final copy gives each click handler its
			// own value.
			final int type = i + 1;
			Button button = new Button(context);
			button.setText(names[i]);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) listener.onOk(type);
				}
			});
			root.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		setContentView(root);
	}

	public void setOnOkListener(OnOkListener listener) {
		this.listener = listener;
	}
}
