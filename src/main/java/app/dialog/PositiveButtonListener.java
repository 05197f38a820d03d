/*
 * Handles the message dialog's positive button: it calls the builder's positive callback, if set,
 * with the dialog and BUTTON_POSITIVE, then closes the dialog.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

public final class PositiveButtonListener implements View.OnClickListener {
    private final MessageDialog dialog;
    private final MessageDialog.Builder builder;


    public PositiveButtonListener(MessageDialog.Builder builder, MessageDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        MessageDialog.Builder builder = this.builder;
        MessageDialog dialog = this.dialog;

        // The callback is looked up at click time rather than at construction, so a later
        // assignment on the params is honoured; if the callback throws, the dialog stays open.
        DialogInterface.OnClickListener positiveListener = builder.params.positiveListener;
        if (positiveListener != null) {
            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            dialog.dismiss();
        } else
            dialog.dismiss();
    }
}
