/*
 * Stateless singleton listener that opens the web page stored as wifiQuestion3 in the service URL
 * constants, one of four sibling listeners.
 */
package app.service.click

import android.view.View
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.service.const_.ServiceWebUrlConst

/**
 * 跳转至服务网页3点击事件
 */
object ServiceWebUrlThirdClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        navigateToUrl(ServiceWebUrlConst.wifiQuestion3)
    }
}
