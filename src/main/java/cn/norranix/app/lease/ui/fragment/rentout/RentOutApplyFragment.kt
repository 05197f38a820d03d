/*
 * Drives the rent-out application form: it shows today's date, lets the user pick a reason and an
 * estimated date, take a memo and images, and submit. Form state lives in the fragment-scoped
 * RentOutApplyViewModel, and its LiveData is observed or bound into the ReasonSubmitBinding views.
 * Clicks go to listener objects built with this fragment, which is why handleApply and
 * handleSelectReason are public. The lease contract comes from the activity-scoped
 * RentOutViewModel and is copied into the apply view model in onViewCreated, before any submit can
 * run.
 */
package cn.norranix.app.lease.ui.fragment.rentout

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.platform.clickWithVerify
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindText
import cn.norranix.coresdk.baseui.util.observeValue
import kotlinx.coroutines.launch
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.dialog.PickerDialog
import app.dialog.SingleChoicePicker
import app.base.core.image.adapter.ImageSelectAdapter
import app.validation.verify
import app.validation.verifyAll
import app.validation.Validators
import app.lease.databinding.ReasonSubmitBinding
import app.lease.rentout.apply.RentOutApplyClickListener
import app.lease.rentout.apply.RentOutImageObserver
import app.lease.rentout.apply.RentOutPickerClickListener
import app.lease.rentout.apply.RentOutReasonClickListener
import cn.norranix.app.common.ui.fragment.common.base.BaseFragment
import cn.norranix.app.lease.entity.RentReason
import cn.norranix.app.lease.viewmodel.RentOutApplyViewModel
import cn.norranix.app.lease.viewmodel.RentOutViewModel
import cn.norranix.coresdk.router.findNavigator

/**
 * 退租申请：退租时间、预计退租时间、退租原因、备注与图片
 */
class RentOutApplyFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the leaseContract read here is the one shared with the other
     * rent-out screens. Being lazy, requireActivity runs on first use, once the fragment is
     * attached.
     */
    private val rentOutViewModel by lazy { requireActivity().viewModels<RentOutViewModel>().value }
    val applyViewModel by viewModels<RentOutApplyViewModel>()
    val imageAdapter by lazy {
        // The observer receives this fragment, so changes to the selected images are reported back
        // to it.
        ImageSelectAdapter(requireActivity(), 3, null).also { it.registerAdapterDataObserver(RentOutImageObserver(this)) }
    }

    /**
     * Set in createContentView. Any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : ReasonSubmitBinding

    override fun createContentView(context: Context, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = ReasonSubmitBinding.bind(inflater.inflate(cn.norranix.app.lease.R.layout.fragment_rent_out_apply, container, false))
        return binding.root
    }

    fun refreshDate(){
        // DateFormat returns a CharSequence, and the template turns it into a String. The
        // "yyyy-MM-dd" pattern yields a zero-padded year-month-day.
        applyViewModel.applyDate.setValue(DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).let{ "$it" })
    }

    /**
     * When a fragment is shown again through hide/show, onResume is not called, so the date is
     * refreshed here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        refreshDate()
    }

    override fun onResume() {
        super.onResume()
        refreshDate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pics.adapter = imageAdapter
        binding.reason.setOnClickListener(RentOutReasonClickListener(this))
        binding.estimateRentoutTime.setOnClickListener(RentOutPickerClickListener(this))
        // The lambda checks that both the estimated time and the reason are set, using each view's
        // hint as the error message. The click listener gets control only when it passes.
        binding.submit.clickWithVerify({
            verifyAll(
                applyViewModel.descriptionText.value.verify(Validators.REQUIRED, message = binding.estimateRentoutTime.valueView.hint.toString()),
                applyViewModel.selectedReason.value.verify(Validators.REQUIRED, message = binding.reason.hint.toString()),
            )
        }, RentOutApplyClickListener(this))

        // live data initialize.
        applyViewModel.leaseContract = rentOutViewModel.leaseContract

        // Today's date, refreshed on resume and on show, drives the read-only rent-out time field.
        applyViewModel.applyDate.observe(viewLifecycleOwner){ binding.rentoutTime.setValue(it) }
        applyViewModel.allReasons.bindStatusLayout(binding.reason)
        applyViewModel.selectedReason.observeValue(viewLifecycleOwner){ binding.reason.text = it.title }
        applyViewModel.descriptionText.observe(viewLifecycleOwner){ binding.estimateRentoutTime.setValue(it) }
        applyViewModel.extraNote.bindText(binding.memo)
        applyViewModel.applyLiveData.bindStatusLayout(binding.submit)
    }

    fun handleApply(){
        lifecycleScope.launch {
            // The request result is pushed to its observers, including the status layout bound to
            // the submit button, before the success check.
            val api = applyViewModel.applyLiveData.requestApi()
            applyViewModel.applyLiveData.notifyObserversWithApi(api)
            // Navigation happens only on success. The api data is passed on as "renewal_index"
            // together with the same contract.
            if (api.success) {
                requireActivity().findNavigator()
                    .withPath("lease/rentout/keeper")
                    .putArg("user_lease", rentOutViewModel.leaseContract)
                    .putArg("renewal_index", api.data)
                    .navigate(null)
            }
        }
    }

    fun handleSelectReason(){
        lifecycleScope.launch {
            // 原因列表未加载时先请求一次
            var data = applyViewModel.allReasons.data
            // Reasons are kept in allReasons.data, so only the first tap sends a request.
            if (data == null) {
                val api = applyViewModel.allReasons.requestApi()
                applyViewModel.allReasons.notifyObserversWithApi(api)
                data = api.data
            }
            // If the request gave no data, no picker is shown.
            if (data != null) {
                SingleChoicePicker(
                    requireActivity(),
                    data,
                    applyViewModel.selectedReason.value,
                    PickerDialog.ItemFormatter<RentReason> { it.title },
                    object : SingleChoicePicker.OnItemSelectedListener<RentReason>{
                        // Setting the reason updates the reason field through the observer set up
                        // in onViewCreated.
                        override fun onItemSelected(item: RentReason) { applyViewModel.selectedReason.setValue(item) }
                    }
                ).buildDialog()
            }
        }
    }

}
