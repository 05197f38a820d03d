/*
 * Keeps the image counter text in step with the top ViewPager2, writing a one-based page number
 * over the image pager adapter's item count.
 */
package app.house.click;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import cn.norranix.app.house.ui.activity.HouseCommunityActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 顶部第一个viewpager，指示页码
 */
public final class HouseCommunityPageChangeListener extends ViewPager2.OnPageChangeCallback {
  public final HouseCommunityActivity activity;

  public HouseCommunityPageChangeListener(HouseCommunityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int position) {
    TextView tvImgCount = activity.getBinding().tvImgConut;
    Intrinsics.checkNotNullExpressionValue(tvImgCount,
        "binding.tvImgConut");
    // Example: selecting position 2 of 5 images shows "3/5".
    tvImgCount.setText((position + 1) + "/" +
        activity.getImagePagerAdapter().getItemCount());
  }
}
