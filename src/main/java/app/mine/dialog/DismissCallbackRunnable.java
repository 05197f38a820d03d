/*
 * Runs an optional callback and then dismisses the fingerprint dialog.
 */
package app.mine.dialog;

import cn.norranix.app.mine.ui.dialog.FingerprintDialog;

import kotlin.jvm.functions.Function0;

public final class DismissCallbackRunnable implements Runnable {
   public final Function0 callback;
   public final FingerprintDialog dialog;

   @Override
   public final void run() {
      // A null callback is allowed. The callback runs before dismiss, so if it throws, the dialog
      // is not dismissed.
      if (this.callback != null) {
         this.callback.invoke();
      }

      this.dialog.dismiss();
   }

   public DismissCallbackRunnable(FingerprintDialog dialog, Function0 callback) {
      this.dialog = dialog;
      this.callback = callback;
   }
}
