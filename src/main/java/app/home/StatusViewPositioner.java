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
        // Reads laid-out positions and sizes, so the result only reflects layout that has already
        // happened.
        MultipleStatusView msvContent = HomeFragment.getBinding(fragment).msvContent;

        float f = HomeFragment.getBinding(fragment).clickerFlat.getY();
        View clickerFlat  = HomeFragment.getBinding(fragment).clickerFlat;

        float bottomY = f + clickerFlat.getHeight();
        FrameLayout nsvRoot = HomeFragment.getBinding(fragment).nsvRoot;
        // Top padding is clickerFlat's bottom edge plus nsvRoot's y, truncated to int. For
        // example, y 100, height 40 and nsvRoot y 20 give 160 px.
        int deltaY = (int) (bottomY + nsvRoot.getY());
        KotlinExpansionKt.updatePadding(msvContent, 0, deltaY, 0, 0, 13);
    }

    public StatusViewPositioner(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
