/*
 * Opens the coupon rules page by navigating to the /web route with a WebEntity built from
 * CommonWebUrlConst.couponRules under activity_transmit_data.
 */
package app.mine.ui.listener

import android.view.View
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.app.mine.ui.activity.CouponActivity
import cn.norranix.coresdk.baseui.entity.WebEntity
import cn.norranix.coresdk.router.findNavigator

class CouponWebClickListener(

        private val activity: CouponActivity

) : View.OnClickListener {

    override fun onClick(v: View) {

        activity.findNavigator().withPath("/web").putArg("activity_transmit_data", WebEntity(CommonWebUrlConst.couponRules)).navigate(null)

    }

}
