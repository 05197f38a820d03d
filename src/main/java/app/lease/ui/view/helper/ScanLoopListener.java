/*
 * End-of-run listener for the ValueAnimator that ScanLineUpdater also listens to. It keeps the
 * border line moving back and forth between the fractions 0 and 1 until the box is detached from
 * the window.
 */
package app.lease.ui.view.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.lease.ui.view.IdcardScanBox;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import org.jetbrains.annotations.NotNull;

public final class ScanLoopListener extends AnimatorListenerAdapter {
    public final ValueAnimator animator;
    public final IdcardScanBox scanBox;

    public ScanLoopListener(ValueAnimator valueAnimator, IdcardScanBox idcardScanBox) {
        this.animator = valueAnimator;
        this.scanBox = idcardScanBox;
    }

    // Reverses the scan direction and restarts while the box is still attached.
    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // An end value of 0 means the last pass ran from 1 to 0, so the next pass runs from 0 to
        // 1. Any other end value sends it back from 1 to 0.
        if (KotlinExpansionKt.toFloatOrDefault(this.animator.getAnimatedValue().toString(), 0.0f) == 0.0f) {
            this.animator.setFloatValues(0.0f, 1.0f);
        } else {
            this.animator.setFloatValues(1.0f, 0.0f);
        }
        if (this.scanBox.isAttachedToWindow()) {
            this.animator.start();
        }
    }
}
