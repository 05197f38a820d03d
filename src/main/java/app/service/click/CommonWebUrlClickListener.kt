/*
 * Stateless singleton listener that opens the common web page whose address is held in the common
 * URL constants.
 */
package app.service.click

import android.view.View
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.app.common.util.navigateToUrl

/**
 * 跳转至通用网页点击事件
 */
object CommonWebUrlClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        navigateToUrl(CommonWebUrlConst.mainBaojie)
    }
}
