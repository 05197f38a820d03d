/*
 * Handles the message dialog's negative button: it calls the builder's negative callback, if set,
 * with the dialog and BUTTON_NEGATIVE, then dismisses the dialog.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

public final class NegativeButtonListener implements View.OnClickListener {

    private final MessageDialog dialog;
    private final MessageDialog.Builder builder;


    public NegativeButtonListener(MessageDialog.Builder builder, MessageDialog dialog) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public final void onClick(View v) {
        MessageDialog.Builder builder = this.builder;
        MessageDialog dialog = this.dialog;

        // The callback is read from the builder params on every click, so one assigned after
        // construction still runs; dismissal follows only after it returns normally.
        DialogInterface.OnClickListener negativeListener = builder.params.negativeListener;
        if (negativeListener != null) {
            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            dialog.dismiss();
        } else
            dialog.dismiss();
    }
}
