package app.house.feature.listener;

import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import b0.r.b.Intrinsics;

import cn.norranix.app.house.ui.activity.feature.FeatureHouseListActivity;

public final class TabOffsetRunnable implements Runnable {
    public final FeatureHouseListActivity activity;

    public TabOffsetRunnable(FeatureHouseListActivity featureHouseListActivity) {
        activity = featureHouseListActivity;
    }

    @Override
    public final void run() {
        HorizontalScrollView horizontalScrollView = activity.getBinding().htvTab;
        Intrinsics.d(horizontalScrollView, "binding.htvTab");
        ViewGroup viewGroup = activity.getBinding().clTop;
        Intrinsics.d(viewGroup, "binding.clTop");
        horizontalScrollView.setTranslationY((float) viewGroup.getHeight());
    }
}
