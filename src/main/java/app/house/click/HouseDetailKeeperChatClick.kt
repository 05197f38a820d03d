package app.house.click

import android.view.View
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.house.ui.activity.HouseDetailActivity

/** The chat button beside the house keeper: opens the keeper's service page. */
class HouseDetailKeeperChatClick(private val activity: HouseDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        navigateToUrl(CommonWebUrlConst.mainGuanjia)
    }
}
