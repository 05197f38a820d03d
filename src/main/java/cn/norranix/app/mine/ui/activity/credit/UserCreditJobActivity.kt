/*
 * Collects and submits a user's employment details for credit verification, with the view model as
 * the single source of field state. Five view-model fields feed the screen through observers or
 * text bindings, and loaded job data is copied into those same fields. The submit button runs a
 * validation lambda before handing off to a submit listener. handleSumit sends the request,
 * reports its status to the submit button and, on success, posts an event and navigates on with
 * null data.
 */
package cn.norranix.app.mine.ui.activity.credit

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import app.platform.clickWithVerify
import app.platform.postEvent
import app.validation.verify
import app.validation.verifyAll
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindText
import cn.norranix.coresdk.baseui.util.observeValue
import androidx.lifecycle.lifecycleScope
import app.mine.binding.JobInfoBinding
import app.mine.credit.click.JobIndustryPickerListener
import app.mine.credit.click.JobInputClickListener
import app.mine.credit.click.JobPositionPickerListener
import app.mine.credit.click.JobSubmitClickListener
import app.nav.ReflectUtils
import app.validation.Validators
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.mine.R
import cn.norranix.app.mine.viewmodel.UserCreditJobViewModel
import cn.norranix.coresdk.router.findNavigator
import kotlinx.coroutines.launch

class UserCreditJobActivity : BaseActivity() {

    val viewModel: UserCreditJobViewModel by viewModels()

    /**
     * Binds to child DEFAULT_VALUE (index 0) of the content frame, so first access must come after
     * setContentView, or the check throws IllegalStateException.
     */
    val binding: JobInfoBinding by lazy {
        findViewById<ViewGroup>(android.R.id.content).let { container ->
            check(container.childCount > 0) { "you can only invoke this after setContentView" }
            JobInfoBinding.bind(container.getChildAt(DEFAULT_VALUE))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the click-listener lines, which are the first to touch the lazy binding.
        setContentView(R.layout.activity_user_credit_job)
        getToolBar().let { bar ->
            bar.setTitle("就业信息")
            bar.setUnderLineEnable(true)
        }
        binding.iittvJobInTime.setOnClickListener(JobInputClickListener(this))
        binding.iittvJobType.setOnClickListener(JobIndustryPickerListener(this))
        binding.iittvJobSalary.setOnClickListener(JobPositionPickerListener(this))
        // the first lambda returns the first validation error, or null when every field is filled
        binding.txtSubmit.clickWithVerify( {
            verifyAll(
                viewModel.jobId.value.verify(Validators.REQUIRED, message = "请输入公司名称"),
                viewModel.jobTitle.value.verify(Validators.REQUIRED, message = "请选择入职时间"),
                viewModel.jobStartTime.value.verify(Validators.REQUIRED, message = "请选择所在行业"),
                viewModel.jobEndTime.value.verify(Validators.REQUIRED, message = "请输入岗位名称"),
                viewModel.jobStatus.value.verify(Validators.REQUIRED, message = "请选择薪资水平")
            )
        }, JobSubmitClickListener(this))
        // The company and job name fields use bindText on the input's value view, while the other
        // three only write into display text.
        viewModel.jobId.bindText(binding.iittvCompanyName.valueView)
        viewModel.jobTitle.observe(this) { binding.iittvJobInTime.text = it }
        // The field holds a whole option object, so the row shows its name.
        viewModel.jobStartTime.observeValue(this) { binding.iittvJobType.text = it.name }
        viewModel.jobEndTime.bindText(binding.iittvJobName.valueView)
        viewModel.jobStatus.observeValue(this) { binding.iittvJobSalary.text = it.name }

        viewModel.jobLiveData.bindStatusLayout(statusLayout)
        // Filling the five fields here also redraws the rows through the bindings above.
        viewModel.jobLiveData.observeData(this) {
            viewModel.jobId.value = it.company
            viewModel.jobTitle.value = it.jobTime
            // Picks the option in hangye_sj whose val equals hangye; for example, hangye "3"
            // selects the item with val "3", and with no match the field becomes null. Salary
            // below follows the same rule.
            viewModel.jobStartTime.value = it.hangye_sj.firstOrNull { item -> item.`val` == it.hangye }
            viewModel.jobEndTime.value = it.jobName
            viewModel.jobStatus.value = it.xinzi_sj.firstOrNull { item -> item.`val` == it.xinzi }
        }

        viewModel.addJobLiveData.bindStatusLayout(binding.txtSubmit)

    }

    /**
     * 提交认证信息
     */
    fun handleSumit() {
        lifecycleScope.launch {
            // Suspends inside lifecycleScope, so the request is cancelled if the activity is
            // destroyed.
            val api = viewModel.addJobLiveData.requestApi()
            // Runs for failures too, so the submit button's status reflects every outcome.
            viewModel.addJobLiveData.notifyObserversWithApi(api)
            if (api.success) {
                // Posted only after a successful request, before navigating with null data.
                postEvent("on_credit_authed")
                findNavigator().withData(null)
            }
        }
    }


    companion object {

        const val DEFAULT_VALUE = 0
    }


}
