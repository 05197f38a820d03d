/*
 * Confirm handler for the cascade picker: it hands the current per-level selection list to the
 * registered listener, if any, and then dismisses the dialog in either case.
 */
package app.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    private final CascadePicker host;

    public ConfirmClickListener(CascadePicker host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        PickerDialog.OnSelectedListener listener = host.listener;

        if (listener != null) {
            listener.onSelected(host.selected);
        }
        host.dialogFactory.dismiss();
    }
}
