/*
 * Drives the bill payment screen: it lists bills and cash coupons, tracks the coupon chosen for
 * each type, recomputes every price line, and then submits the order. Both adapters share one map
 * in couponAdapter, couponsByType, from a typeId to a pair of a combined list position and the
 * chosen coupon. Bills take positions 0 until the bill count, and cash coupons follow. The coupon
 * picker's result, onCreate and the view model observers write to that map or to user data and
 * then call updatePrices. handlePay reads the map to build the coupon payloads before it requests
 * the order.
 */
package cn.norranix.app.lease.ui.activity.bill

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.platform.postEvent
import cn.norranix.app.common.entity.QueryPayResult
import cn.norranix.app.common.entity.SignInfo
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.app.lease.R
import cn.norranix.app.lease.databinding.ActivityBillPayInfoBinding
import cn.norranix.app.lease.entity.BillCashCoupon
import cn.norranix.app.lease.entity.BillCouponSelectRouteParams
import cn.norranix.app.lease.entity.RechargePayReturn
import app.lease.bill.adapter.BillPayAdapter
import app.lease.bill.adapter.BillPayCouponAdapter
import cn.norranix.app.lease.viewmodel.BillPayInfoViewModel
import cn.norranix.app.lease.viewmodel.payModouViewModel
import app.seekbar.ItemDividerDecoration
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.toFloatOrDefault
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.router.registerForResult
import app.nav.ReflectUtils

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import kotlinx.coroutines.launch

import unnamed.BillCouponClickListener
import app.lease.bill.listener.CouponAmountComparator
import app.lease.bill.listener.PayListener
import cn.norranix.app.lease.entity.BillCoupon

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

class BillPayInfoActivity : BaseActivity() {

