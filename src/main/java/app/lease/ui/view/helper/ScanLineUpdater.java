/*
 * Per-frame listener that moves the scan box's borderView down by the animated fraction of the
 * box's usable height.
 */
package app.lease.ui.view.helper;

import android.animation.ValueAnimator;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.lease.ui.view.IdcardScanBox;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

public final class ScanLineUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final IdcardScanBox scanBox;

    public ScanLineUpdater(ValueAnimator valueAnimator, IdcardScanBox idcardScanBox) {
        this.animator = valueAnimator;
        this.scanBox = idcardScanBox;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // A detached box cancels the shared animator, and ScanLoopListener then does not restart
        // it.
        if (!this.scanBox.isAttachedToWindow()) {
            this.animator.cancel();
            return;
        }
        Intrinsics.checkNotNullExpressionValue(valueAnimator, "it");
        this.scanBox.borderView.setTranslationY(KotlinExpansionKt.toFloatOrDefault(valueAnimator.getAnimatedValue().toString(), 0.0f) * (this.scanBox.getHeight() - (this.scanBox.verticalPadding * 2.8f)));
    }
}
