/*
 * Shows the sublet list screen. It sets the toolbar title and underline, then adds a new list
 * fragment into the status layout container.
 */
package cn.norranix.app.lease.ui.activity.sublet

import android.os.Bundle
import android.view.View
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.R
import cn.norranix.app.lease.ui.fragment.sublet.SubletListFragment
import cn.norranix.coresdk.baseui.util.getStringRes

/**
 * 转租列表，显示[SubletListFragment]
 */
class SubletListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getToolBar().apply {
            setTitle(getStringRes(R.string.sublet))
            setUnderLineEnable(true)
        }
        // The status layout's view id is the container. A new fragment is added on every call to
        // onCreate.
        addFragment((statusLayout as View).id, SubletListFragment())
    }
}
