package cn.norranix.app.lease.ui.fragment.rentout

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.C0
import androidx.appcompat.app.J1
import androidx.appcompat.app.g1
import androidx.appcompat.app.h
import androidx.appcompat.app.n0
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.dialog.PickerDialog
import app.dialog.SingleChoicePicker
import app.kit.base.image.adapter.ImageAdapter
import app.kit.base.util.validateAll
import app.kit.base.util.verify
import app.validation.Validators
import app.kit.lease.main.databinding.FragmentRentOutApplyBinding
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
     * Activity-scoped, so it is shared with the other screens of this activity. Lazy because
     * requireActivity() throws before the fragment is attached.
     */
    private val rentOutViewModel by lazy { requireActivity().viewModels<RentOutViewModel>().value }
    private val applyViewModel by viewModels<RentOutApplyViewModel>()
    private val imageAdapter by lazy {
        ImageAdapter(requireActivity(), 3, null)
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : FragmentRentOutApplyBinding

    override fun onCreateView(context: Context, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val movieViewBinding: FragmentRentOutApplyBinding = FragmentRentOutApplyBinding.bind(inflater.inflate(cn.norranix.app.lease.R.layout.fragment_rent_out_apply, container, false))
        this.binding = movieViewBinding
        return binding.root
    }

    /**
     * Writes today's local date as zero-padded yyyy-MM-dd into applyDate, whose observer shows it
     * in iivRentoutTime.
     */
    fun refreshDate(){
        applyViewModel.applyDate.setValue(DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).let{ "$it" })
    }

    /**
     * A fragment toggled with show/hide gets no onResume, so the date is refreshed here too. This
     * also runs when it is being hidden, which is harmless.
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

        binding.rvPics.adapter = imageAdapter
        imageAdapter.registerAdapterDataObserver(RentOutImageObserver(this))
        binding.tvReason.setOnClickListener(RentOutReasonClickListener(this))
        binding.iivEstimateRentoutTime.setOnClickListener(RentOutPickerClickListener(this))
        // Submit is guarded by both required checks; each failure reports the hint text of its
        // field as the message.
        binding.tvSubmit.g1({
            validateAll(
                applyViewModel.descriptionText.value.verify(Validators.REQUIRED, message = binding.iivEstimateRentoutTime.valueView.hint.toString()),
                applyViewModel.selectedReason.value.verify(Validators.REQUIRED, message = binding.tvReason.hint.toString()),
            )
        }, RentOutApplyClickListener(this))

        // live data initialize.
        applyViewModel.leaseContract = rentOutViewModel.getUserLease()

        applyViewModel.applyDate.observe(this){ binding.iivRentoutTime.setValue(it) }
        applyViewModel.reasonsLiveData.J1(binding.tvReason)
        applyViewModel.selectedReason.C0(this){ binding.tvReason.text = it.title }
        applyViewModel.descriptionText.observe(this){ binding.iivEstimateRentoutTime.setValue(it) }
        applyViewModel.extraNote.h(binding.etMemo)
        applyViewModel.applyLiveData.J1(binding.tvSubmit)
    }

    fun handleApply(){
        lifecycleScope.n0 {
            // Observers are notified with the result whether or not the request succeeded.
            val api = applyViewModel.applyLiveData.requestApi()
            applyViewModel.applyLiveData.notifyObserversWithApi(api)
            // Navigation happens only on success, passing the same lease and the returned data as
            // renewal_index.
            if (api.success) {
                requireActivity().findNavigator()
                    .build("lease/rentout/keeper")
                    .withParam("user_lease", rentOutViewModel.getUserLease())
                    .withParam("renewal_index", api.data)
                    .navigate()
            }
        }
    }

    fun handleSelectReason(){
        lifecycleScope.n0 {
            // 原因列表未加载时先请求一次
            var data = applyViewModel.reasonsLiveData.data
            // If the request fails, data stays null and no picker opens; the next tap retries.
            if (data == null) {
                val api = applyViewModel.reasonsLiveData.requestApi()
                applyViewModel.reasonsLiveData.notifyObserversWithApi(api)
                data = api.data
            }
            if (data != null) {
                // The current selection, possibly null, is passed in so the picker can preselect
                // it.
                SingleChoicePicker(
                    requireActivity(),
                    data,
                    applyViewModel.selectedReason.value,
                    PickerDialog.ItemFormatter<RentReason> { it.title },
                    object : SingleChoicePicker.OnItemSelectedListener<RentReason>{
                        override fun onItemSelected(item: RentReason) { applyViewModel.selectedReason.setValue(item) }
                    }
                ).buildDialog()
            }
        }
    }

}
