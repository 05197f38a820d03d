package cn.norranix.app.lease.ui.activity.onlinsign.base

import cn.norranix.coresdk.baseui.util.bindText
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.platform.clickWithVerify
import cn.norranix.coresdk.baseui.util.bindChecked
import cn.norranix.coresdk.baseui.util.bindTagCheckedSelect
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.entity.SignInfo
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.R
import cn.norranix.app.lease.const_.PayOrderType
import cn.norranix.app.lease.databinding.ActivityQualificationBinding
import cn.norranix.app.lease.entity.QualificationInfo
import cn.norranix.app.lease.entity.SignRentInfo
import app.lease.ui.view.helper.VerifyInputFiller
import cn.norranix.app.lease.viewmodel.QualificationViewModel
import cn.norranix.coresdk.baseui.util.getStringRes
import app.validation.verify
import app.validation.verifyAll
import app.validation.Validators
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Base screen for the qualification form. Subclasses supply signOrderType and
 * onQualificationSubmit. This class wires the pickers, bindings, validation and submit request,
 * and finishes itself when a "sign_pay_succeed" event is posted.
 */
abstract class BaseQualificationActivity : BaseActivity() {

    /**
     * Read in onCreate and written into the launching intent under "sign_order_type" before the
     * layout is set, so the subclass must have it ready at that point.
     */
    abstract val signOrderType: PayOrderType

