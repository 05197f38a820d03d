/*
 * Wraps a plain Dialog whose layout is built in code: a title, a message, a row for custom views
 * and a row of buttons. builder must run before any setter, because each setter writes to views
 * that builder creates. show runs builder only when the dialog does not exist yet. That covers a
 * bare show() but not setters called earlier. Setters return this for chaining.
 */
package cn.norranix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog with a title, a message or a view, and up to two buttons. A button closes the
 * dialog and then runs its listener.
 */
public class MyAlertDialog {
	private final Context context;
	private Dialog dialog;
	private TextView txtTitle;
	private TextView txtMsg;
	private LinearLayout content;
	private LinearLayout buttons;
	/**
	 * Set by setPositiveButton; show reads it together with the button count to decide on a
	 * default button.
	 */
	private boolean hasPositive;

	public MyAlertDialog(Context context) {
		this.context = context;
	}

	/**
	 * Calling it again replaces the dialog and every view, which drops everything earlier setters
	 * added.
	 */
	public MyAlertDialog builder() {
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(32, 32, 32, 16);
		txtTitle = new TextView(context);
		txtTitle.setGravity(Gravity.CENTER);
		txtTitle.setVisibility(View.GONE);
		txtMsg = new TextView(context);
		txtMsg.setGravity(Gravity.CENTER);
		txtMsg.setVisibility(View.GONE);
		// A LinearLayout is horizontal by default, so several setView calls place their views side
		// by side; the button row works the same way.
		content = new LinearLayout(context);
		buttons = new LinearLayout(context);
		root.addView(txtTitle);
		root.addView(txtMsg);
		root.addView(content);
		root.addView(buttons);
		dialog = new Dialog(context);
		dialog.setContentView(root);
		return this;
	}

	public MyAlertDialog setTitle(String title) {
		txtTitle.setText(title);
		txtTitle.setVisibility(View.VISIBLE);
		return this;
	}

	public MyAlertDialog setMsg(String msg) {
		txtMsg.setText(msg);
		txtMsg.setVisibility(View.VISIBLE);
		return this;
	}

	public MyAlertDialog setView(View view) {
		content.addView(view);
		return this;
	}

	public MyAlertDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	/**
	 * Buttons appear in call order, not by kind, so calling setNegativeButton first puts that
	 * button first in the row.
	 */
	public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
		hasPositive = true;
		addButton(text, listener);
		return this;
	}

	public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
		addButton(text, listener);
		return this;
	}

	private void addButton(String text, final View.OnClickListener listener) {
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener != null) listener.onClick(v);
			}
		});
		// Width 0 with weight 1 gives every button an equal share of the row.
		buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
	}

	/** Without buttons the dialog gets a 确定 button that only closes it. */
	public void show() {
		if (dialog == null) builder();
		// Only a dialog with no button at all gets the default; one with only a negative button
		// shows just that button.
		if (!hasPositive && buttons.getChildCount() == 0) setPositiveButton("确定", null);
		dialog.show();
	}

	public void dismiss() {
		// Does nothing before builder has run.
		if (dialog != null) dialog.dismiss();
	}
}
