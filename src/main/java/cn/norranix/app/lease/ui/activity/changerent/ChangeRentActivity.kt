/*
 * Shows the rent-change screen and picks its content from the user's rent-change progress.
 * onCreate sets up the toolbar and binds the info request to the status layout. It then fetches
 * the progress once in a lifecycle-bound coroutine and puts the application fragment or the
 * progress fragment into the status layout, depending on the returned status. Both fragments are
 * created lazily, so only the one chosen is built.
 */
package cn.norranix.app.lease.ui.activity.changerent

import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.R
import app.lease.changerent.listener.AgreementUrlListener
import cn.norranix.app.lease.ui.fragment.changerent.ChangeRentFragment
import cn.norranix.app.lease.ui.fragment.changerent.ChangeRentStatusFragment
import cn.norranix.app.lease.viewmodel.ChangeRentViewModel
import kotlinx.coroutines.launch

/**
 * 换租页面，根据换租进度显示对应的Fragment
 */
class ChangeRentActivity : BaseActivity() {

    private val viewModel by viewModels<ChangeRentViewModel>()

    private val changeRentFragmentLazy = lazy { ChangeRentFragment() }

    private val changeRentStatusFragmentLazy = lazy { ChangeRentStatusFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置标题栏
        getToolBar().apply {
            setTitle(getString(R.string.change_rent))
            addRightViews(createItem().apply {
                withIcon(R.drawable.icon_problem_gray)
                clickListener = AgreementUrlListener
            }.build())
            setUnderLineEnable(true)
        }
        // Bound before the request below is launched, so the notification sent after requestApi
        // reaches the status layout.
        viewModel.infoLiveData.bindStatusLayout(statusLayout)
        // 请求换租进度，状态为0或6时显示换租页面，否则显示进度页面
        lifecycleScope.launch {
            val api = viewModel.infoLiveData.requestApi()
            // Observers are notified on failure too, but a fragment is placed only on success.
            viewModel.infoLiveData.notifyObserversWithApi(api)
            if (api.success) {
                val data = api.data
                val status = data?.status
                // A null data or null status is neither 0 nor 6, so it goes to the progress
                // fragment, as does, for example, status 3.
                if (status == 0 || status == 6) {
                    // The status layout's own view id serves as the fragment container, which
                    // relies on statusLayout being a View.
                    replaceFragment((statusLayout as View).id, changeRentFragmentLazy.value)
                } else {
                    replaceFragment((statusLayout as View).id, changeRentStatusFragmentLazy.value)
                }
            }
        }
    }
}
