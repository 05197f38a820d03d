/*
 * Click handler that closes the cascade picker's dialog through the host's dialog factory and
 * reports no selection.
 */
package app.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    private final CascadePicker host;

    public CancelClickListener(CascadePicker host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.dialogFactory.dismiss();
    }
}
