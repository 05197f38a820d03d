/*
 * A stateless, shared click listener that opens the LeaseWebUrlConst.HUANZU_QUESTION page on any
 * click, ignoring the clicked view.
 */
package cn.norranix.app.lease.ui.activity.changerent

import android.view.View
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.lease.const_.LeaseWebUrlConst

object OpenWebUrlClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        navigateToUrl(LeaseWebUrlConst.HUANZU_QUESTION)
    }
}
