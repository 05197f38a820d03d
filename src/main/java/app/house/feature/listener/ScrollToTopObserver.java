/*
 * Scrolls the feature house list back to the top whenever a loaded result is page 1, so a refresh
 * starts at the first item. Later pages and results with null data leave the scroll position
 * alone.
 */
package app.house.feature.listener;

import androidx.lifecycle.Observer;

import cn.norranix.app.house.ui.activity.feature.FeatureHouseListActivity;
import cn.norranix.coresdk.baseui.entity.BaseApi;
import cn.norranix.coresdk.baseui.widget.BasePage;

public final class ScrollToTopObserver<T> implements Observer {
    public final FeatureHouseListActivity activity;

    public ScrollToTopObserver(FeatureHouseListActivity featureHouseListActivity) {
        activity = featureHouseListActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object value) {
        BasePage basePage = (BasePage)((BaseApi) value).getData();
        if (basePage != null) {
            int page = basePage.getPage();
            if (page == 1) {
                activity.getBinding().recyclerView.scrollToPosition(0);
            }
        }
    }
}
