/*
 * Presents a form for cancelling a change-rent request: the user picks a reason from a list that
 * the view model loads, may type a remark, and submits. onCreate must call setContentView before
 * initListener and initLiveData, because the lazy binding reads the first child of the content
 * view and fails its check otherwise. State lives in the view model's holders. reasonsLiveData
 * feeds the picker, selectedReason drives the reason row and the submit check, and cancelLiveData
 * drives the submit button's status. After a successful cancel the activity posts an event and
 * navigates to the succeed route.
 */
package cn.norranix.app.lease.ui.activity.changerent

import cn.norranix.coresdk.baseui.util.notifyChange
import cn.norranix.coresdk.baseui.util.bindText
import app.platform.postEvent
import cn.norranix.coresdk.baseui.util.observeValue
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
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
import app.nav.ReflectUtils
import app.platform.clickWithVerify
import app.validation.verify
import app.validation.verifyAll
import app.validation.Validators
import app.lease.databinding.CancelReasonBinding

class CancelChangeRentActivity : BaseActivity() {
    // Binds the view set by setContentView through the binding's static "bind" method
    private val binding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // Throws IllegalStateException if the binding is first touched while the content view
        // still has no children.
        check(rootView.childCount > 0) { "you can only invoke this after setContentView" }
        // Passes null as the receiver because the binding's bind method is static, then casts the
        // returned object to the binding type.
        ReflectUtils.invokeMethod(
            CancelReasonBinding::class.java,
            null,
            "bind",
            arrayOf(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as CancelReasonBinding
    }
    private val viewModelDelegate: CancelChangeRentViewModel by viewModels()

    private fun initListener() {
        binding.iiivCancelReason.run {
            setOnClickListener { handleSelectReason() }
        }

        // Submits only when a cancel reason has been chosen
        binding.btnSubmit.clickWithVerify(
            {
                // Uses the reason row's hint text as the validation message, so a failed check
                // reports the same prompt the empty field carries.
                verifyAll(
                    viewModelDelegate.selectedReason.value.verify(
                        Validators.REQUIRED,
                        message = binding.iiivCancelReason.valueView.hint.toString()
                    )
                )
            },
            View.OnClickListener { handleSubmit() }
        )
    }

    private fun initLiveData() {
        viewModelDelegate.run {
            updateTime.observe(this@CancelChangeRentActivity) {
                binding.iiivApplyTime.setValue(it)
            }
            remark.bindText(binding.etCancelReason)

            reasonsLiveData.observe(this@CancelChangeRentActivity) { api ->
                if (api.loading) {
                    binding.iiivCancelReason.setValue(getString(R.string.cancel_reason_loading))
                } else {
                    selectedReason.notifyChange()
                }
            }
            selectedReason.observeValue(this@CancelChangeRentActivity) {
                binding.iiivCancelReason.setValue(it.title)
            }
            // Ties the submit button to the cancel request's status.
            cancelLiveData.bindStatusLayout(binding.btnSubmit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancel_changerent)

        getToolBar().run {
            setTitle(getString(R.string.change_rent))
            addRightViews(
                createItem().run {
                    withIcon(R.drawable.icon_problem_gray)
                    clickListener = View.OnClickListener {
                        navigateToUrl(LeaseWebUrlConst.HUANZU_QUESTION)
                    }
                    build()
                }
            )
            setUnderLineEnable(true)
        }
        initListener()
        initLiveData()
    }

    // Loads the reasons when they are not there yet, then lets the user pick one
    fun handleSelectReason() {
        lifecycleScope.launch {
            // Prefers reasons that are already cached. Otherwise a tap during an in-flight load is
            // ignored, or a new request runs and its result is pushed to observers (which also
            // updates the row above). If the data is still null, no dialog opens.
            var reasons = viewModelDelegate.reasonsLiveData.data ?: viewModelDelegate.reasonsLiveData.run {
                if (loading) return@launch
                requestApi().also { notifyObserversWithApi(it) }.data
            } ?: return@launch
            // Preselects the current reason. A pick is written to selectedReason, which updates
            // the row and is the value the submit check validates.
            SingleChoicePicker(this@CancelChangeRentActivity,
                               reasons,
                               viewModelDelegate.selectedReason.value,
                               ReasonTitleMapper,
                               SingleChoicePicker.OnItemSelectedListener {
                                   viewModelDelegate.selectedReason.value = it
                               }).buildDialog()
        }
    }

    /**
     * Shows each reason in the picker by its title.
     */
    private object ReasonTitleMapper : PickerDialog.ItemFormatter<RentReason> {
        override fun format(item: RentReason): String = item.title
    }

    fun handleSubmit() {
        lifecycleScope.launch {
            // Observers are notified before the success check, so the button's status reflects
            // failures too. Only on success does the activity post the event and navigate; on
            // failure it stays on the form.
            val api = viewModelDelegate.cancelLiveData.requestApi()
            viewModelDelegate.cancelLiveData.notifyObserversWithApi(api)
            if (api.success) {
                postEvent("on_changerent_cancel")
                this@CancelChangeRentActivity.findNavigator().withPath("lease/changerent/cancel/succeed")
                    .navigate(null)
            }
        }
    }

}
