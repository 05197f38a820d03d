/*
 * Builds a popup dialog from the dialog_popup_ad layout, with a banner adapter whose image taps
 * open that image's URL along with its title and picture for sharing. saveCelue and showAd hand
 * off to SaveCelueAction and ShowAdAction, which read this dialog's binding and adapter.
 */
package cn.norranix.app.common.ui.dialog

import app.banner.BannerAdapter
import app.binding.HomeBannerBinding
import app.dialog.DialogHelper
import cn.norranix.app.common.R
import cn.norranix.app.common.entity.Celue
import cn.norranix.app.common.entity.Shareable
import cn.norranix.app.common.entity.Tanping
import cn.norranix.app.common.entity.TanpingImage
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.router.findNavigator

internal class TanpingAdDialog(private val ownerActivity: BaseActivity) : DialogHelper(ownerActivity) {
    val binding: HomeBannerBinding =
        HomeBannerBinding.bind(ownerActivity.layoutInflater.inflate(R.layout.dialog_popup_ad, null, false))
    /**
     * Lazy, so the adapter is built on first use, after binding is initialised.
     */
    val bannerAdapter by lazy {
        BannerAdapter<TanpingImage>(
            binding.bannerPager,
            { it.picture },
            null,
            { _, _, image ->
                navigateToUrl(image.url, this.ownerActivity.findNavigator(), Shareable(image.title, image.picture))
            },
            0f,
            0L,
            5.dpToPx(),
            0x4 or 0x10 or 0x20
        )
    }

    /**
     * Creates a new action on each call, so nothing is kept between saves.
     */
    fun saveCelue(celue: Celue) = SaveCelueAction().invoke(celue)

    fun showAd(ads: Tanping) = ShowAdAction(this, ads).invoke()
}
