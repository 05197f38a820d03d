/*
 * Click handler that opens the "lease/reservation/list" route from the owning MineFragment's
 * navigator, passing no extra arguments.
 */
package app.mine.coupon

import android.view.View
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.router.findNavigator

class ReservationListListener(private val fragment: MineFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        //预定列表
        fragment.findNavigator().withPath("lease/reservation/list").navigate(null)
    }
}
