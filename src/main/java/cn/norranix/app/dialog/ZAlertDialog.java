/*
 * Builder creates the dialog in its constructor, and each setter writes straight into it. create
 * therefore returns that same instance. Calling create again, or a setter after create, changes
 * the dialog already handed out.
 */
package cn.norranix.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The old version's confirm dialog: a title, a message, a confirm and a cancel button.
 */
public class ZAlertDialog extends AlertDialog {

	protected ZAlertDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private final ZAlertDialog dialog;

		public Builder(Context context) {
			dialog = new ZAlertDialog(context);
		}

		public Builder setTitle(String title) {
			dialog.setTitle(title);
			return this;
		}

		public Builder setMessage(String message) {
			dialog.setMessage(message);
			return this;
		}

		/**
		 * Setting the positive button a second time replaces the first; with a null listener the
		 * button only closes the dialog.
		 */
		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			dialog.setButton(BUTTON_POSITIVE, text, listener);
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			dialog.setButton(BUTTON_NEGATIVE, text, listener);
			return this;
		}

		public ZAlertDialog create() {
			return dialog;
		}
	}
}
