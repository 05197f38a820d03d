/*
 * Calls withData with null on the wallet activity's navigator; no route is set first.
 */
package app.mine.ui.listener

import android.view.View
import cn.norranix.app.mine.ui.activity.WalletActivity
import cn.norranix.coresdk.router.findNavigator

class WalletBackClickListener(

    private val activity: WalletActivity

): View.OnClickListener {

    override fun onClick(v: View) {

        activity.findNavigator().withData(null)

    }

}
