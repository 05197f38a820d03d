/*
 * Builds the change-rent screen. The toolbar gets a title, an underline and a help icon on the
 * right, and the body is a ChangeRentStatusFragment placed in the status layout container. Tapping
 * the icon opens the change-rent questions page by URL.
 */
package cn.norranix.app.lease.ui.activity.changerent

import android.os.Bundle
import android.view.View
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.lease.R
import cn.norranix.app.lease.const_.LeaseWebUrlConst
import cn.norranix.app.lease.ui.fragment.changerent.ChangeRentStatusFragment

class ChangeRentStatusActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getToolBar().apply {
            setTitle(getString(R.string.change_rent))
            addRightViews(
                    createItem().apply {
                        withIcon(R.drawable.icon_problem_gray)
                        clickListener = ProblemIconClickListener
                    }.build()
            )
            setUnderLineEnable(true)
        }

        // The fragment's container is found through the status layout's view id, read by casting
        // the layout to View.
        addFragment((statusLayout as View).id, ChangeRentStatusFragment())
    }

    /**
     * This is an object, so one shared listener serves the icon and it keeps no reference to the
     * activity.
     */
    private object ProblemIconClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            navigateToUrl(LeaseWebUrlConst.HUANZU_QUESTION)
        }

    }
}
