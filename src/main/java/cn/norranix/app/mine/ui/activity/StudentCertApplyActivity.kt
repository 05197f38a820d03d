/*
 * Shows a student certification form whose field values live in StudentCertViewModel LiveData and
 * are bound to the views of an EduInfoBinding. Field rows open pickers through listener objects,
 * and the image picker result is written back into the view model. Data from certStatusLiveData
 * fills the form, sets the status label and decides whether the submit button is shown. Submit is
 * guarded by validation before SubmitCertClickListener runs. handleSubmit, once called, sends the
 * application and then reloads the status. The binding may only be touched after setContentView.
 */
package cn.norranix.app.mine.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import cn.norranix.app.common.entity.User
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.mine.binding.EduInfoBinding
import app.mine.ui.listener.EducationClickListener
import app.mine.ui.listener.ImageClickListener
import app.mine.ui.listener.SubmitCertClickListener
import app.mine.ui.listener.TextPickClickListener
import app.nav.ReflectUtils.invokeMethod
import app.platform.clickWithVerify
import app.validation.Validators
import app.validation.verify
import app.validation.verifyAll
import cn.norranix.app.common.entity.ImageEntity
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.app.mine.R
import cn.norranix.app.mine.viewmodel.StudentCertViewModel
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindText
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.observeValue
import cn.norranix.coresdk.baseui.util.showDialog
import cn.norranix.coresdk.router.registerForResult
import kotlinx.coroutines.launch

class StudentCertApplyActivity : BaseActivity() {

