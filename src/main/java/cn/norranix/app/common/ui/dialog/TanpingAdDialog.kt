package cn.norranix.app.common.ui.dialog

import app.banner.BannerAdapter
import app.binding.HomeBannerBinding
import app.dialog.DialogHelper
import app.ui.BaseActivity
import cn.norranix.app.common.R
import cn.norranix.app.common.entity.Shareable
import cn.norranix.app.common.entity.TanpingImage
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.router.findNavigator

/**
 * Popup ad dialog whose view is inflated once, when the dialog is constructed; the owner activity
 * supplies both the inflater and the navigator used for clicks.
 */
internal class TanpingAdDialog(private val ownerActivity: BaseActivity) : DialogHelper(ownerActivity) {
    val binding: HomeBannerBinding =
        HomeBannerBinding.bind(ownerActivity.layoutInflater.inflate(R.layout.dialog_popup_ad, null, false))
    /**
     * Built on first access, after the binding exists; tapping a page opens its url and shares its
     * title and picture.
     */
    val bannerAdapter by lazy {
        BannerAdapter<TanpingImage>(
            binding.bannerPager,
            itemMargin = 5.dpToPx(),
            getData = { it.picture },
            onClick = { _, _, it ->
                navigateToUrl(it.url, this.ownerActivity.findNavigator(), Shareable(it.title, it.picture))
            }
        )
    }
}
