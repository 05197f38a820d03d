/*
 * Loads a Tanping's images into a TanpingAdDialog's banner, links its indicator and close button,
 * and shows the dialog's root view, returning the Dialog from showView.
 */
package cn.norranix.app.common.ui.dialog

import android.app.Dialog
import app.nav.ReflectUtils
import cn.norranix.app.common.entity.Tanping
import cn.norranix.coresdk.baseui.util.getLayoutHeight

internal class ShowAdAction(private val dialog: TanpingAdDialog, private val ads: Tanping) : () -> Dialog {
    override fun invoke(): Dialog {
        // Page width is derived from the pager height (3:4); pad both sides to centre it
        val height = dialog.binding.bannerPager.getLayoutHeight() / 1.3333333333333333F
        // E.g. pager height 400 gives width 300, so with a screen width of 1080 each margin is
        // 390.
        dialog.bannerAdapter.itemMargin = ((ReflectUtils.screenWidth - height)
            .toInt()) / 2
        dialog.bannerAdapter.setNewData(ads.tanping)
        dialog.binding.apply {
            indicator.attachViewPager(bannerPager)
            closeIcon.setOnClickListener { dialog.dismiss() }
        }
        return dialog.showView(dialog.binding.root)
    }
}
