/*
 * Click handler that opens the generic "/web" route, passing a WebEntity that wraps
 * CommonWebUrlConst.changjianWenti under the "activity_transmit_data" key.
 */
package app.mine.coupon

import android.view.View
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.baseui.entity.WebEntity
import cn.norranix.coresdk.router.findNavigator

/**
 * 常见问题
 */

class WebUrlSecondListener(private val fragment: MineFragment) : View.OnClickListener{

    override fun onClick(v: View?) {
        fragment.findNavigator().withPath("/web")
            .putArg("activity_transmit_data", WebEntity(CommonWebUrlConst.changjianWenti))
            .navigate(null)
    }

}
