/*
 * Stateless singleton listener that opens the web page stored as the ammeter question address in
 * the service URL constants.
 */
package app.service.ammeter.click

import android.view.View
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.service.const_.ServiceWebUrlConst

/**
 * 跳转至抄表咨询点击事件
 */
object AmmeterWebUrlClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        navigateToUrl(ServiceWebUrlConst.ammeterQuestion)
    }
}
