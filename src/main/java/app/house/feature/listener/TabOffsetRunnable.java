/*
 * Pushes the tab scroller down by the current height of the top container clTop.
 */
package app.house.feature.listener;

import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import kotlin.jvm.internal.Intrinsics;

import cn.norranix.app.house.ui.activity.feature.FeatureHouseListActivity;

public final class TabOffsetRunnable implements Runnable {
    public final FeatureHouseListActivity activity;

    public TabOffsetRunnable(FeatureHouseListActivity featureHouseListActivity) {
        activity = featureHouseListActivity;
    }

    @Override
    public final void run() {
        HorizontalScrollView horizontalScrollView = activity.getBinding().htvTab;
        Intrinsics.checkNotNullExpressionValue(horizontalScrollView, "binding.htvTab");
        ViewGroup viewGroup = activity.getBinding().clTop;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.clTop");
        // The height is read when run() executes. Before clTop is laid out getHeight() returns 0,
        // and the tabs are not moved.
        horizontalScrollView.setTranslationY((float) viewGroup.getHeight());
    }
}
