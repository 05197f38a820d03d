/*
 * Fades guide pages and drives the activity's scale animator. Each call hides ivGuide and then
 * picks a fade direction from scrollFlag. When a page sits exactly centred, it starts the animator
 * and hides vpGuide; otherwise it cancels the animator and shows vpGuide.
 */
package app.launch.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import cn.norranix.app.common.ui.activity.GuideActivity
import kotlin.jvm.internal.Ref

/**
 * 引导页面翻页特效。
 */
class GuidePageTransformer(
    val pager: ViewPager2,
    val scrollFlag: Ref.BooleanRef,
    val activity: GuideActivity
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val binding = activity.binding
        if (binding.ivGuide.alpha != 0F) {
            binding.ivGuide.alpha = 0F
        }
        if (scrollFlag.element) {
            // Position 0 matches both ranges, and the first branch wins.
            if (position in 0.0..1.0) {
                page.alpha = 0F
            } else if (position in -1.0..0.0) {
                // The page leaving to the left fades out; position -0.25 gives alpha 0.75.
                page.alpha = 1 + position
            }
        } else {
            if (pager.currentItem != 0) {
                if (position in 0.0..1.0) {
                    // The right-hand page fades with distance; position 0.3 gives alpha 0.7.
                    page.alpha = 1 - position
                } else if (position in -1.0..0.0) {
                    page.alpha = 0F
                }
            }
        }
        if (position == 0.0F) {
            activity.scaleAnimator.start()
            binding.vpGuide.alpha = 0F
        } else {
            activity.scaleAnimator.cancel()
            binding.vpGuide.alpha = 1F
        }
    }

}
