/*
 * Pushes the content status view's top padding down to the bottom edge of the clickerFlat view,
 * offset by the scroll root's y, keeping the other three paddings unchanged.
 */
package app.home;

import android.view.View;
import android.widget.FrameLayout;

import cn.norranix.app.common.ui.fragment.HomeFragment;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;
import cn.norranix.coresdk.baseui.widget.MultipleStatusView;

public final class StatusViewPositioner implements Runnable {
    public final HomeFragment fragment;

    @Override
    public final void run() {
        MultipleStatusView msvContent = fragment.getBinding().msvContent;

        float topY = fragment.getBinding().clickerFlat.getY();
        View clickerFlat  = fragment.getBinding().clickerFlat;

        float bottomY = topY + clickerFlat.getHeight();
        FrameLayout nsvRoot = fragment.getBinding().nsvRoot;
        // E.g. clickerFlat at y 120 with height 60 and nsvRoot at y 40 gives 220; the float sum is
        // truncated toward zero to an int.
        int deltaY = (int) (bottomY + nsvRoot.getY());
        KotlinExpansionKt.updatePadding(msvContent, msvContent.getPaddingLeft(), deltaY, msvContent.getPaddingRight(), msvContent.getPaddingBottom());
    }

    public StatusViewPositioner(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
