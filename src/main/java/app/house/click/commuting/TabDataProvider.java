/*
 * Supplies a fixed TabData array to the tab widget: the count is the array length, and each index
 * becomes a TextStyle built from that tab.
 */
package app.house.click.commuting;

import cn.norranix.app.house.R;
import app.ui.tab.ItemSource;
import app.ui.tab.TextStyle;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import org.jetbrains.annotations.NotNull;

public final class TabDataProvider implements ItemSource {

  public final TabData[] tabs;

  public TabDataProvider(TabData[] tabs
  ) {
    this.tabs = tabs;
  }

  /**
   * 根据索引返回对应的TextStyle
   *
   * @param i 索引
   * @return TextStyle
   */
  @Override
  @NotNull
  public TextStyle getItemStyle(int i) {
    TextStyle textStyle = new TextStyle();
    // An index outside 0 to length - 1 throws ArrayIndexOutOfBoundsException.
    TabData tabData = tabs[i];
    textStyle.setText(tabData.text);
    textStyle.textColor = R.color.selector_white_gray_selected;
    // The tab's icon value is written into the style's width. Height and padding are fixed values
    // of 3dp and 15dp, converted to pixels.
    textStyle.width = tabData.icon;
    textStyle.height = KotlinExpansionKt.dpToPx(3);
    textStyle.padding = KotlinExpansionKt.dpToPx(15);
    return textStyle;
  }

  /**
   * 返回tab的数量
   */
  @Override
  public int getCount() {
    return tabs.length;
  }

  @Override
  public boolean isItemEnabled(int position) {
    // Every position is reported as not enabled, whatever the index.
    return false;
  }
}