    // Binds the first child of the content view through the binding's static "bind" method
    val binding: EduInfoBinding by lazy {
        // The lazy block runs on first access, so if the content frame has no child yet it throws
        // instead of binding an empty view.
        val rootView: ViewGroup = findViewById(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // A null receiver means the static bind(View) of EduInfoBinding is called reflectively,
        // with the layout root as its argument.
        invokeMethod(EduInfoBinding::class.java, null, "bind",
                arrayOf(View::class.java),
                arrayOf(rootView.getChildAt(0))) as EduInfoBinding
    }
    val viewModel by viewModels<StudentCertViewModel>()

    private val globalViewModel: Lazy<GlobalViewModel> = globalViewModels()

    // Education degree codes mapped to their display names
    val educations: LinkedHashMap<Int, String> by lazy {
        // Only array items 3 to 6 are used, keyed by codes 4 to 7; for example, code 5 shows item
        // 4, and any other code has no entry.
        resources.getStringArray(R.array.education_degree_content).run {
            linkedMapOf(4 to get(3),
                    5 to get(4),
                    6 to get(5),
                    7 to get(6))
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * The picked list replaces the current image list instead of adding to it.
     */
    val imagePicker = registerForResult<List<ImageEntity>> {
        viewModel.certImages.value = it.transmitData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before the first use of binding, which happens from the listener setup
        // onward.
        setContentView(R.layout.activity_student_cret_apply)
        getToolBar().run {
            setTitle(getStringRes(R.string.student_cert))
            setUnderLineEnable(true)
        }
        binding.iittvEdu.setOnClickListener(EducationClickListener(this))
        binding.iittvTime.setOnClickListener(TextPickClickListener(this))
        binding.iivImgs.setOnClickListener(ImageClickListener(this))

        // The first failing check's message blocks the submit click
        binding.tvSubmit.clickWithVerify({
            verifyAll(
                viewModel.realName.value.verify(Validators.REQUIRED, message = getStringRes(R.string.name_hint)),
                viewModel.idNumber.value.verify(Validators.REQUIRED, Validators.ID_CARD, name = getStringRes(R.string.id_card)),
                viewModel.schoolName.value.verify(Validators.REQUIRED, message = getStringRes(R.string.school_name_hint)),
                viewModel.certType.value.verify(Validators.REQUIRED, message = getStringRes(R.string.education_hint)),
                viewModel.certRemark.value.verify(Validators.REQUIRED, message = getStringRes(R.string.graduation_time_hint)),
                viewModel.certRemark.value.verify(Validators.REQUIRED, message = getStringRes(R.string.graduation_time_hint))
            )
        }, SubmitCertClickListener(this))

        viewModel.realName.bindText(binding.iittvName.valueView)
        viewModel.idNumber.bindText(binding.iittvIdcard.valueView)
        viewModel.schoolName.bindText(binding.iittvSchool.valueView)

        viewModel.certType.observeValue(this) {
            // A code outside 4 to 7 looks up null, so the row text is set to null.
            binding.iittvEdu.text = educations[it]
        }

        viewModel.certRemark.observe(this) {
            binding.iittvTime.text = it
        }

        viewModel.certImages.observe(this) {
            // For example, three images show "3" followed by the unit string.
            binding.iivImgs.setValue("${it.size}${getStringRes(R.string.zhang)}")
        }

        globalViewModel.value.serviceIndexLiveData.observeData(this) { indexEntity ->
            binding.tvRule.text = indexEntity.student_verify.rule
        }

        (globalViewModel.value.userLiveData as LiveData<User>).observeValue(this) {
            // The user's stored education code preselects the degree, and the status data below
            // replaces it only when its code is one of the mapped codes.
            viewModel.certType.value = it.edu
        }

        viewModel.certStatusLiveData.also {
            it.bindStatusLayout(statusLayout)
            it.observeData(this) {
                // A null status is mapped to -99 so that it falls through to the empty label, as
                // any unknown code does.
                binding.tvStatus.text = when(it.review_status ?: -99) {
                    -1 -> "未申请"
                    0 -> "待认证"
                    1 -> "认证通过"
                    2 -> "认证未通过"
                    else -> ""
                }
                // Only a rejected application (status 2) shows the reviewer memo and relabels the
                // button as a resubmit.
                if (it.review_status != null && 2 == it.review_status) {
                    binding.tvReviewMemo.visibility = View.VISIBLE
                    binding.tvReviewMemo.text = "${getStringRes(R.string.un_pass_reason)} : ${it.review_memo}"
                    binding.tvSubmit.text = getStringRes(R.string.re_submit)
                } else {
                    binding.tvReviewMemo.visibility = View.GONE
                }

                // Values from the server overwrite whatever is currently in these fields each time
                // status data arrives.
                viewModel.realName.value = it.name
                viewModel.idNumber.value = it.id_card
                viewModel.schoolName.value = it.school_name

                if (educations[it.education] != null) {
                    viewModel.certType.value = it.education
                }

                viewModel.certRemark.value = it.graduation_time
                // cert_imgs holds "|"-separated entries, so "a|b" gives two ImageEntity items; if
                // it is null, the current list is kept.
                it.cert_imgs?.run {
                    viewModel.certImages.value = ArrayList<ImageEntity>().apply {
                        split("|").forEach {
                            add(ImageEntity(it))
                        }
                    }
                }

                // Pending or approved applications cannot be submitted again
                binding.tvSubmit.visibility = if (it.review_status == 0
                        || it.review_status == 1) View.GONE else View.VISIBLE
            }
        }
        // The submit button is tied to the state of the apply request.
        viewModel.applyCertLiveData.bindStatusLayout(binding.tvSubmit)
    }

    fun handleSubmit() {
        // The coroutine is bound to the activity lifecycle, so it is cancelled if the activity is
        // destroyed mid-request.
        lifecycleScope.launch {
            val api = viewModel.applyCertLiveData.requestApi()
            // Observers get the result whether or not it succeeded, before the success branch
            // runs.
            viewModel.applyCertLiveData.notifyObserversWithApi(api)
            if (api.success) {
                showDialog(getStringRes(R.string.apply_succeed))
                // Reloading the status runs the observer above again, which hides submit once the
                // status becomes 0 or 1.
                viewModel.certStatusLiveData.notifyObserversWithRequestApi()
            }
        }
    }
}
