/*
 * Shows the rent-out "waiting for keeper confirmation" step on its own by adding
 * RentOutKeeperConfirmFragment into the status layout's container. The activity loads no data.
 */
package cn.norranix.app.lease.ui.activity.rentout

import android.os.Bundle
import android.view.View
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.ui.fragment.rentout.RentOutKeeperConfirmFragment

/**
 * 退租流程中，等待管家确认
 */
class RentOutKeeperConfirmActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addFragment((statusLayout as View).id, RentOutKeeperConfirmFragment())
    }
}
