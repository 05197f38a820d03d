/*
 * Stateless singleton click handler that opens LeaseWebUrlConst.HUANZU_QUESTION through
 * navigateToUrl on every click.
 */
package app.lease.changerent.listener

import android.view.View
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.lease.const_.LeaseWebUrlConst

object AgreementUrlListener : View.OnClickListener {

    override fun onClick(v: View) {
        navigateToUrl(LeaseWebUrlConst.HUANZU_QUESTION)
    }
}
