/*
 * Singleton click listener passing CommonWebUrlConst.mainWeixiu to navigateToUrl on every click,
 * ignoring the view.
 */
package app.repair.click

import android.view.View
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.app.common.util.navigateToUrl

object CallCommonHotline : View.OnClickListener {

    override fun onClick(v: View?) {
        navigateToUrl(CommonWebUrlConst.mainWeixiu)
    }
}
