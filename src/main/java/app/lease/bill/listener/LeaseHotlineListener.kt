/*
 * Stateless singleton click handler that opens LeaseWebUrlConst.ZHANGDAN_WENTI through
 * navigateToUrl, shared by every view it is set on.
 */
package app.lease.bill.listener

import android.view.View
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.lease.const_.LeaseWebUrlConst

object LeaseHotlineListener : View.OnClickListener {

    override fun onClick(v: View) {
        navigateToUrl(LeaseWebUrlConst.ZHANGDAN_WENTI)
    }
}
