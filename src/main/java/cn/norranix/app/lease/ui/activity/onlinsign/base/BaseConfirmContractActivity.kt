/*
 * Base screen for confirming a lease contract before signing. It loads contract data through
 * ConfirmContractViewModel, fills five name/value lists and the room summary, and shows the
 * payable total. refreshTotalPrice is the one place the total is computed. It runs after contract
 * data arrives, after a pay-type result carrying modou, and on every modou switch change, and it
 * relies on the group visibility set by the pay-type observer. A coupon choice goes to
 * handleSelectCoupon, which saves the coupon on the server, then reloads the contract and pushes
 * it back through the same observers. Subclasses supply the order type, which is written into the
 * intent at creation, and showContract.
 */
package cn.norranix.app.lease.ui.activity.onlinsign.base

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.common.entity.SignInfo
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.R
import cn.norranix.app.lease.const_.PayOrderType
import app.lease.databinding.LeaseContractBinding
import app.lease.onlinesign.capture.base.CouponClickListener
import app.lease.onlinesign.capture.base.NameValueObserver
import app.lease.onlinesign.capture.base.ReloadObserver
import app.lease.onlinesign.capture.base.SignConfirmClickListener
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.coresdk.baseui.activity.viewBinding
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindChecked
import cn.norranix.coresdk.baseui.util.loadImage
import cn.norranix.app.lease.entity.QualificationInfo
import cn.norranix.app.lease.entity.SignContract
import cn.norranix.app.lease.service.OnlineSignService
import app.lease.bill.adapter.NameValueAdapter
import app.lease.bill.adapter.NameValueColorAdapter
import cn.norranix.app.lease.viewmodel.ConfirmContractViewModel
import cn.norranix.app.lease.viewmodel.payModouViewModel
import cn.norranix.coresdk.baseui.util.getStringRes
import app.seekbar.ItemDividerDecoration
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.RoundingMode
import kotlinx.coroutines.launch

abstract class BaseConfirmContractActivity : BaseActivity() {
    val binding: LeaseContractBinding by viewBinding()
    val globalViewModel by globalViewModels()
    val viewModel by viewModels<ConfirmContractViewModel>()
    val modouViewModel by payModouViewModel()
    /**
     * One instance per activity; handleSelectCoupon is its only caller here.
     */
    val onlineSignService = OnlineSignService()

    abstract val signOrderType: PayOrderType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subclass's order type is stored in this activity's own intent extras, so anything
        // that reads the extras after this point sees it.
        intent.putExtra("sign_order_type", signOrderType)
        setContentView(R.layout.activity_confrim_contract)

        getToolBar().run {
            setTitle(getString(R.string.contract_confrim))
            setUnderLineEnable(true)
        }
        binding.rvQyrInfo.addItemDecoration(ItemDividerDecoration(this, RecyclerView.VERTICAL, -1))
        binding.rvContractInfo.addItemDecoration(ItemDividerDecoration(this, RecyclerView.VERTICAL, -1))
        binding.rvFristPayment.addItemDecoration(ItemDividerDecoration(this, RecyclerView.VERTICAL, -1))
        binding.rvDingjin.addItemDecoration(ItemDividerDecoration(this, RecyclerView.VERTICAL, -1))
        binding.rvYajin.addItemDecoration(ItemDividerDecoration(this, RecyclerView.VERTICAL, -1))
        binding.tvCouponContent.setOnClickListener(CouponClickListener(this))

        binding.tvPay.setOnClickListener(SignConfirmClickListener(this))

        viewModel.submitting.bindChecked(binding.scPaperContract)
        modouViewModel.switchState.bindChecked(binding.scModouContract)
        // The modou deduction depends on this switch, so every toggle recomputes the displayed
        // total.
        modouViewModel.switchState.observe(this) {
            refreshTotalPrice()
        }
        with(viewModel.payTypeLiveData) {
            observe(this@BaseConfirmContractActivity) {
                if (it.success) {
                    // The entry whose type is 99 supplies the modou balance that is copied into
                    // the global user below.
                    val type = it.data?.firstOrNull { it.type == 99 }
                    // Shown before the refresh, which adds the modou only while the group is visible.
                    binding.groupModou.visibility =
                        if (type != null) View.VISIBLE else View.GONE
                    if (type != null) {
                        globalViewModel.userLiveData.value?.modou = type.modou
                        refreshTotalPrice()
                    }
                } else if (!it.loading) {
                    binding.groupModou.visibility = View.GONE
                }
            }
        }