    /**
     * Binds to the first child of the content frame. Reading it before setContentView throws, so
     * every use in onCreate comes after the layout is set.
     */
    private val binding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ActivityQualificationBinding.bind(rootView.getChildAt(0))
    }
    val viewModel by viewModels<QualificationViewModel>()

    /**
     * Option lists loaded from string arrays. Picker selections are stored 1-based (which + 1),
     * and observers subtract 1 to show the label; for example, picking the third revenue entry
     * stores 3 and shows mRevenueContent[2].
     */
    private val mRevenueContent by lazy {
        resources.getStringArray(R.array.revenue_content)
            .toList()
    }
    private val mEducationContent by lazy {
        resources.getStringArray(R.array.education_degree_content)
            .toList()
    }
    /**
     * The index stored from this list also decides which of the four detail groups is shown.
     */
    val mWorkStatusContent by lazy {
        resources.getStringArray(R.array.curr_status_content)
            .toList()
    }
    /**
     * Unlike the other lists, the chosen relation label itself is stored in remark1, not its
     * index.
     */
    private val mRelationContent by lazy {
        resources.getStringArray(R.array.relation_content)
            .toList()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the order type on the intent before any other setup in this method runs.
        intent.putExtra("sign_order_type", signOrderType)
        setContentView(R.layout.activity_qualification)
        getToolBar().apply {
            setTitle(getString(R.string.qualification_info))
            setUnderLineEnable(true)
        }
        // Storing which + 1 into personType triggers its observer, which relabels the field and
        // swaps the visible detail group.
        binding.workStatusClicker.setOnClickListener {
            AlertDialog.Builder(this)
                .setItems(mWorkStatusContent.toTypedArray()) { _, which ->
                    viewModel.personType.value = which + 1
                }
                .show()
        }
        // The revenue choice goes into gender, which the on-job branch of validateSubmit checks
        // with revenue_status_hint.
        binding.revenueStatusClicker.setOnClickListener {
            AlertDialog.Builder(this)
                .setItems(mRevenueContent.toTypedArray()) { _, which ->
                    viewModel.gender.value = which + 1
                }
                .show()
        }
        // Only the year from the picker is kept, as a string in email; month and day are dropped.
        // The dialog opens on today's date each time.
        binding.schoolInYearClicker.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                this,
                { _, year, _, _ -> viewModel.email.value = year.toString() },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        // Same year-only picker as above, storing into emergencyRelation, which is shown in
        // tvSchoolOutYear.
        binding.schoolOutYearClicker.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                this,
                { _, year, _, _ -> viewModel.emergencyRelation.value = year.toString() },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        // Shares the revenue option list with the on-job picker but writes occupation, shown in
        // tvOtherRevenueStatus.
        binding.otherRevenueStatusClicker.setOnClickListener {
            AlertDialog.Builder(this)
                .setItems(mRevenueContent.toTypedArray()) { _, which ->
                    viewModel.occupation.value = which + 1
                }
                .show()
        }
        binding.flatPeopleEducationClicker.setOnClickListener {
            AlertDialog.Builder(this)
                .setItems(mEducationContent.toTypedArray()) { _, which ->
                    viewModel.education.value = which + 1
                }
                .show()
        }
        // Stores the relation text, so the loaded jjlxr_guanxi and a picked value take the same
        // form.
        binding.emergencyContactRelationClicker.setOnClickListener {
            AlertDialog.Builder(this)
                .setItems(mRelationContent.toTypedArray()) { _, which ->
                    viewModel.remark1.value = mRelationContent[which]
                }
                .show()
        }
        // validateSubmit reads the group visibilities set by the personType observer, so the
        // fields it checks follow whichever group is showing at click time.
        binding.tvConfrim.clickWithVerify(::validateSubmit) { handleSubmit() }
        // All four groups are hidden first, then one is shown by it - 1: values 1 to 4 map to
        // on-job, in-school, out-of-school and other. Values outside 1 to 4 show none of them.
        viewModel.personType.observe(this) {
            binding.tvWorkStatus.text = mWorkStatusContent[it - 1]
            binding.groupOnJobPerson.visibility = View.GONE
            binding.groupInSchoolStudent.visibility = View.GONE
            binding.groupOutSchoolStudent.visibility = View.GONE
            binding.groupOther.visibility = View.GONE
            when (it - 1) {
                0 -> {
                    binding.groupOnJobPerson.visibility = View.VISIBLE
                }
                1 -> {
                    binding.groupInSchoolStudent.visibility = View.VISIBLE
                }
                2 -> {
                    binding.groupOutSchoolStudent.visibility = View.VISIBLE
                }
                3 -> {
                    binding.groupOther.visibility = View.VISIBLE
                }
            }
            // Posted so the scroll reset runs after the visibility changes have been laid out,
            // returning the form to the top.
            binding.scrollView.post { binding.scrollView.scrollTo(0, 0) }
        }
        // Field names in the view model do not match the views they feed (tenantName shows in
        // tvCompanyName). Any change here must be matched in the loading block and in
        // validateSubmit.
        viewModel.tenantName.bindText(binding.tvCompanyName)
        viewModel.idNumber.bindText(binding.tvCompanyAddress)
        viewModel.phone.bindText(binding.tvPositionName)
        viewModel.gender.observe(this) {
            binding.tvRevenueStatus.text = mRevenueContent[it - 1]
        }
        viewModel.address.bindText(binding.tvSchoolName)
        viewModel.email.bindText(binding.tvSchoolInYear)
        viewModel.emergencyName.bindText(binding.tvMajor)
        viewModel.emergencyPhone.bindText(binding.tvOutSchoolName)
        viewModel.emergencyRelation.bindText(binding.tvSchoolOutYear)
        viewModel.bankName.bindText(binding.tvOutMajor)
        viewModel.bankAccount.bindText(binding.tvRevenueFrom)
        viewModel.occupation.observe(this) {
            binding.tvOtherRevenueStatus.text = mRevenueContent[it - 1]
        }
        viewModel.company.bindText(binding.tvFlatPeopleName)
        viewModel.companyAddress.bindText(binding.tvFlatPeoplePhone)
        viewModel.companyPhone.bindText(binding.tvFlatPeopleIdcard)
        viewModel.education.observe(this) {
            binding.tvFlatPeopleEducation.text = mEducationContent[it - 1]
        }
        viewModel.hometown.bindText(binding.tvFlatPeopleProfession)
        viewModel.remark1.bindText(binding.tvEmergencyContactRelation)
        viewModel.remark2.bindText(binding.tvEmergencyContactName)
        viewModel.remark3.bindText(binding.tvEmergencyContactPhone)
        // selectedPersonTypeId holds a radio button id. rb_two_person shows the flat-mate group;
        // any other id, including rb_one_person, hides it.
        viewModel.selectedPersonTypeId.bindTagCheckedSelect(binding.rgPeopleNum)
        viewModel.selectedPersonTypeId.observe(this) {
            binding.groupFlat.visibility = when (it) {
                R.id.rb_one_person -> View.GONE
                R.id.rb_two_person -> View.VISIBLE
                else -> View.GONE
            }
        }
        // agreed mirrors the recommender switch and shows or hides the recommender group.
        viewModel.agreed.bindChecked(binding.scMyRecommender)
        viewModel.agreed.observe(this) {
            binding.groupRecommender.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.infoLiveData.bindStatusLayout(statusLayout)
        // When loaded data has both a recommender name and mobile, the switch is shown and agreed
        // is forced true. Otherwise the switch is hidden and agreed is set false, so handleSubmit
        // skips the recommender check.
        viewModel.infoLiveData.observeData(this) {
            if (it.tjr_name.isNullOrEmpty().not() && it.tjr_mobile.isNullOrEmpty().not()) {
                binding.groupRecomenderSwitch.visibility = View.VISIBLE
                viewModel.agreed.value = true
                var name = it.tjr_name
                // For a name of two or more characters, the first is shown in tvNameFrist and the
                // rest becomes the code to type. For example, a three-character name leaves two to
                // fill. A one-character name is used whole.
                if (it.tjr_name.length >= 2) {
                    binding.tvNameFrist.text = it.tjr_name[0].toString()
                    name = StringBuilder(it.tjr_name).deleteCharAt(0).toString()
                }

                // The code is set before the old children are removed. The posted
                // VerifyInputFiller then rebuilds the inputs on a later pass of the message queue.
                binding.vivName.apply {
                    verifyCode = name ?: ""
                    removeAllViews()
                    post(VerifyInputFiller(this))
                }

                // A mobile longer than 3 shows its first three digits in tvPhoneFrist; one longer
                // than 6 also shows the last three in tvPhoneEnd and leaves only the middle. For
                // "13812345678" that gives 138, 678 and "12345" to type; for "12345", 123 and
                // "45".
                var phone = it.tjr_mobile
                if (it.tjr_mobile.length > 3) {
                    binding.tvPhoneFrist.text =
                        "${it.tjr_mobile[0]}${it.tjr_mobile[1]}${it.tjr_mobile[2]}"
                    phone = StringBuilder(it.tjr_mobile).delete(0, 3).toString()
                }
                if (it.tjr_mobile.length > 6) {
                    binding.tvPhoneEnd.text =
                        "${it.tjr_mobile[it.tjr_mobile.length - 3]}${it.tjr_mobile[it.tjr_mobile.length - 2]}${it.tjr_mobile[it.tjr_mobile.length - 1]}"
                    phone = StringBuilder(it.tjr_mobile)
                        .delete(it.tjr_mobile.length - 3, it.tjr_mobile.length)
                        .delete(0, 3).toString()
                }
                binding.vivPhone.apply {
                    currentIndex = 3
                    verifyCode = phone ?: ""
                    removeAllViews()
                    post(VerifyInputFiller(this))
                }
            } else {
                binding.groupRecomenderSwitch.visibility = View.GONE
                viewModel.agreed.value = false
            }
            // Stored labels are matched against the option lists. A label that is missing or not
            // found falls back to 1, the first option, so an unknown zhiye_type opens with the
            // on-job group.
            var index = mWorkStatusContent.indexOf(it.zhiye_type)
            viewModel.personType.value = if (index >= 0) index + 1 else 1
            viewModel.tenantName.value = it.zaizhi_company
            viewModel.idNumber.value = it.zaizhi_address
            viewModel.phone.value = it.zaizhi_zhiwei
            index = mRevenueContent.indexOf(it.zaizhi_shouru)
            viewModel.gender.value = if (index >= 0) index + 1 else 1
            viewModel.address.value = it.zaixiao_school
            viewModel.email.value = it.zaixiao_year
            viewModel.emergencyName.value = it.zaixiao_zhuanye
            viewModel.emergencyPhone.value = it.biye_school
            viewModel.emergencyRelation.value = it.biye_year
            viewModel.bankName.value = it.biye_zhuanye
            viewModel.bankAccount.value = it.other_come
            index = mRevenueContent.indexOf(it.other_shouru)
            viewModel.occupation.value = if (index >= 0) index + 1 else 1
            viewModel.company.value = it.hzr_name
            viewModel.companyAddress.value = it.hzr_mobile
            viewModel.companyPhone.value = it.hzr_ID
            index = mEducationContent.indexOf(it.hzr_edu)
            viewModel.education.value = if (index >= 0) index + 1 else 1
            viewModel.hometown.value = it.hzr_zhiye
            viewModel.remark1.value = it.jjlxr_guanxi
            viewModel.remark2.value = it.jjlxr_name
            viewModel.remark3.value = it.jjlxr_mobile
            // ruzhu_renshu of 1 selects one person. Any other value, including 0, selects two
            // persons and shows the flat-mate fields.
            viewModel.selectedPersonTypeId.value =
                if (it.ruzhu_renshu != 1) R.id.rb_two_person else R.id.rb_one_person
        }
        // Request status from submitLiveData is shown on the confirm button.
        viewModel.submitLiveData.bindStatusLayout(binding.tvConfrim)
        // Closes this screen when the payment-success event arrives, for as long as this
        // activity's lifecycle is active.
        LiveEventBus.get<Any>("sign_pay_succeed")
            .observe(this) { finish() }
    }

    /**
     * Emergency contact name and phone are always checked. Then only the first visible group, in
     * the order of the when branches, adds its fields, and the flat-mate fields are added when
     * that group is shown. verifyAll combines every check into one result.
     */
    private fun validateSubmit(): String? {
        val list = mutableListOf(
            viewModel.remark2.value.verify(Validators.REQUIRED,
                message = getStringRes(R.string.emergency_contact_name_hint)
            ),
            viewModel.remark3.value.verify(Validators.REQUIRED,
                message = getStringRes(R.string.emergency_contact_phone_hint)
            ),
        )
        // The first matching branch wins. Because the personType observer shows at most one group,
        // at most one set of group fields is added.
        when {
            binding.groupInSchoolStudent.visibility == View.VISIBLE -> {
                list.add(viewModel.address.value.verify(Validators.REQUIRED, message = getStringRes(R.string.school_name_hint)))
                list.add(viewModel.email.value.verify(Validators.REQUIRED, message = getStringRes(R.string.school_in_year_hint)))
                list.add(viewModel.emergencyName.value.verify(Validators.REQUIRED, message = getStringRes(R.string.major_hint)))
            }
            binding.groupOnJobPerson.visibility == View.VISIBLE -> {
                list.add(viewModel.tenantName.value.verify(Validators.REQUIRED, message = getStringRes(R.string.company_name_hint)))
                list.add(viewModel.idNumber.value.verify(Validators.REQUIRED, message = getStringRes(R.string.company_address_hint)))
                list.add(viewModel.phone.value.verify(Validators.REQUIRED, message = getStringRes(R.string.profession_name_hint)))
                // gender holds the 1-based on-job revenue choice here, not the text of a view.
                list.add(viewModel.gender.value.verify(Validators.REQUIRED, message = getStringRes(R.string.revenue_status_hint)))
            }
            binding.groupOther.visibility == View.VISIBLE -> {
                list.add(viewModel.bankAccount.value.verify(Validators.REQUIRED, message = getStringRes(R.string.revenue_from_hint)))
                list.add(viewModel.occupation.value.verify(Validators.REQUIRED, message = getStringRes(R.string.revenue_status_hint)))
            }
            binding.groupOther.visibility == View.VISIBLE -> {
                list.add(viewModel.bankAccount.value.verify(Validators.REQUIRED, message = getStringRes(R.string.revenue_from_hint)))
                list.add(viewModel.occupation.value.verify(Validators.REQUIRED, message = getStringRes(R.string.revenue_status_hint)))
            }
            binding.groupOutSchoolStudent.visibility == View.VISIBLE -> {
                // emergencyPhone holds the value shown in tvOutSchoolName, which is why it is
                // checked with school_name_hint.
                list.add(viewModel.emergencyPhone.value.verify(Validators.REQUIRED, message = getStringRes(R.string.school_name_hint)))
                list.add(viewModel.emergencyRelation.value.verify(Validators.REQUIRED, message = getStringRes(R.string.school_out_year_hint)))
                list.add(viewModel.bankName.value.verify(Validators.REQUIRED, message = getStringRes(R.string.major_hint)))
            }
        }
        if (binding.groupFlat.visibility == View.VISIBLE) {
            list.add(viewModel.company.value.verify(Validators.REQUIRED, message = getStringRes(R.string.flat_people_name_hint)))
            list.add(viewModel.companyAddress.value.verify(Validators.REQUIRED, message = getStringRes(R.string.flat_people_phone_hint)))
            list.add(viewModel.companyPhone.value.verify(Validators.REQUIRED, message = getStringRes(R.string.flat_people_id_card_hint)))
            list.add(viewModel.education.value.verify(Validators.REQUIRED, message = getStringRes(R.string.flat_people_education_hint)))
            list.add(viewModel.hometown.value.verify(Validators.REQUIRED, message = getStringRes(R.string.flat_people_profession_hint)))
        }
        return verifyAll(*list.toTypedArray())
    }

    /**
     * Called from handleSubmit only after the submit request succeeds, with the view model's rent
     * info, sign info and loaded qualification data.
     */
    abstract fun onQualificationSubmit(
        rentInfo: SignRentInfo?,
        signInfo: SignInfo,
        qualification: QualificationInfo
    )

    /**
     * Runs in lifecycleScope, so the request is cancelled if the activity is destroyed. With the
     * recommender switch on, both verification inputs must pass, or the method shows a toast and
     * returns before any request. signPersonCount is 1 only when the recommender check passes,
     * otherwise 0.
     */
    fun handleSubmit() {
        lifecycleScope.launch {
            if (viewModel.agreed.value) {
                if (binding.vivName.verifyResult && binding.vivPhone.verifyResult) {
                    viewModel.signPersonCount = 1
                } else {
                    showShortToast(getString(R.string.recommender_error_tips))
                    viewModel.signPersonCount = 0
                    return@launch
                }
            } else {
                viewModel.signPersonCount = 0
            }
            // The result goes to submitLiveData observers, including the confirm button status,
            // before the subclass callback runs. infoLiveData.data!! throws if no qualification
            // data has been loaded.
            val api = viewModel.submitLiveData.requestApi()
            viewModel.submitLiveData.notifyObserversWithApi(api)
            if (api.success) {
                onQualificationSubmit(
                    viewModel.signRentInfo as SignRentInfo?, viewModel.signInfo,
                    viewModel.infoLiveData.data!!
                )
            }
        }
    }
}
