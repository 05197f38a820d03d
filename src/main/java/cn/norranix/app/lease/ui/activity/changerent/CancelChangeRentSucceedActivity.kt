/*
 * Shows the outcome of a cancelled change-rent request. onCreate writes a RenewalIndex into its
 * own intent under "renewal_index" before adding ChangeRentStatusFragment, so the extra is already
 * in place when the fragment is created. The toolbar matches the cancel form, with the same help
 * icon.
 */
package cn.norranix.app.lease.ui.activity.changerent

import android.os.Bundle
import android.view.View
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.lease.R
import cn.norranix.app.lease.const_.LeaseWebUrlConst
import cn.norranix.app.lease.service.entity.RenewalIndex
import cn.norranix.app.lease.ui.fragment.changerent.ChangeRentStatusFragment

/**
 * 取消换租成功页面
 */
class CancelChangeRentSucceedActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The constructor arguments are positional: the succeed title and tips strings are the
        // eleventh and twelfth values, and the rest are fixed literals or null.
        intent.putExtra(
            "renewal_index",
            RenewalIndex(
                50, null, 0, null, null, null, null, null, null, null,
                getString(R.string.cancel_succeed),
                getString(R.string.huanzu_cancel_succeed_tips),
                null, null, null, null, null, null, null, null
            )
        )

        getToolBar().run {
            setTitle(getString(R.string.change_rent))
            addRightViews(
                createItem().run {
                    withIcon(R.drawable.icon_problem_gray)
                    clickListener = ServiceLinkClickListener
                    build()
                }
            )
            setUnderLineEnable(true)
        }
        // The status layout is cast to View only to use its id as the fragment's container.
        addFragment((statusLayout as View).id, ChangeRentStatusFragment())
    }

    /**
     * A stateless singleton, so every build of the toolbar item shares one listener instance.
     */
    private object ServiceLinkClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            navigateToUrl(LeaseWebUrlConst.HUANZU_QUESTION)
        }
    }
}
