package app.house.feature.listener;

import cn.norranix.app.house.ui.activity.feature.FeatureHouseListActivity;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Forwards every app bar offset to the view model's indexLiveData, whose observer moves the tab
 * bar and fades the toolbar as the app bar collapses and expands.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final FeatureHouseListActivity activity;

    public AppBarOffsetListener(FeatureHouseListActivity featureHouseListActivity) {
        activity = featureHouseListActivity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        activity.getViewModel().getIndexLiveData().setValue(Integer.valueOf(i));
    }
}
