/*
 * Shows the rent-out "waiting for delivery" step on its own by adding RentOutDeliveryWaitFragment
 * into the status layout's container. The activity loads no data itself.
 */
package cn.norranix.app.lease.ui.activity.rentout

import android.os.Bundle
import android.view.View
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.ui.fragment.rentout.RentOutDeliveryWaitFragment

/**
 * 退租交付流程中等待
 */
class RentOutDeliveryWaitActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addFragment((statusLayout as View).id, RentOutDeliveryWaitFragment())
    }
}
