package cn.norranix.app.lease.ui.activity.sublet

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.lease.R
import app.lease.databinding.SubletRemarksBinding
import app.lease.ui.sublet.listener.SubletCreateClickListener
import app.lease.ui.sublet.listener.SubletDatePickClickListener
import app.lease.ui.sublet.listener.SubletSaveClickListener
import cn.norranix.app.lease.viewmodel.SubletEditViewModel
import cn.norranix.coresdk.baseui.util.stringRes
import cn.norranix.coresdk.router.findNavigator
import kotlinx.coroutines.launch

/**
 * 填写转租的补充信息
 */
class SubletEditActivity : BaseActivity() {

    private val viewModel by viewModels<SubletEditViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sublet_edit)
        enableToolBar().apply {
            setTitle(R.string.fill_info.stringRes())
            setUnderLineEnable(true)
        }
        // The same colon string is appended to all four titles.
        val colon = R.string.colon.stringRes()
        binding.iivContactName.setTitle(R.string.contact_name.stringRes() + colon)
        binding.iivContactPhone.setTitle(R.string.contact_phone.stringRes() + colon)
        binding.iivCheckinDate.setTitle(R.string.estimated_checkin_date.stringRes() + colon)
        binding.iivSubletReason.setTitle(R.string.sublet_recommended_reason.stringRes() + colon)
        binding.iivCheckinDate.setOnClickListener(SubletDatePickClickListener(this))
        binding.tvPreview.setOnClickListener(SubletCreateClickListener(this))
        binding.tvCreatePage.setOnClickListener(SubletSaveClickListener(this))
        viewModel.realname.bind(binding.iivContactName.valueView)
        viewModel.mobile.bind(binding.iivContactPhone.valueView)
        viewModel.checkInDate.bind(binding.iivCheckinDate.valueView)
        viewModel.remark.bind(binding.etRemarks)
        viewModel.infoLiveData.observeApi(mMultipleStatusLayout)
        viewModel.previewLiveData.observeApi(binding.tvPreview)
        viewModel.generateLiveData.observeApi(binding.tvCreatePage)
    }


    /**
     * This is bound to the first child of the content view, so it must not be touched before
     * setContentView. Earlier access throws through error().
     */
    private val binding by lazy {
        val child = findViewById<ViewGroup>(android.R.id.content)
        if (child.childCount > 0) SubletRemarksBinding.bind(child.getChildAt(0))
        else error("you can only invoke this after setContentView")
    }

    /**
     * Preview requests previewLiveData and opens the returned url. Otherwise it requests
     * generateLiveData, sends "on_sublet_edited" with the leaseId, then goes to the list.
     */
    fun handleCreate(preview: Boolean) {
        lifecycleScope.launch {
            // The check-in date is checked before the remark. The first empty field shows its own
            // hint as a toast, and no request is sent.
            if (TextUtils.isEmpty(viewModel.checkInDate.value)) {
                showShortToast(binding.iivCheckinDate.valueView.hint.toString())
                return@launch
            }
            if (TextUtils.isEmpty(viewModel.remark.value)) {
                showShortToast(binding.etRemarks.hint.toString())
                return@launch
            }
            val data = if (preview) viewModel.previewLiveData else viewModel.generateLiveData
            val api = data.requestApi()
            data.notifyObserversWithApi(api)
            if (api.success) {
                // This throws if a successful response carries null data.
                val it = api.data!!
                if (preview) navigateToUrl(it.url)
                else {
                    notify("on_sublet_edited", viewModel.leaseId)
                    findNavigator().path("lease/sublet/list").go()
                }
            }
        }
    }

    companion object {

        private const val INITIAL_STATE = 0

    }
}
