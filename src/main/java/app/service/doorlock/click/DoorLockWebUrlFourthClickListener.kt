/*
 * Stateless singleton listener that opens the web page stored as lockQuestion4 in the service URL
 * constants, one of four sibling listeners.
 */
package app.service.doorlock.click

import android.view.View
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.service.const_.ServiceWebUrlConst

/**
 * 跳转至智能锁网页4端点击事件
 */
object DoorLockWebUrlFourthClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        navigateToUrl(ServiceWebUrlConst.lockQuestion4)
    }
}
