/*
 * Click handler that routes from the owning MineFragment to "mine/coupon/list" with no arguments;
 * the clicked view is not used.
 */
package app.mine.coupon

import android.view.View
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.router.findNavigator

class CouponListListener(private val fragment: MineFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        //优惠券
        fragment.findNavigator().withPath("mine/coupon/list").navigate(null)
    }
}
