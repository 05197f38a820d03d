/*
 * Starts signing from the score mall unless its loaded data already marks signing as done, handing
 * HandleSignCallback to doSomethingAfterCheckUser.
 */
package app.bellebex.mall.ui

import android.view.View
import cn.norranix.app.common.util.doSomethingAfterCheckUser
import cn.norranix.app.bellebex.ui.activity.mall.HandleSignCallback
import cn.norranix.app.bellebex.ui.activity.mall.ScoreMallActivity

class ScoreMallSignClickListener(private val activity: ScoreMallActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        //判断签到信息是否已签到
        activity.scoreMallViewModel.mallLiveData.data?.top?.let {
            // Only issign == 1 stops here. Missing data, a missing top, or any other value falls
            // through to the user check.
            if (it.issign == 1) {
                return
            }
        }
        doSomethingAfterCheckUser(
            HandleSignCallback(
                activity
            )
        )
    }

}
