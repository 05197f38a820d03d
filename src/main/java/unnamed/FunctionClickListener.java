/*
 * Dialog button listener that runs a stored Kotlin Function0 when a button is pressed. Kind 0
 * calls it without a null check, while kind 1 first checks that it is non-null and ignores its
 * result.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FunctionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * A Function0; the dialog and the button index passed to onClick are not used.
     */
    public final Object host;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.kind) {
            case 0: {
                ((Function0) this.host).invoke();
                break;
            }
            case 1: {
                final Function0 function = (Function0) this.host;
                if (function != null) {
                    // The Unit result is cast and then dropped; only the call matters.
                    final Unit invoke = (Unit) function.invoke();
                    break;
                }
                break;
            }
            default: {
                throw null;
            }
        }
    }

    public FunctionClickListener(final int kind, final Object host) {
        this.kind = kind;
        this.host = host;
    }
}
