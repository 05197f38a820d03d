/*
 * A single stateless object that, on any click, opens the address in
 * LeaseWebUrlConst.HUANZU_ZHUANTI through navigateToUrl.
 */
package app.lease.ui.listener.common

import android.view.View
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.lease.const_.LeaseWebUrlConst

/**
 * web链接点击事件
 */
object WebUrlClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        navigateToUrl(LeaseWebUrlConst.HUANZU_ZHUANTI)
    }
}
