/*
 * Click handler that dismisses the dialog held by the given DialogHelper, which skips a null
 * dialog.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    private final DialogHelper dialog;

    public DismissClickListener(DialogHelper dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
