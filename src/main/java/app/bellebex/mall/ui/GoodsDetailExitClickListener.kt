/*
 * Closes the goods detail screen on click and hands result code 99, with an empty intent, to its
 * caller.
 */
package app.bellebex.mall.ui

import android.content.Intent
import android.view.View
import cn.norranix.app.bellebex.ui.activity.mall.GoodsDetailActivity

class GoodsDetailExitClickListener(private val activity: GoodsDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent()
        // The result is set before finishing, since a result set after finish is not delivered to
        // the caller.
        activity.setResult(99,intent)
        activity.removeAndFinish(activity)
    }

}
