/*
 * Click handler that opens the "mine/student/credit/apply" route from the owning MineFragment's
 * navigator, passing no arguments.
 */
package app.mine.coupon

import android.view.View
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.router.findNavigator

/**
 * 学生信用
 */

class StudentCreditApplyListener(private val fragment: MineFragment) : View.OnClickListener{

    override fun onClick(v: View?) {
        fragment.findNavigator().withPath("mine/student/credit/apply").navigate(null)
    }
}