    /**
     * Reflectively calls the generated bind on the content view's first child, so it throws until
     * setContentView has run; onCreate sets the layout before it first uses binding.
     */
    private val binding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // calls the generated static bind(View) on the content view's first child
        ReflectUtils.invokeMethod(
            ActivityBillPayInfoBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(rootView.getChildAt(0))
        ) as ActivityBillPayInfoBinding
    }
    private val globalViewModel by globalViewModels()
    private val payModouViewModel by payModouViewModel()
    private val viewModel by viewModels<BillPayInfoViewModel>()
    /**
     * Holds couponsByType and calculateTotal, which handlePay and updatePrices read for both
     * lists.
     */
    val couponAdapter = BillPayAdapter()
    /**
     * Built on couponAdapter, so its rows and the bill rows share one map of chosen coupons.
     */
    val cashCouponAdapter = BillPayCouponAdapter(couponAdapter)
    /**
     * Handles the coupon picker's result: it records or clears the choice for the item's type,
     * then reorders the cash coupons so chosen ones come first.
     */
    val couponSelectLauncher =
        registerForResult<BillCouponSelectRouteParams> {
            val (position, _, coupon) = it.transmitData
            // positions past the bill list refer to cash coupons
            val typeId = if (position >= couponAdapter.data.size) {
                cashCouponAdapter.getItem(position - couponAdapter.data.size).typeId
            } else {
                couponAdapter.getItem(position).typeId
            }
            // A null coupon means the choice was cleared, so that type's entry is dropped and no
            // longer counts in totals or payloads.
            if (coupon == null) {
                couponAdapter.couponsByType.remove(typeId)
            } else {
                couponAdapter.couponsByType[typeId] = position to coupon
            }
            // Each cash coupon maps to its type's chosen pair, or null, and the pairs are sorted
            // by CouponAmountComparator. Example: 3 bills and cash coupons [A, B, C] with B chosen
            // at position 4 give newList [B], B's stored position becomes 3, and the final list is
            // [B, A, C].
            val newList = mutableListOf<BillCashCoupon>()
            cashCouponAdapter.data.map { couponAdapter.couponsByType[it.typeId] }
                .sortedWith(CouponAmountComparator.INSTANCE as Comparator<Pair<Int, BillCoupon>?>)
                .forEach { pair ->
                    if (pair == null) return@forEach
                    // Stored positions still index the old cash list here, so subtracting the bill
                    // count finds the item before the list is rebuilt.
                    val item =
                        cashCouponAdapter.data[pair.first - couponAdapter.data.size]
                    newList += item
                    // Rewrites the stored position to the item's new index so that later lookups
                    // by position stay correct after the reorder.
                    couponAdapter.couponsByType[item.typeId] =
                        couponAdapter.data.size + newList.lastIndex to pair.second
                }
            // Removing the chosen items and appending the rest keeps the unchosen coupons in their
            // old order after the chosen ones.
            cashCouponAdapter.data.removeAll(newList)
            newList += cashCouponAdapter.data
            couponAdapter.notifyDataSetChanged()
            cashCouponAdapter.setList(newList)
            updatePrices()
        }

    /**
     * A RechargePayReturn or SignInfo result from the pay page leads to the success page.
     */
    private val payResultLauncher = registerForResult<QueryPayResult> {
        val data = it.transmitData
        if (data.data is RechargePayReturn || data.data is SignInfo) {
            this.findNavigator().withPath("lease/bill/pay/succeed").navigate(null)
        } else if (data.data == null) {
            this.findNavigator().withData(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the first binding access, or the lazy binding throws.
        setContentView(R.layout.activity_bill_pay_info)
        toolBar.setUnderLineEnable(true)
        toolBar.setTitle(getString(R.string.pay_bill))
        binding.rvXjq.setAdapter(cashCouponAdapter)
        binding.rvXjq.addItemDecoration(ItemDividerDecoration(this, RecyclerView.VERTICAL, -1))
        binding.rvContent.setAdapter(couponAdapter)
        couponAdapter.setList(viewModel.billList.list)
        binding.rvContent.addItemDecoration(ItemDividerDecoration(this, RecyclerView.VERTICAL, -1))
        // A negative bill balance is shown as a positive arrears amount. Example: yue "-35.5"
        // shows "¥ 35.5".
        if (viewModel.billList.yue.toFloatOrDefault() < 0) {
            binding.groupQiankuan.visibility = View.VISIBLE
            binding.tvQiankuanPrice.text = "¥ ${-viewModel.billList.yue.toFloat()}"
        } else {
            binding.groupQiankuan.visibility = View.GONE
        }
        updatePrices()
        // The first argument, 0 or 1, is the only difference between the two listeners.
        couponAdapter.setOnItemChildClickListener(BillCouponClickListener(0, this))
        cashCouponAdapter.setOnItemChildClickListener(BillCouponClickListener(1, this))
        binding.tvToPay.setOnClickListener(PayListener(this))
        viewModel.billOrder.bindStatusLayout(binding.tvToPay, this)
        viewModel.cashCoupons.bindStatusLayout(binding.msvXjq, this)
        viewModel.cashCoupons.observeData(this) {
            cashCouponAdapter.setList(it)
        }

        // Both adapters are refreshed because the cash coupon adapter is built on couponAdapter.
        viewModel.couponCount.observeData(this) {
            couponAdapter.couponNums = it
            couponAdapter.notifyDataSetChanged()
            cashCouponAdapter.notifyDataSetChanged()
        }

        // The modou rows show only when a successful result has an entry of type 99, and they are
        // hidden on failure once loading has ended. Its modou value is copied into the user before
        // updatePrices runs, which reads it while groupModou is visible.
        viewModel.payTypes.observe(this) {
            if (it.success) {
                val modou = it.data!!.firstOrNull { p -> p.type == 99 }
                if (modou == null) {
                    binding.groupModou.visibility = View.GONE
                    binding.clBottom.groupModouDeduction.visibility = View.GONE
                } else {
                    binding.groupModou.visibility = View.VISIBLE
                    binding.clBottom.groupModouDeduction.visibility = View.VISIBLE
                    globalViewModel.userLiveData.value?.modou = modou.modou
                    updatePrices()
                }
            } else if (!it.loading) {
                binding.groupModou.visibility = View.GONE
                binding.clBottom.groupModouDeduction.visibility = View.GONE
            }
        }
        viewModel.payOrder.bindStatusLayout(binding.tvToPay, this)
    }

    /**
     * Sends the chosen coupons and requests the bill order. A zero pay_money triggers an immediate
     * payOrder request; any other amount opens the pay page with payResultLauncher registered.
     */
    fun handlePay() {
        lifecycleScope.launch {
            // bill coupons keyed by bill type
            val jo = JsonObject()
            // Only entries whose stored position lies within the bill list go into this object.
            couponAdapter.couponsByType.forEach {
                if (it.value.first >= couponAdapter.data.size) return@forEach
                jo.add(
                    it.key.toString(),
                    JsonObject().apply {
                        addProperty("youhuiquan_bianhao", it.value.second.bianhao)
                    }
                )
            }
            viewModel.payTypeCode = jo.toString()
            // cash coupons that are in use
            val ja = JsonArray()
            // Only cash coupon entries, at a position at or past the bill count, whose used flag
            // is true go into the array.
            couponAdapter.couponsByType.forEach {
                if (it.value.first < couponAdapter.data.size) return@forEach
                if (it.value.second.used != true) return@forEach
                ja.add(
                    JsonObject().apply {
                        addProperty("type", it.key)
                        addProperty("bianhao", it.value.second.bianhao)
                    }
                )
            }
            viewModel.couponCode = ja.toString()
            // On failure the result goes to the bound status layout and nothing is navigated.
            val result = viewModel.billOrder.requestApi()
            if (!result.success) {
                viewModel.billOrder.notifyObserversWithApi(result)
                return@launch
            }
            postEvent("on_bill_pay_succeed")
            val order = result.data!!
            order.fangjianBianhao = viewModel.billList.fangjian_bianhao
            // With nothing left to pay, payOrder is requested at once. A pay_status of 1 goes
            // straight to the success page, any other status opens the pay page, and a failed
            // request only notifies observers.
            if (order.pay_money.toFloatOrDefault() == 0F) {
                val api = viewModel.payOrder.requestApi()
                viewModel.payOrder.notifyObserversWithApi(api)
                if (api.success) {
                    if (api.data?.pay_status != 1) {
                        this@BillPayInfoActivity.findNavigator().withPath("lease/bill/pay")
                            .putTransmitData(order)
                            .apply { registerResult(payResultLauncher) }.navigate(null)
                    } else {
                        this@BillPayInfoActivity.findNavigator().withPath("lease/bill/pay/succeed")
                            .navigate(null)
                    }
                }
            } else {
                this@BillPayInfoActivity.findNavigator().withPath("lease/bill/pay")
                    .putTransmitData(order)
                    .apply { registerResult(payResultLauncher) }.navigate(null)
            }

            // Runs after the navigation calls, so observers of billOrder get the successful result
            // last.
            viewModel.billOrder.notifyObserversWithApi(result)
        }
    }

    /**
     * Recomputes every price line from the bill total, the arrears, the company deduction, the
     * coupons and the modou, in that order, each capped by the amount left over.
     */
    fun updatePrices() {
        // Posting to rvContent defers the work until the view has been laid out and any queued
        // updates have run.
        binding.rvContent.post {
            val decimalFormat = DecimalFormat("0.00")
            val (total, couponTotal, _) = couponAdapter.calculateTotal()
            var youhuiTotal = BigDecimal.ZERO
            // Adds the face value of the coupon chosen for each cash coupon's type; types with no
            // choice are skipped.
            for (coupon in cashCouponAdapter.data) {
                val selected = couponAdapter.couponsByType[coupon.typeId]?.second ?: continue
                youhuiTotal = youhuiTotal.add(BigDecimal(selected.mianzhi_jine))
            }
            val user = globalViewModel.userLiveData.value!!
            // A negative balance is owed, so its amount is added to the total.
            var remainingTotal = if (user.yue.toFloatOrDefault() < 0) {
                total.subtract(BigDecimal(user.yue))
            } else {
                total
            }
            binding.clBottom.tvTotalPrice.text = "¥ ${decimalFormat.format(remainingTotal)}"
            // A missing or unparseable deduction counts as zero, and only a positive value shows
            // the company deduction row.
            var deduct = viewModel.billList.billDeductAmount?.toBigDecimalOrNull()
                ?: BigDecimal.ZERO
            if (deduct > BigDecimal.ZERO) {
                binding.clBottom.groupCompanyDeduct.visibility = View.VISIBLE
                binding.clBottom.tvCompanyDeductPrice.text = "- ¥ ${decimalFormat.format(deduct)}"
                // The deduction is capped at the remaining total. Example: remainingTotal 300 and
                // deduct 500 give deduct 300 and remainingTotal 0.
                if (deduct <= remainingTotal) {
                    remainingTotal = remainingTotal.subtract(deduct)
                } else {
                    deduct = remainingTotal
                    remainingTotal = BigDecimal.ZERO
                }
            } else {
                binding.clBottom.groupCompanyDeduct.visibility = View.GONE
            }
            // Bill and cash coupons are applied together as one amount against what remains after
            // the deduction.
            val couponRealTotal = couponTotal.add(youhuiTotal)

            var paidTotal: BigDecimal
            // After this, remainingTotal holds the coupon amount actually applied. Example:
            // remainingTotal 400 with coupons 100 gives paidTotal 300 and remainingTotal 100;
            // coupons of 500 give paidTotal 0 and remainingTotal 400.
            if (couponRealTotal <= remainingTotal) {
                paidTotal = remainingTotal.subtract(couponRealTotal)
                remainingTotal = couponRealTotal
            } else {
                paidTotal = BigDecimal.ZERO
            }

            // Stays zero unless the modou row is visible.
            var modouPay = BigDecimal.ZERO
            if (binding.groupModou.visibility == View.VISIBLE) {
                // Divides modou by modou_rule with HALF_EVEN rounding, keeping the scale of the
                // modou value. Example: modou 250 and rule 100 give 2.5, which rounds to 2. The
                // result is then capped at paidTotal.
                modouPay =
                    BigDecimal(user.modou).divide(
                        BigDecimal(
                            user.modou_rule
                        ), RoundingMode.HALF_EVEN
                    )
                if (modouPay > paidTotal) {
                    modouPay = paidTotal
                }
                val text = String.format(
                    getStringRes(R.string.modou_pay_type_tips),
                    user.modou,
                    modouPay
                )
                // Colours from the first "¥" in the formatted tip to its end.
                val s = SpannableStringBuilder(text)
                s.setSpan(
                    ForegroundColorSpan(getColor(R.color.colorAccent)),
                    s.indexOf("¥"),
                    s.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.tvModou.text = s
                // With the switch off, the tip still shows the possible modou amount, but nothing
                // is deducted.
                if (payModouViewModel.switchState.value!!) {
                    paidTotal = paidTotal.subtract(modouPay)
                } else {
                    modouPay = BigDecimal.ZERO
                }
                binding.clBottom.tvModouDeductionPrice.text =
                    "- ¥ ${decimalFormat.format(modouPay)}"
            }
            // Starts from total without arrears, unlike paidTotal. Example: total 200 with a
            // balance of -50 and no discounts shows paidTotal 250 but tvPaidResult 200.
            val discountedTotal = total.subtract(remainingTotal).subtract(deduct)
            var toPayTotal = discountedTotal.subtract(modouPay)
            // Clamped at zero, so the amount due never shows as negative.
            if (toPayTotal < BigDecimal.ZERO) {
                toPayTotal = BigDecimal.ZERO
            }
            // Shows the full coupon amount, even when only part of it could be applied.
            binding.clBottom.tvCouponPrice.text =
                "- ¥ ${decimalFormat.format(couponRealTotal)}"
            binding.clBottom.tvPaidTotalPrice.text =
                "¥ ${decimalFormat.format(paidTotal)}"
            binding.tvPaidResult.text =
                "¥ ${decimalFormat.format(toPayTotal)}"
        }
    }
}
