/*
 * Animates the login logo's height when the soft keyboard opens or closes. On each change it ends
 * any running animation, then animates a float from 1 to 0 when opening or from 0 to 1 when
 * closing, and scales the logo's original height by it. The activity's keyboardOpen and
 * currentAnimator fields hold the shared state. The keyboard manager's listener is detached while
 * the animation runs and set back when it ends.
 */
package app.mine.ui.listener;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.nav.KeyboardHeightWatcher.KeyboardListener;

import cn.norranix.app.mine.ui.activity.UserLoginActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LoginKeyboardListener implements KeyboardListener {

    public final UserLoginActivity activity;

    public LoginKeyboardListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardChanged(boolean open, int height) {
        // keyboardOpen holds the pending target state while an animation toward it is running
        if (open && Intrinsics.areEqual(activity.keyboardOpen, false) || !open && Intrinsics.areEqual(activity.keyboardOpen, true)) {
            // A second open event while the open animation is pending (keyboardOpen is false after
            // an open) returns here, so a duplicate event doesn't restart the animation.
            return;
        }
        Animator prevAnimator = activity.currentAnimator;
        if (prevAnimator != null) {
            // If the previous animator is still running, ending it jumps it to its final value and
            // fires its onAnimationEnd. That clears keyboardOpen and reattaches this listener
            // before the new run starts.
            prevAnimator.end();
        }
        float fromValue = open ? 1 : 0;
        float toValue = !open ? 1 : 0;
        ValueAnimator animator = ValueAnimator.ofFloat(fromValue, toValue);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NotNull Animator animation) {
                // With the listener cleared, keyboard events that arrive during the animation are
                // not delivered here.
                activity.getKeyboardChangeManager().listener = null;
            }

            @Override
            public void onAnimationEnd(@NotNull Animator animation) {
                activity.keyboardOpen = null;
                activity.getKeyboardChangeManager().listener = LoginKeyboardListener.this;
            }

            @Override
            public void onAnimationCancel(@NotNull Animator animation) {
            }

            @Override
            public void onAnimationRepeat(@NotNull Animator animation) {
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator it) {
                // Scale the logo height by the animated fraction
                float value = Float.parseFloat(it.getAnimatedValue().toString());
                ImageView logoView = activity.getBinding().logoIcon;
                ViewGroup.LayoutParams layoutParams = activity.getBinding().logoIcon.getLayoutParams();
                layoutParams.height = (int) (activity.getLogoOriginHeight() * value);
                logoView.setLayoutParams(layoutParams);
            }

        });
        activity.keyboardOpen = !open;
        animator.start();
        activity.currentAnimator = animator;
    }
}
