/*
 * Animation listener that sets a status layout's loading view to GONE when an animation ends. The
 * view stays on screen while the animation plays and leaves the layout afterwards.
 */
package app.ui.tab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import cn.norranix.coresdk.baseui.widget.MultipleStatusView;
import cn.norranix.coresdk.widget.MultipleStatusLayout;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

/**
 * 动画监听消失时回调
 */
public final class HideLoadingListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(@Nullable Animator animation) {
        //动画结束之后隐藏loading
        MultipleStatusLayout layout = this.view;
        // Reading the field as MultipleStatusLayout compiles only because MultipleStatusView is a
        // subtype of it.
        View loadingView = layout.loadingView;
        // Throws at once if the layout has no loading view.
        Intrinsics.checkNotNullExpressionValue(loadingView, "mLoadingView");
        loadingView.setVisibility(View.GONE);
    }

    public final MultipleStatusView view;

    public HideLoadingListener(MultipleStatusView view) {
        this.view = view;
    }
}