        viewModel.contractInfoLiveData.run {
            bindStatusLayout(statusLayout)
            observeData(this@BaseConfirmContractActivity) {
                // If the wrapper holds no data, the notification is ignored and the screen stays
                // as it was.
                val contract = viewModel.contractInfoLiveData.data ?: return@observeData

                // The deposit groups are hidden when their lists are null or empty, while the
                // adapters still receive those lists.
                binding.groupDingjin.visibility =
                    if (contract.dingjin.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.groupYajin.visibility =
                    if (contract.yajin_old.isNullOrEmpty()) View.GONE else View.VISIBLE
                qyrInfoAdapter.setList(contract.qyr)
                contractInfoAdapter.setList(contract.hetong)
                firstPaymentAdapter.setList(contract.mingxi)
                dingjinAdapter.setList(contract.dingjin)
                yajinAdapter.setList(contract.yajin_old)
                binding.ivImg.loadImage(contract.fangjian.daiBiaoTu)
                binding.tvInfoTitle.text = contract.fangjian.title
                binding.tvDesc.text =
                    "${contract.fangjian.louCeng}\t\t${contract.fangjian.mianJi}\t\t${contract.fangjian.chaoXiang}"
                binding.tvInfoPrice.text = contract.fangjian.zuJin
                binding.scPaperContract.isChecked = contract.is_hetong == 1

                // Setting the coupon name and code here triggers the NameValueObserver registered
                // at the end of onCreate.
                viewModel.nameValue.value = NameValue(contract.youhuiquan_name, contract.youhuiquan_bianma)

                refreshTotalPrice()
            }
        }
        binding.rvQyrInfo.adapter = qyrInfoAdapter
        binding.rvContractInfo.adapter = contractInfoAdapter
        binding.rvFristPayment.adapter = firstPaymentAdapter
        binding.rvDingjin.adapter = dingjinAdapter
        binding.rvYajin.adapter = yajinAdapter
        // A successful payment posted on the event bus under this key reaches ReloadObserver for
        // as long as this activity is alive.
        LiveEventBus.get<Any>("sign_pay_succeed").observe(this, ReloadObserver<Any>(this))
        viewModel.nameValue.observe(this, NameValueObserver<Any>(this))
    }

    abstract fun showContract(
        signInfo: SignInfo,
        qualificationInfo: QualificationInfo,
        contractInfo: SignContract
    )

    /**
     * The total starts at fee_s_total. The modou amount is the balance divided by modou_rule,
     * rounded half-even and kept at the balance's scale, then capped at the total. For example,
     * with a total of 100, a balance of 505 and a rule of 10, the division gives 50.5, which
     * rounds to 50, and the switch turns the total into ¥50. With a balance of 2000, the amount is
     * capped at 100 and the total becomes ¥0.
     */
    fun refreshTotalPrice() {
        val data = viewModel.contractInfoLiveData.data ?: return
        var moneyTotal = data.fee_s_total.toBigDecimal()
        // The modou deduction applies only while the group is visible, which happens only after a
        // pay-type entry with type 99 has been received.
        if (binding.groupModou.visibility == View.VISIBLE) {
            val user = globalViewModel.userLiveData.value!!
            val modouMoney = user.modou.toBigDecimal().divide(
                user.modou_rule.toBigDecimal(),
                RoundingMode.HALF_EVEN
            ).let {
                // The cap keeps the deducted total from going below zero.
                if (it > moneyTotal) moneyTotal else it
            }
            binding.tvModou.text = SpannableStringBuilder(
                String.format(
                    getStringRes(R.string.modou_pay_type_tips),
                    user.modou,
                    modouMoney
                )
            ).apply {
                // Colors the tip text from its first ¥ sign to the end.
                setSpan(
                    ForegroundColorSpan(cn.norranix.coresdk.baseui.util.getColor(R.color.colorAccent)),
                    indexOf("¥"),
                    length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            // The tip shows the possible deduction even with the switch off. The total is reduced
            // only when the switch is on.
            if (modouViewModel.switchState.value!!) {
                moneyTotal = (moneyTotal - modouMoney)
            }
        }
        binding.tvTotalPrice.text = "¥$moneyTotal"
    }

    /**
     * Shows a loading state on the coupon field, then saves the coupon for this room and sign id.
     * If the save fails, it restores the field and shows the server's message. If the save
     * succeeds, it refetches the contract without notifying observers, restores the field, and
     * only on a successful refetch pushes the result to observers, which refills the lists and
     * recomputes the total.
     */
    fun handleSelectCoupon(coupon: NameValue) {
        lifecycleScope.launch {
            binding.tvCouponContent.showLoading()
            val norranixApi = onlineSignService
                .updateCoupon(
                    viewModel.qualificationInfo.fangjian_bianhao,
                    viewModel.signInfo.qianyue_id,
                    coupon.`val` ?: ""
                )
            if (!norranixApi.success) {
                binding.tvCouponContent.showContent()
                showShortToast(norranixApi.message)
                return@launch
            }
            val reloadApi = viewModel.contractInfoLiveData.requestApi(false)
            binding.tvCouponContent.showContent()
            if (!reloadApi.success) {
                showShortToast("优惠券使用失败, 请稍后重试")
            } else {
                viewModel.contractInfoLiveData.notifyObserversWithApi(reloadApi)
            }
        }
    }
    /**
     * These initializers run when the object is constructed, before onCreate, so the adapters
     * already exist when onCreate assigns them.
     */
    private val qyrInfoAdapter = NameValueAdapter()
    private val contractInfoAdapter = NameValueAdapter()
    private val firstPaymentAdapter = NameValueAdapter()
    private val dingjinAdapter = NameValueColorAdapter()
    private val yajinAdapter = NameValueColorAdapter()


    companion object {
        const val DEFAULT_FLAG = 0x0
    }
}
