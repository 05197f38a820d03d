/*
 * Supplies tab titles from the view model's getJingXuan().getMenu() list: the count is the menu
 * size, and each tab gets its entry's name in a size-16 text style.
 */
package app.house.feature.listener;

import cn.norranix.app.common.entity.NameValue;
import cn.norranix.app.house.R;
import cn.norranix.app.house.ui.activity.feature.FeatureHouseListActivity;

import org.jetbrains.annotations.NotNull;

import app.ui.tab.ItemSource;
import app.ui.tab.TextStyle;

public final class TabMenuAdapter implements ItemSource {
    public final FeatureHouseListActivity activity;

    public TabMenuAdapter(FeatureHouseListActivity featureHouseListActivity) {
        activity = featureHouseListActivity;
    }

    @NotNull
    @Override
    public TextStyle getItemStyle(int i) {
        TextStyle textStyle = new TextStyle();
        String name = ((NameValue) activity.getViewModel().getJingXuan().getMenu().get(i)).getName();
        // A null name shows as an empty tab instead of failing.
        if (name == null) {
            name = "";
        }
        textStyle.setText(name);
        textStyle.textSize = 16.0f;
        textStyle.textColor = R.color.selector_accent_to_gray_selected;
        return textStyle;
    }

    @Override
    public int getCount() {
        // The menu is read on each call, so the tab count follows the list as it is at that
        // moment.
        return activity.getViewModel().getJingXuan().getMenu().size();
    }

    @Override
    public boolean isItemEnabled(int i) {
        return false;
    }
}
