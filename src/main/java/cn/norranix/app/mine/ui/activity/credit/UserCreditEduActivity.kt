/*
 * Shows and edits a user's education record on one screen. The view model's eduLiveData loads the
 * record, and its fields are copied into five separate view-model values that the views observe,
 * while the pickers and the school-name text write back into those same values. The submit button
 * runs required-field checks on all five values together with EduSubmitClickListener. handleSumit
 * sends addEduLiveData's request, passes on the result, and on success posts "on_credit_authed"
 * and calls withData(null) on the navigator.
 */
package cn.norranix.app.mine.ui.activity.credit

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.platform.clickWithVerify
import app.platform.postEvent
import app.validation.Validators
import app.validation.verify
import app.validation.verifyAll
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindText
import cn.norranix.coresdk.baseui.util.observeValue
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.mine.R
import cn.norranix.app.mine.viewmodel.UserCreditEduViewModel
import cn.norranix.coresdk.router.findNavigator
import kotlinx.coroutines.launch
import app.mine.binding.StatusInfoBinding
import app.mine.credit.click.EduDegreePickerListener
import app.mine.credit.click.EduSchoolTypePickerListener
import app.mine.credit.click.EduSubmitClickListener
import app.dialog.PickerDialog
import app.nav.ReflectUtils.invokeMethod

class UserCreditEduActivity:BaseActivity() {

    // Binds the first child of the content view through the binding's static bind(View) method
    val binding:StatusInfoBinding by lazy {
        val rootView: ViewGroup = findViewById(android.R.id.content)
        // The lazy binding throws if it is first read before a layout is set, so every use of
        // binding in onCreate must stay after setContentView.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // Calls the static bind(View) by reflection with a null receiver and casts the returned
        // object to the binding type.
        invokeMethod(
            StatusInfoBinding::class.java, null, "bind",
            arrayOf<Class<*>>(View::class.java), arrayOf(rootView.getChildAt(0))
        ) as StatusInfoBinding
    }
    val viewModel:UserCreditEduViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_credit_edu)

        getToolBar().apply {
            setTitle("学历信息")
            setUnderLineEnable(true)
        }

        binding.iittvCurrStatus.setOnClickListener(EduSchoolTypePickerListener(this))
        binding.iittvMaxEducation.setOnClickListener(EduDegreePickerListener(this))

        // Both time pickers do nothing until eduLiveData holds data, because their year and month
        // option lists come from the loaded record's ruxiao_biye_time.
        binding.iittvInTime.setOnClickListener {
            val credit = viewModel.eduLiveData.data ?: return@setOnClickListener
            PickerDialog(
                this, listOf(credit.ruxiao_biye_time.year, credit.ruxiao_biye_time.month),
                null, NameKeySelector.NAME_SELECTOR, PickerDialog.OnSelectedListener<NameValue> { list ->
                    viewModel.eduStartTime.setValue(list.joinToString("-") { it.`val` ?: "" })
                }
            ).buildDialog()
        }
        binding.iittvOutTime.setOnClickListener {
            val credit = viewModel.eduLiveData.data ?: return@setOnClickListener
            PickerDialog(
                this, listOf(credit.ruxiao_biye_time.year, credit.ruxiao_biye_time.month),
                null, NameKeySelector.NAME_SELECTOR, PickerDialog.OnSelectedListener<NameValue> { list ->
                    viewModel.eduEndTime.setValue(list.joinToString("-") { it.`val` ?: "" })
                }
            ).buildDialog()
        }
        // verifyAll combines the five required-field checks, each with its own message, and
        // clickWithVerify is given that check together with the submit listener.
        binding.txtSubmit.clickWithVerify(
            {
                viewModel.run {
                    verifyAll(
                        eduId.value.verify(Validators.REQUIRED, message = "请输入学院名称"),
                        eduDegree.value.verify(Validators.REQUIRED, message = "请选择当前状态"),
                        eduMajor.value.verify(Validators.REQUIRED, message = "请选择最高学历"),
                        eduStartTime.value.verify(Validators.REQUIRED, message = "请选择入校时间"),
                        eduEndTime.value.verify(Validators.REQUIRED, message = "请选择毕业时间"),
                    )
                }
            },
            EduSubmitClickListener(
                this
            )
        )
        // bindText links eduId to the school-name value view.
        viewModel.eduId.bindText(binding.iittvSchoolName.valueView)
        viewModel.eduDegree.observeValue(this) { value: NameValue ->
            binding.iittvCurrStatus.setText(value.name)
        }
        viewModel.eduMajor.observeValue(this) { value: NameValue ->
            binding.iittvMaxEducation.setText(value.name)
        }
        viewModel.eduStartTime.observe(this){
            binding.iittvInTime.setText(it)
        }
        viewModel.eduEndTime.observe(this){
            binding.iittvOutTime.setText(it)
        }
        viewModel.eduLiveData.bindStatusLayout(statusLayout)
        // Each load overwrites all five values, so edits made before a reload are replaced. An
        // empty type or xueli leaves the previous picker value in place. Otherwise the option
        // whose val matches is looked up, and find assigns null when none matches.
        viewModel.eduLiveData.observeData(this){ credit->
            viewModel.eduId.value = credit.school
            if (credit.type.isNotEmpty()){
                viewModel.eduDegree.value = credit.school_type.find {
                    it.`val`==credit.type
                }
            }
            if (credit.xueli.isNotEmpty()){
                viewModel.eduMajor.value = credit.xueli_sl.find {
                    it.`val`==credit.xueli
                }
            }
            viewModel.eduStartTime.value = credit.ruxiaoTime
            viewModel.eduEndTime.value = credit.biyeTime
        }
        // The submit request's status is bound to the submit button rather than to the page's
        // statusLayout.
        viewModel.addEduLiveData.bindStatusLayout(binding.txtSubmit)
    }


    /**
     * Runs in lifecycleScope, so the request is tied to this activity's lifecycle. The result goes
     * to notifyObserversWithApi whether or not it succeeded. Only a successful result posts the
     * event and calls the navigator.
     */
    fun handleSumit(){
        lifecycleScope.launch {
            viewModel.addEduLiveData.requestApi().apply {
                viewModel.addEduLiveData.notifyObserversWithApi(this)
                if (success){
                    postEvent("on_credit_authed")
                    this@UserCreditEduActivity.findNavigator().withData(null)
                }
            }
        }
    }

    // Shows each picker item by its name
    private class NameKeySelector : PickerDialog.ItemFormatter<NameValue> {

        companion object {
            /**
             * One shared formatter instance serves both time pickers.
             */
            val NAME_SELECTOR = NameKeySelector()
        }

        /**
         * A null item gives null text.
         */
        override fun format(item: NameValue?): String? {
            return item?.name
        }
    }

}
