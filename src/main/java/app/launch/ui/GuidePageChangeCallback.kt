/*
 * Tracks swipe direction on the guide pager. When a drag starts, it stores the current page in
 * pageIndex. It updates scrollFlag on each scroll frame and sends each selected page to the
 * activity's view model.
 */
package app.launch.ui

import androidx.viewpager2.widget.ViewPager2
import cn.norranix.app.common.ui.activity.GuideActivity
import kotlin.jvm.internal.Ref

/**
 * 引导页面翻页事件监听。
 */
class GuidePageChangeCallback(
    val pager: ViewPager2,
    val pageIndex: Ref.IntRef,
    val scrollFlag: Ref.BooleanRef,
    val activity: GuideActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            pageIndex.element = pager.currentItem
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The flag is true only when the swipe moves forward from the drag-start page. For
        // example, dragging from page 2 toward page 3 keeps position at 2, while dragging back
        // gives 1. Resting at offset 0 on the first or last page gives false.
        scrollFlag.element = (pageIndex.element != 0 || position != 0 || positionOffsetPixels != 0) &&
                (pageIndex.element != activity.guideImages.size - 1 ||
                        position != activity.guideImages.size - 1 ||
                        positionOffsetPixels != 0) &&
                (pageIndex.element == position)
    }

    override fun onPageSelected(position: Int) {
        activity.viewModel.pageIndex.value = position
    }

}
