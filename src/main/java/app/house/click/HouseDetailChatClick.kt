package app.house.click

import android.view.View
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.house.ui.activity.HouseDetailActivity

/** The detail page's chat button: opens the online customer service page. */
class HouseDetailChatClick(private val activity: HouseDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        navigateToUrl(CommonWebUrlConst.onlineKefu)
    }
}
