/*
 * Shows a reservation form for the HouseInfo passed in through navigation parameters, fills the
 * house and keeper details from it, and binds the name, phone, demand and gender controls two-way
 * to AddReservationViewModel LiveData. The form is prefilled from the global view model's current
 * user when one is present. Submission goes through clickWithVerify with validateInput as the
 * check. handleSubmit posts through submitResult and swaps the form for the success layout when
 * the request succeeds.
 */
package cn.norranix.app.house.ui.activity.reservation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.house.R
import app.house.binding.KeeperInfoBinding
import cn.norranix.app.house.entity.HouseInfo
import app.house.click.reservation.ReservationCallClickListener
import app.house.click.reservation.ReservationNavClickListener
import app.house.click.reservation.ReservationSubmitClickListener
import app.house.click.reservation.ReservationWeekPickerClickListener
import cn.norranix.app.house.viewmodel.AddReservationViewModel
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.router.navParams
import app.nav.ReflectUtils
import app.platform.clickWithVerify
import app.validation.Validators
import app.validation.verify
import app.validation.verifyAll
import cn.norranix.app.common.util.loadAvatar
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindTagCheckedSelect
import cn.norranix.coresdk.baseui.util.bindText
import cn.norranix.coresdk.baseui.util.loadImage

/**
 * 添加预约页面。
 */
class AddReservationActivity : BaseActivity() {

    // Binds the first child of the content view through the binding's static "bind" method
    private val binding by lazy {
        val rootView: ViewGroup = findViewById(android.R.id.content)
        // The binding is lazy, so its first access must come after setContentView; otherwise the
        // content view has no child and this throws.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // "bind" is invoked statically, so the receiver is null, and the result is cast to
        // KeeperInfoBinding.
        ReflectUtils.invokeMethod(
            KeeperInfoBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as KeeperInfoBinding
    }
    val viewModel by viewModels<AddReservationViewModel>()
    /**
     * This holder is read through .value and cast to GlobalViewModel in onCreate.
     */
    private val globalViewModel = globalViewModels()
    val houseInfo by navParams<HouseInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_reservation)
        getToolBar().apply {
            setTitle(getString(R.string.reserve_look_house))
            setUnderLineEnable(true)
        }
        binding.iconImage.loadImage(houseInfo.daibiaotu)
        binding.titleText.setText(houseInfo.biaoti)
        // For example, louceng 3 and lougao 18 give "3/18" plus the tier string, then three tabs,
        // the area with "㎡", three tabs, the oriented string and chaoxiang.
        val roomDesc =
            "${houseInfo.louceng}/${houseInfo.lougao}${
                getStringRes(R.string.tier)
            }\t\t\t${houseInfo.mianji}㎡\t\t\t${
                getStringRes(R.string.oriented)
            }${houseInfo.chaoxiang}"
        binding.roomDescText.setText(roomDesc)
        val roomPrice =
            "${getStringRes(R.string.rmb)}${houseInfo.zujin}/${getStringRes(R.string.month)}"
        binding.roomPriceText.setText(roomPrice)
        binding.manRadio.setText("\t\t${getStringRes(R.string.man)}")
        binding.womanRadio.setText("\t\t${getStringRes(R.string.woman)}")
        // guanjia may be null, and the safe calls then pass null to these three views.
        binding.stewardAvatar.loadAvatar(houseInfo.guanjia?.touxiang)
        binding.keeperMobileText.setText(houseInfo.guanjia?.mobile)
        binding.keeperNameText.setText(houseInfo.guanjia?.xingming)
        binding.timeLayout.setOnClickListener(ReservationWeekPickerClickListener(this))
        val submitView = binding.submitView
        submitView.clickWithVerify(::validateInput, ReservationSubmitClickListener(this))
        binding.callStewardIcon.setOnClickListener(ReservationCallClickListener(this))
        binding.succeedText.setOnClickListener(ReservationNavClickListener(this))
        viewModel.tenantName.bindText(binding.nameInput, this)
        viewModel.tenantPhone.bindText(binding.phoneInput, this)
        viewModel.demand.bindText(binding.contentInput, this)
        // Despite its name, this is genderId, which holds the view id of the checked radio in
        // sexGroup.
        val contactWayId = viewModel.genderId
        contactWayId.bindTagCheckedSelect(binding.sexGroup)
        viewModel.timeSlots.observe(this) {
            binding.timeFirstText.setText(it[0])
            // getOrNull gives null when there is only one time slot, which clears the second text.
            binding.timeSecondText.setText(it.getOrNull(1))
        }
        // Defaults to man; the user block below overrides this when a user is loaded.
        contactWayId.setValue(binding.manRadio.id)
        viewModel.submitResult.bindStatusLayout(submitView)
        (globalViewModel.value as GlobalViewModel).userLiveData.value
            ?.let {
                viewModel.tenantName.setValue(it.nicheng)
                contactWayId.setValue(
                    when (it.xingbie) {
                        // Only xingbie 1 selects man; every other value selects woman.
                        1 -> binding.manRadio
                        else -> binding.womanRadio
                    }.id
                )
                viewModel.tenantPhone.setValue(it.mobile)
            }
    }

    /**
     * The phone and name checks read the view model, but the time check reads the displayed text,
     * since slots exist only in the views. Hints serve as field names in the messages.
     */
    private fun validateInput(): String? {
        val required = Validators.REQUIRED
        return verifyAll(
            viewModel.tenantName.value.verify(required, name = binding.nameInput.hint.toString()),
            viewModel.tenantPhone.value.verify(required, name = binding.phoneInput.hint.toString()),
            binding.timeFirstText.text.verify(required, name = binding.timeFirstText.hint.toString())
        )
    }

    suspend fun handleSubmit() {
        // Suspends until the request returns, then notifies observers, which includes the
        // submitView status binding.
        viewModel.submitResult.requestApi()
            .apply {
                viewModel.submitResult.notifyObserversWithApi(this)
                // On failure the form stays visible so the user can resubmit.
                if (success) {
                    binding.rootLayout.visibility = View.GONE
                    binding.succeedLayout.visibility = View.VISIBLE
                }
            }
    }
}
