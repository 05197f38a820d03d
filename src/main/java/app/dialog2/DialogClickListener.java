/*
 * Adapts a Kotlin no-argument function to a dialog button click: onClick ignores which dialog and
 * button fired and runs the callback, doing nothing when it is null.
 */
package app.dialog2;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final Function0<Unit> callback;

    public DialogClickListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function0<Unit> cb = callback;
        if (cb != null) {
            Unit result = cb.invoke();
        }
    }
}
