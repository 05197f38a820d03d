/*
 * The clicked view is ignored. On click, control goes straight to bandleSelectCity on the rent-out
 * withdraw activity.
 */
package app.mine.ui.click.withdraw

import android.view.View
import cn.norranix.app.mine.ui.activity.withdraw.RentOutWithdrawActivity

class RentOutCitySelectClickListener(
    val activity: RentOutWithdrawActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.bandleSelectCity()
    }
}
