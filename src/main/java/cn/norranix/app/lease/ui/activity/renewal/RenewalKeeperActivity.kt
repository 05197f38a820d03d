/*
 * Hosts a single new RenewalKeeperFragment, added to the container whose id is that of the base
 * class's status layout.
 */
package cn.norranix.app.lease.ui.activity.renewal

import android.os.Bundle
import android.view.View
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.ui.fragment.renewal.RenewalKeeperFragment

class RenewalKeeperActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addFragment((statusLayout as View).id, RenewalKeeperFragment())
    }

}
