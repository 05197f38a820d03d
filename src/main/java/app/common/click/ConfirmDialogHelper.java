/*
 * Shows one two-button confirmation dialog at a time. A request made while a dialog is still up
 * runs its negative callback at once and builds nothing. The showing flag is set just before
 * show() and cleared by a dismiss listener. The dialog field keeps the last dialog built. Each
 * button gets a ConfirmClickListener that runs the callback it was given.
 */
package app.common.click;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import app.dialog.MessageDialog;

import cn.norranix.app.common.R;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ConfirmDialogHelper {

  public Dialog dialog;

  public boolean showing;


  public final void showConfirmDialog(@NotNull Context context, @NotNull String message,
      @NotNull Function0<Unit> onPostive, @NotNull Function0<Unit> onNegative) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(onPostive, "onPostive");
    Intrinsics.checkNotNullParameter(onNegative, "onNegative");
    // Either signal counts as busy: the flag, or a previous dialog that still reports isShowing().
    // For example, a second call while the first dialog is open runs onNegative right away and
    // leaves the first dialog in place.
    if (showing || dialog != null && dialog.isShowing()) {
      onNegative.invoke();
      return;
    }
    MessageDialog.Builder builder = new MessageDialog.Builder(context);
    MessageDialog.Params params = builder.params;
    params.title = KotlinExpansionKt.getStringRes(R.string.sweet_tips);
    params.message = message;
    // The params ask for a dialog that the back key and outside taps do not close, so the user has
    // to answer with a button.
    params.cancelable = false;
    params.canceledOnTouchOutside = false;
    params = builder.params;
    params.positiveText = KotlinExpansionKt.getStringRes(R.string.positive);
    params.positiveListener = new ConfirmClickListener(0, onPostive);
    params = builder.params;
    params.negativeText = KotlinExpansionKt.getStringRes(R.string.cancel);
    params.negativeListener = new ConfirmClickListener(1, onNegative);
    dialog = builder.create();
    // The flag goes up before show() and is reset only by the dismiss listener below. Until that
    // listener runs, every new request takes the onNegative path above.
    showing = true;
    dialog.show();
    Dialog dialog = this.dialog;
    if (dialog != null) {
      dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public final void onDismiss(DialogInterface dialog) {
          showing = false;
        }
      });
    }
  }

  /**
   * kind 0 is used for the positive button and kind 1 for the negative one. Both branches invoke
   * the stored callback with no arguments.
   */
  public static final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    /**
     * Held as Object and cast to Function0 only when a click arrives.
     */
    public final Object callback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
      switch (this.kind) {
        case 0:
          ((Function0) this.callback).invoke();
          return;
        case 1:
          ((Function0) this.callback).invoke();
          return;
        default:
          throw null;
      }
    }

    public ConfirmClickListener(int kind, Object callback) {
      this.kind = kind;
      this.callback = callback;
    }
  }
}
