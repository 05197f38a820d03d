/*
 * Shows a bill that is waiting for payment and lets the user pay it or cancel it. onCreate fills
 * in the bill number, the item list and the price footer from viewModel.billList. It then attaches
 * CreateOrderListener and CancelPayListener, each given this activity, to the two buttons, and
 * binds the payOrder and cancelResult requests to those buttons. handleCreateOrder and
 * BepaidBillHandleCancelPay read viewModel, globalViewModel and payResultLauncher from outside
 * this class, which is why those members are internal. payResultLauncher receives what the pay
 * page returns.
 */
package cn.norranix.app.lease.ui.activity.bill

import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.router.registerForResult
import cn.norranix.app.common.entity.QueryPayResult

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.shared.main.lease.binding.ActivityBePaidBillBinding
import app.lease.bill.adapter.BillBePaidAdapter
import app.lease.bill.listener.CancelPayListener
import app.lease.bill.listener.CreateOrderListener
import app.nav.ReflectUtils
import app.seekbar.ItemDividerDecoration
import cn.norranix.app.common.entity.SignInfo
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.lease.R
import cn.norranix.app.lease.entity.RechargePayReturn
import cn.norranix.app.lease.viewmodel.BepaidBillViewModel
import cn.norranix.coresdk.router.findNavigator

class BepaidBillActivity : BaseActivity() {

    // Binds the first child of the content view through the binding's static "bind" method
    private val binding: ActivityBePaidBillBinding by lazy {
        // The content frame has no child until setContentView has run, so the guard throws instead
        // of binding.
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ReflectUtils.invokeMethod(
            ActivityBePaidBillBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as ActivityBePaidBillBinding
    }

    internal val viewModel: BepaidBillViewModel by viewModels()
    internal val globalViewModel: GlobalViewModel by globalViewModels()
    private val adapter = BillBePaidAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_be_paid_bill)
        toolBar.apply {
            setUnderLineEnable(true)
            setTitle(getString(R.string.pay_bill))
        }

        // The header reads "<bill_id label> : <billNo>".
        binding.tvBillId.text = StringBuilder().apply {
            append(getString(R.string.bill_id))
            append(" : ")
            append(viewModel.billList.billNo)
        }.toString()

        // 绑定订单目录
        binding.rvContent.addItemDecoration(ItemDividerDecoration(this, RecyclerView.VERTICAL, -1))
        adapter.setList(viewModel.billList.list)
        binding.rvContent.adapter = adapter

        binding.clBottom.apply {
            // The amounts are appended as raw strings after the currency sign, with no formatting.
            // The coupon amount gets a leading minus.
            tvTotalPrice.text = StringBuilder().apply {
                append("¥ ")
                append(viewModel.billList.money)
            }.toString()
            tvCouponPrice.text = StringBuilder().apply {
                append("- ¥ ")
                append(viewModel.billList.yhq_dikou)
            }.toString()

            tvPaidTotalPrice.text = StringBuilder().apply {
                append("¥ ")
                append(viewModel.billList.pay_money)
            }.toString()

            // The company-deduction row is shown only when the amount parses to a float above
            // zero. Null, non-numeric text or "0" all fall back to 0f and hide the row. For
            // example, "12.5" makes the row visible with the text "- ¥ 12.5".
            if ((viewModel.billList.billDeductAmount?.toFloatOrNull() ?: 0f) > 0) {
                groupCompanyDeduct.visibility = View.VISIBLE
                tvCompanyDeductPrice.text = StringBuilder().apply {
                    append("- ¥ ")
                    append(viewModel.billList.billDeductAmount)
                }.toString()
            } else {
                groupCompanyDeduct.visibility = View.GONE
            }
        }

        // 创建订单
        binding.tvPayImmediately.setOnClickListener(CreateOrderListener(this))
        // 取消支付
        binding.tvCancelOrder.setOnClickListener(CancelPayListener(this))

        // Each request's status is bound to the button that triggers it.
        viewModel.payOrder.bindStatusLayout(binding.tvPayImmediately, this)
        viewModel.cancelResult.bindStatusLayout(binding.tvCancelOrder, this)
    }


    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Only RechargePayReturn or SignInfo results lead to the success page; any other result is
     * ignored. The launcher is created as a property initializer, so it already exists when
     * handleCreateOrder registers it.
     */
    internal val payResultLauncher = registerForResult<QueryPayResult> {
        when (it.transmitData.data) {
            is RechargePayReturn, is SignInfo -> {
                findNavigator().withPath("lease/bill/pay/succeed").navigate(null)
            }
            else -> {
                // else do nothing
            }

        }
    }
}
