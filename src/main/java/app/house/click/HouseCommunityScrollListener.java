/*
 * Turns the vertical scroll offset into a fraction of the image pager's height and publishes it to
 * the view model's ratio LiveData on every scroll change.
 */
package app.house.click;

import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import cn.norranix.app.house.ui.activity.HouseCommunityActivity;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 页面滚动时，按图片高度计算滚动比例
 */
public final class HouseCommunityScrollListener implements NestedScrollView.OnScrollChangeListener {
  public final HouseCommunityActivity activity;

  public HouseCommunityScrollListener(HouseCommunityActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onScrollChange(@Nullable NestedScrollView v, int scrollX, int scrollY,
      int oldScrollX, int oldScrollY) {
    // 用滚动距离除以图片高度，限制在0到0.95之间
    ViewGroup vpImg = activity.getBinding().vpImg;
    Intrinsics.checkNotNullExpressionValue(vpImg, "binding.vpImg");
    // Example: scrollY 300 over a 600-pixel pager gives 0.5; scrollY 900 gives 1.5, which the
    // second check lowers to 0.95. The float cast keeps the fraction that integer division would
    // drop.
    float currentAlpha = (float) scrollY / vpImg.getHeight();
    if (currentAlpha < 0) {
      currentAlpha = 0f;
    }
    if (currentAlpha > 0.95f) {
      currentAlpha = 0.95f;
    }

    activity.getViewModel().getRatio().setValue(currentAlpha);
  }
}
