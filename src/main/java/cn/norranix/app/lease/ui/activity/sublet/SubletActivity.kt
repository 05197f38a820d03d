/*
 * Shows the sublet home screen. It fetches the sublet index through the view model's live data,
 * which also drives the status layout. It then fills that layout with one of two pre-built
 * fragments, chosen by the index status.
 */
package cn.norranix.app.lease.ui.activity.sublet

import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.R
import cn.norranix.app.lease.entity.SubletIndex
import cn.norranix.app.lease.ui.fragment.sublet.SubletListFragment
import cn.norranix.app.lease.ui.fragment.sublet.SubletNoteFragment
import cn.norranix.app.lease.viewmodel.SubletViewModel
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.widget.ToolBar
import kotlinx.coroutines.launch

/**
 * 转租主页，[SubletIndex.status]用于确定显示的内容。<br/>
 * 状态为0时显示[SubletNoteFragment]，为1时显示[SubletListFragment]
 */
class SubletActivity : BaseActivity() {

    private lateinit var toolbar: ToolBar

    private val viewModel by viewModels<SubletViewModel>()

    /**
     * Both fragments are created with the activity, so the same instance is reused if it is shown
     * again.
     */
    private val noteFragment = SubletNoteFragment()

    private val listFragment = SubletListFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar = getToolBar().apply {
            setTitle(getStringRes(R.string.sublet))
            setUnderLineEnable(true)
        }
        // The live data is bound before the request starts, so the status layout sees every state
        // the request reports.
        viewModel.indexLiveData.bindStatusLayout(statusLayout)
        lifecycleScope.launch {
            val api = viewModel.indexLiveData.requestApi()
            // The result is passed to observers before success is checked, so the status layout
            // shows failures as well as successes.
            viewModel.indexLiveData.notifyObserversWithApi(api)
            if (api.success) {
                when (api.data?.status) {
                    // The status layout's view id is the fragment container. Status 0 shows the
                    // note fragment and 1 shows the list. Any other status, or null data, leaves
                    // the container without a fragment.
                    0 -> replaceFragment((statusLayout as View).id, noteFragment)
                    1 -> replaceFragment((statusLayout as View).id, listFragment)
                    // 其他情况将显示为空
                }
            }
        }
    }
}
