/*
 * Supplies tab items from a fixed title array. The count is the array length, and each position
 * gets a new TextStyle with its title, 16-size text and a selector color.
 */
package app.mine.ui.listener;

import app.ui.tab.ItemSource;
import app.ui.tab.TextStyle;

import cn.norranix.app.mine.R;

import org.jetbrains.annotations.NotNull;

public final class TabTitleAdapter implements ItemSource {

    public final String[] tabTitles;

    public TabTitleAdapter(String[] tabTitles) {
        this.tabTitles = tabTitles;
    }

    @Override
    public final int getCount() {
        return tabTitles.length;
    }

    @NotNull
    @Override
    public final TextStyle getItemStyle(int position) {
        TextStyle style = new TextStyle();
        // A position outside the array throws an ArrayIndexOutOfBoundsException.
        String title = tabTitles[position];
        style.setText(title);
        style.textSize = 16.0F;
        // textColor holds a color resource id, not a resolved color value.
        style.textColor = R.color.selector_accent_to_middlegray_selected;
        return style;
    }

    @Override
    public final boolean isItemEnabled(int position) {
        return false;
    }
}
