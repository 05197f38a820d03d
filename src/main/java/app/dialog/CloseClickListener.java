/*
 * Click handler that dismisses the picker dialog through its dialog factory without reporting a
 * selection.
 */
package app.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    private final PickerDialog host;

    public CloseClickListener(PickerDialog host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.dialogFactory.dismiss();
    }
}
