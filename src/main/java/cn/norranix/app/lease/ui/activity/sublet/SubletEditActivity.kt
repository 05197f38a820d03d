/*
 * Form where the user fills in contact details, check-in date and remarks for a sublet. onCreate
 * inflates the layout, sets field titles, attaches click listeners and binds view-model values and
 * live-data states to the views. handleCreate checks the required fields. It then runs either the
 * preview request or the generate request, opening the preview URL or announcing the edit and
 * moving to the sublet list.
 */
package cn.norranix.app.lease.ui.activity.sublet

import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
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
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.router.findNavigator
import app.platform.postEvent
import cn.norranix.coresdk.baseui.util.bindText
import kotlinx.coroutines.launch

/**
 * 填写转租的补充信息
 */
class SubletEditActivity : BaseActivity() {

    val viewModel by viewModels<SubletEditViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sublet_edit)
        getToolBar().apply {
            setTitle(getStringRes(R.string.fill_info))
            setUnderLineEnable(true)
        }
        // Each field title is its label with a colon added, e.g. "contact name" + colon.
        val colon = getStringRes(R.string.colon)
        binding.iivContactNameView.setTitle(getStringRes(R.string.contact_name) + colon)
        binding.iivContactPhoneView.setTitle(getStringRes(R.string.contact_phone) + colon)
        binding.iivCheckinDateView.setTitle(getStringRes(R.string.estimated_checkin_date) + colon)
        binding.iivSubletReasonView.setTitle(getStringRes(R.string.sublet_recommended_reason) + colon)
        // Each listener gets this activity, so it can reach the view model and the activity's
        // public methods.
        binding.iivCheckinDateView.setOnClickListener(SubletDatePickClickListener(this))
        binding.tvPreviewView.setOnClickListener(SubletCreateClickListener(this))
        binding.tvCreatePageView.setOnClickListener(SubletSaveClickListener(this))
        // Each view-model value is tied to the view that displays or edits it. handleCreate later
        // reads checkInDate and remark from these values.
        viewModel.realname.bindText(binding.iivContactNameView.valueView)
        viewModel.mobile.bindText(binding.iivContactPhoneView.valueView)
        viewModel.checkInDate.bindText(binding.iivCheckinDateView.valueView)
        viewModel.remark.bindText(binding.etRemarksView)
        // Each request's live data drives its own view. The info request drives the page status
        // layout, and preview and generate drive their buttons.
        viewModel.infoLiveData.bindStatusLayout(statusLayout)
        viewModel.previewLiveData.bindStatusLayout(binding.tvPreviewView)
        viewModel.generateLiveData.bindStatusLayout(binding.tvCreatePageView)
    }


    /**
     * The binding is built lazily from the first child of the content frame. It therefore needs
     * setContentView to have run, and throws otherwise.
     */
    private val binding by lazy {
        val child = findViewById<ViewGroup>(android.R.id.content)
        if (child.childCount > 0) SubletRemarksBinding.bind(child.getChildAt(0))
        else error("you can only invoke this after setContentView")
    }

    /**
     * preview=true runs the preview request and false runs the generate request. Each request is
     * gated by the same two required fields.
     */
    fun handleCreate(preview: Boolean) {
        lifecycleScope.launch {
            // An empty check-in date stops the request, and the field's hint is shown as a toast.
            if (TextUtils.isEmpty(viewModel.checkInDate.value)) {
                showShortToast(binding.iivCheckinDateView.valueView.hint.toString())
                return@launch
            }
            if (TextUtils.isEmpty(viewModel.remark.value)) {
                showShortToast(binding.etRemarksView.hint.toString())
                return@launch
            }
            // Both branches use the same flow. Only the live data requested, and what happens on
            // success, differ.
            val data = if (preview) viewModel.previewLiveData else viewModel.generateLiveData
            val api = data.requestApi()
            data.notifyObserversWithApi(api)
            if (api.success) {
                // On success the data is assumed to be non-null. The !! throws if it is null.
                val it = api.data!!
                if (preview) navigateToUrl(it.url)
                else {
                    // After generating, an event carrying the lease id is posted, and then the app
                    // navigates to the sublet list route.
                    postEvent("on_sublet_edited", viewModel.leaseId)
                    findNavigator().withPath("lease/sublet/list").navigate(null)
                }
            }
        }
    }

    companion object {

        private const val INITIAL_STATE = 0

    }
}
