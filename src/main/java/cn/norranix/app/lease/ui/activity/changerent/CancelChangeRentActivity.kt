package cn.norranix.app.lease.ui.activity.changerent

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.lease.R
import cn.norranix.app.lease.const_.LeaseWebUrlConst
import cn.norranix.app.lease.entity.RentReason
import cn.norranix.app.lease.viewmodel.CancelChangeRentViewModel
import cn.norranix.coresdk.router.findNavigator
import kotlinx.coroutines.launch
import app.dialog.PickerDialog
import app.dialog.SingleChoicePicker
import norranix.app.core.ext.invokeMethod
import norranix.app.core.ext.verify
import norranix.app.core.ext.verifyAll
import app.validation.Validators
import norranix.app.module.lease.databinding.ActivityCancelChangerentBinding

class CancelChangeRentActivity : BaseActivity() {
    // Binds the view set by setContentView through the binding's static "bind" method
    private val binding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // Fails fast if binding is read before setContentView, when the content root has no child
        // yet.
        check(rootView.childCount > 0) { "you can only invoke this after setContentView" }
        invokeMethod(
            ActivityCancelChangerentBinding::class.java,
            null,
            "bind",
            arrayOf(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as ActivityCancelChangerentBinding
    }
    private val viewModelDelegate: CancelChangeRentViewModel by viewModels()

    private fun initListener() {
        binding.iivCancelReason.run {
            setOnClickListener { handleSelectReason() }
        }

        // Submits only when a cancel reason has been chosen
        AppCompatDelegateImpl.i.g1(
            binding.btnSubmit,
            {
                // The validation message is taken from the reason field's hint text.
                verifyAll(
                    viewModelDelegate.selectedReason.value.verify(
                        Validators.REQUIRED,
                        message = binding.iivCancelReason.valueView.hint.toString()
                    )
                )
            },
            View.OnClickListener { handleSubmit() }
        )
    }

    private fun initLiveData() {
        viewModelDelegate.run {
            updateTime.observe(this@CancelChangeRentActivity) {
                binding.iivApplyTime.value = it
            }
            AppCompatDelegateImpl.i.h(remark, binding.etCancelReason, null, 2)

            reasonsLiveData.observe(this@CancelChangeRentActivity) { api ->
                if (api.loading) {
                    binding.iivCancelReason.value = getString(R.string.cancel_reason_loading)
                } else {
                    AppCompatDelegateImpl.i.A0(selectedReason)
                }
            }
            AppCompatDelegateImpl.i.C0(selectedReason, this@CancelChangeRentActivity) {
                binding.iivCancelReason.value = it.title
            }
            AppCompatDelegateImpl.i.J1(cancelLiveData, binding.btnSubmit, null, 2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancel_changerent)

        getToolBar().run {
            setTitle(getString(R.string.change_rent))
            rightViewItems(
                createItem().run {
                    withIcon(R.drawable.icon_problem_gray)
                    clickListener = View.OnClickListener {
                        navigateToUrl(LeaseWebUrlConst.getChangeRentQuestionUrl())
                    }
                    build()
                }
            )
            setUnderLineEnable(true)
        }
        // Both init steps read binding, so they have to run after setContentView above.
        initListener()
        initLiveData()
    }

    // Loads the reasons when they are not there yet, then lets the user pick one
    private fun handleSelectReason() {
        lifecycleScope.launch {
            // Cached reasons are used first. If a load is already running, the tap is dropped
            // rather than starting a second request. A request that yields no data shows no
            // picker.
            var reasons = viewModelDelegate.reasonsLiveData.data ?: viewModelDelegate.reasonsLiveData.run {
                if (loading) return@launch
                // Pushing the result to observers lets the reason field leave its loading text,
                // even though the result is used here directly.
                requestApi().also { notifyObserversWithApi(it) }.data
            } ?: return@launch
            SingleChoicePicker(this@CancelChangeRentActivity,
                               reasons,
                               viewModelDelegate.selectedReason.value,
                               ReasonTitleMapper,
                               SingleChoicePicker.OnItemSelectedListener {
                                   viewModelDelegate.selectedReason.value = it
                               }).buildDialog()
        }
    }

    private object ReasonTitleMapper : PickerDialog.ItemFormatter<RentReason> {
        override fun format(i: RentReason): String = i.title
    }

    private fun handleSubmit() {
        lifecycleScope.launch {
            val api = viewModelDelegate.cancelLiveData.requestApi()
            // Observers get the result before the success check, so they also see a failed
            // request.
            viewModelDelegate.cancelLiveData.notifyObserversWithApi(api)
            // On failure the user stays on this screen; only a successful cancel moves on to the
            // succeed page.
            if (api.success) {
                AppCompatDelegateImpl.i.Q0("on_changerent_cancel", null, 1)
                findNavigator(this@CancelChangeRentActivity).path("lease/changerent/cancel/succeed")
                    .navigate()
            }
        }
    }

}
