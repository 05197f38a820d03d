/*
 * When an animation on the given TurningView ends, copies its current text into its previous text
 * and asks the view to re-measure and redraw, so the finished text becomes the starting point for
 * the next turn.
 */
package app.home.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.bellebex.ui.view.TurningView;

import org.jetbrains.annotations.NotNull;

public final class TurningAnimatorListener extends AnimatorListenerAdapter {

    public final TurningView turningView;

    public TurningAnimatorListener(TurningView turningView) {
        super();
        this.turningView = turningView;
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        turningView.setPreviousText(turningView.getCurrentText());
        turningView.requestLayout();
        turningView.invalidate();
    }
}
