/*
 * Shows a recharge payment screen and runs the payment. The screen displays the amount from the
 * navigation params and offers WeChat Pay and Alipay in a single-choice list. A payment runs as a
 * suspend chain in handleCreatePayOrder. It creates a server order, hands the order fields to the
 * matching PayService SDK call, and checks the result status. On a non-failure status it queries
 * the server, copies the new balance into the shared user LiveData and navigates to the success
 * route. The binding is lazy and needs setContentView first, which onCreate does before touching
 * it.
 */
package cn.norranix.app.lease.ui.activity.recharge

import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.coresdk.baseui.util.notifyChange
import cn.norranix.coresdk.baseui.util.showDialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import app.adapter.choice.SingleChoiceAdapter
import app.nav.ReflectUtils
import app.lease.databinding.PayConfirmBinding
import app.lease.ui.recharge.listener.PayRechargeClickListener

import cn.norranix.app.common.service.PayService
import cn.norranix.app.common.service.WxOrderType
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.lease.R
import cn.norranix.app.lease.entity.PayType
import cn.norranix.app.lease.service.RechargeService
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.router.navParams

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import kotlinx.coroutines.launch

class PayRechargeActivity : BaseActivity() {

    // Binds the content view by reflection; only valid after setContentView
    internal val binding: PayConfirmBinding by lazy {
        val root = findViewById<ViewGroup>(android.R.id.content)
        // The content frame has no child until setContentView inflates the layout, so an earlier
        // read throws IllegalStateException instead of binding nothing.
        check(root.childCount > 0){
            "you can only invoke this after setContentView"
        }
        // Invokes the generated static bind(View) with a null receiver on the inflated root
        // layout.
        ReflectUtils.invokeMethod(
            PayConfirmBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(root.getChildAt(0))
        ) as PayConfirmBinding
    }
    /**
     * Passed unchanged both to createOrder and to the price label.
     */
    private val price by navParams<String>()
    private val globalViewModel: GlobalViewModel by globalViewModels()
    private val payService = PayService()
    private val rechargeService = RechargeService()
    // 2: WeChat Pay, 1: Alipay
    private val payTypes = listOf(
        PayType(type = 2),
        PayType(type = 1)
    )
    internal val payAdapter by lazy {
        // The list is a mutable copy of payTypes, so WeChat Pay is shown first and Alipay second.
        object : SingleChoiceAdapter<PayType>(R.layout.item_bill_pay_type, payTypes.toMutableList()) {
            override fun convertItem(helper: BaseViewHolder, item: PayType, position: Int) {
                val first: String
                val id: Int
                // Type 1 gets the Alipay label and icon, 2 gets WeChat Pay, and any other type
                // gets an empty title and image resource 0.
                when (item.type) {
                    1 -> {
                        first = getStringRes(R.string.ali_pay)
                        id = R.drawable.ic_pay_way_zhifubao
                    }
                    2 -> {
                        first = getStringRes(R.string.wechat_pay)
                        id = R.drawable.ic_pay_way_weixin
                    }
                    else -> {
                        first = ""
                        id = 0
                    }
                }
                helper.setText(R.id.tv_title, first)
                helper.getView<ImageView>(R.id.iv_icon).setImageResource(id)
            }
        }
    }

    companion object{
        const val STATE_INIT = 0
    }

    /**
     * Each invoke launches a new coroutine in lifecycleScope, so a payment in progress is
     * cancelled when the activity is destroyed.
     */
    inner class HandlePayAction(private val payType: Int) : () -> Unit {
        override fun invoke() {
            lifecycleScope.launch {
                handleCreatePayOrder(payType)
            }
        }
    }

    override fun onDestroy() {
        // Runs on every destroy, whether or not a payment succeeded.
        globalViewModel.userLiveData.refresh()
        super.onDestroy()
    }

    internal suspend fun handleCreatePayOrder(payType: Int) {
        val order = rechargeService.createOrder(price, payType, true, null, null, false)
        // Restores the confirm button and shows the server message, then stops before any SDK
        // call.
        if (!order.success){
            binding.btnConfirmPay.showCustom()
            showShortToast(order.message)
            return
        }
        // Alipay needs only the order number and rsaResult. WeChat Pay takes several order fields
        // plus the CHONG_ZHI order type. Any other type yields null, which skips the rest
        // silently.
        val payResult = when (payType) {
            1 -> {
                payService.startAliPay(this, order.data!!.orderNum, order.data!!.rsaResult)
            }
            2 -> {
                payService.startWxPay(this, order.data!!.orderNum, order.data!!.body, order.data!!.money, order.data!!.orderNum, order.data!!.channel_name, WxOrderType.CHONG_ZHI)
            }
            else -> {
                null
            }
        }
        payResult?.run {
            // Only status 3 counts as a local failure. Every other status goes to the server
            // query, so the server decides success.
            when (this.status) {
                // payment failed
                3 -> {
                    binding.btnConfirmPay.showCustom()
                    // Falls back to the generic failure string when message is null or empty.
                    if (TextUtils.isEmpty(message)) {
                        showShortToast(getString(R.string.pay_failed))
                    } else {
                        showShortToast(message)
                    }
                }
                else -> {
                    val orderNum = order.data!!.orderNum
                    val payResp = rechargeService.queryPay(orderNum, false)
                    binding.btnConfirmPay.showCustom()
                    if (payResp.success) {
                        // The balance is written only when yue is non-null. notifyChange re-emits
                        // the user value so its observers see the new balance.
                        payResp.data?.yue?.let {
                            globalViewModel.userLiveData.value?.yue = it
                            globalViewModel.userLiveData.notifyChange()
                        }
                        this@PayRechargeActivity.findNavigator()
                            .withPath("lease/recharge/succeed")
                            .putTransmitData(payResp.data)
                            .navigate(null)
                    } else {
                        // Non-cancelable, so the user must dismiss the server message explicitly.
                        showDialog(payResp.message, cancelable = false)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede the first binding access on the next lines.
        setContentView(R.layout.activity_pay)
        toolBar.setTitle(getString(R.string.recharge))
        binding.tvPayPriceTitle.text = getString(R.string.recharge_money)
        binding.tvPrice.text = price
        binding.rvPay.adapter = payAdapter
        binding.btnConfirmPay.setOnClickListener(PayRechargeClickListener(this))
    }
}
