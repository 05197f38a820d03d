/*
 * Stateless singleton click handler that opens CommonWebUrlConst.couponRules through navigateToUrl
 * on every click.
 */
package app.lease.bill.listener

import android.view.View
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.app.common.util.navigateToUrl

object ServiceHotlineListener : View.OnClickListener {

    override fun onClick(v: View) {
        navigateToUrl(CommonWebUrlConst.couponRules)
    }
}
