/*
 * On each page change of the top image pager, finds the image group holding the selected position,
 * moves the tab strip to that group, and rewrites the one-based "page/total" counter.
 */
package app.house.click;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import cn.norranix.app.house.ui.activity.HouseDetailActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * 顶部第一个viewpager，指示页码并同步选中的分组标签
 */
public final class HouseDetailPageChangeListener extends ViewPager2.OnPageChangeCallback {
  public final HouseDetailActivity activity;
  public HouseDetailPageChangeListener(HouseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int position) {
    int start = 0;
    int index = 0;
    // Walks the groups in the map's iteration order, adding each group's size to start; position /
    // start is 0 once position falls below that running total. Example: sizes 3 and 4 with
    // position 5 give 5/3 = 1, so index becomes 1, then 5/7 = 0 stops at tab 1.
    Iterator<Map.Entry<String, List<Object>>> iterator = activity.getImagePagerAdapter().imagesByGroup.entrySet()
        .iterator();
    while (iterator.hasNext()) {
      List<Object> doors = iterator.next().getValue();
      start += doors.size();
      if (position / start == 0)    break;
      index++;
    }
    if (index != activity.getBinding().ctlImgTabs.getCurrentTab()) {
      activity.getBinding().ctlImgTabs.setCurrentTab(index);
    }
    TextView tvImgCount = activity.getBinding().tvImgConut;
    Intrinsics.checkNotNullExpressionValue(tvImgCount,"binding.tvImgConut");
    tvImgCount.setText((position + 1) + "/" + activity.getImagePagerAdapter().getItemCount());
  }
}
