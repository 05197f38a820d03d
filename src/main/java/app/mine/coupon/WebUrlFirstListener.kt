/*
 * Click handler that opens the generic "/web" route, passing a WebEntity that wraps
 * CommonWebUrlConst.ruzhuGuifan under the "activity_transmit_data" key.
 */
package app.mine.coupon

import android.view.View
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.baseui.entity.WebEntity
import cn.norranix.coresdk.router.findNavigator

/**
 * 入住规范
 */

class WebUrlFirstListener(private val fragment: MineFragment) : View.OnClickListener{

    override fun onClick(v: View?) {
        fragment.findNavigator().withPath("/web")
            .putArg("activity_transmit_data", WebEntity(CommonWebUrlConst.ruzhuGuifan))
            .navigate(null)
    }

}
