/*
 * Stateless singleton click handler that opens LeaseWebUrlConst.IDCARD_EXAMPLE through
 * navigateToUrl on every click.
 */
package app.lease.onlinesign.capture

import android.view.View
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.lease.const_.LeaseWebUrlConst

object SignAgreementUrlListener : View.OnClickListener {

    override fun onClick(v: View) {
        navigateToUrl(LeaseWebUrlConst.IDCARD_EXAMPLE)
    }
}
