/*
 * Infers soft-keyboard state from changes in the window's visible height. The constructor
 * registers on the activity's content view for global-layout callbacks. Layouts are ignored until
 * a listener is assigned. After that, the first nonzero visible height becomes the keyboard-closed
 * baseline, and each later change is reported with how far the height fell below that baseline.
 */
package app.nav;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
   public View contentView;
   public int initialHeight;
   public int lastHeight;
   public KeyboardHeightWatcher.KeyboardListener listener;

   public KeyboardHeightWatcher(Activity activity) {
      if (activity != null) {
         this.contentView = activity.findViewById(16908290);
         if (this.contentView != null) {
            this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
         }
      }

   }

   @Override
   public void onGlobalLayout() {
      if (this.listener != null) {
         Rect rect = new Rect();
         this.contentView.getWindowVisibleDisplayFrame(rect);
         int h = rect.bottom - rect.top;
         // A zero height is skipped, so it never becomes the baseline.
         if (h != 0) {
            boolean needNotify_fromChange = false;
            if (this.lastHeight == 0) {
               this.lastHeight = h;
               this.initialHeight = h;
            } else if (this.lastHeight != h) {
               this.lastHeight = h;
               needNotify_fromChange = true;
            }

            if (needNotify_fromChange) {
               // Returning to the baseline height reports the keyboard as hidden with height 0.
               if (this.initialHeight == h) {
                  this.listener.onKeyboardChanged(false, 0);
                  return;
               }

               int keyboardHeight = this.initialHeight - h;
               // A shrink larger than 150 dp counts as a visible keyboard. For example, a baseline
               // of 2000 px and a new height of 1200 px gives 800, which is reported as visible if
               // it exceeds 150 dp in px. A smaller shrink is reported as hidden, but the
               // difference is still passed.
               if (keyboardHeight > ReflectUtils.dp2px(150.0F)) {
                  this.listener.onKeyboardChanged(true, keyboardHeight);
               } else {
                  this.listener.onKeyboardChanged(false, keyboardHeight);
               }
            }

         }
      }
   }

   public interface KeyboardListener {
      void onKeyboardChanged(boolean visible, int keyboardHeight);
   }
}
