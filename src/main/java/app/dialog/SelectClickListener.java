/*
 * Passes the host's selected list to its listener when one is registered, then dismisses through
 * the dialog factory.
 */
package app.dialog;

import android.view.View;

/**
 * 选择完成按钮
 */
public final class SelectClickListener implements View.OnClickListener {

    private final PickerDialog host;

    public SelectClickListener(PickerDialog host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        PickerDialog.OnSelectedListener listener = host.listener;

        if (listener != null) listener.onSelected(host.selected);
        host.dialogFactory.dismiss();
    }
}
