package cn.norranix.app.lease.bill

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialog
import app.navigator.NavigatorResult
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.app.lease.R
import cn.norranix.app.lease.ui.activity.bill.BepaidBillActivity
import cn.norranix.app.lease.ui.activity.bill.BillCouponSelectActivity
import cn.norranix.app.lease.ui.activity.bill.BillPayInfoActivity
import cn.norranix.app.lease.ui.activity.bill.BillPaySucceedActivity
import cn.norranix.app.lease.ui.activity.bill.UnpayBillActivity
import cn.norranix.app.lease.ui.activity.bill.PayBillActivity
import cn.norranix.app.lease.ui.activity.recharge.PayRechargeActivity
import cn.norranix.app.lease.ui.activity.recharge.RechargeSucceedActivity
import cn.norranix.app.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PayBillTest {

    @After
    fun tearDown() = BillFlow.signOut()

    /** Opens the pay screen of the pending bill in the given row of my bills. */
    private fun payScreen(row: Int): PayBillActivity {
        val bills = BillFlow.openMyBills()
        BillFlow.rows(bills.findViewById(R.id.rv_content))[row].performClick()
        val pending = BillFlow.open(BepaidBillActivity::class.java, nextStarted(bills))
        pending.findViewById<View>(R.id.tv_pay_immediately).performClick()
        val pay = BillFlow.open(PayBillActivity::class.java, nextStarted(pending))
        idleUntil("the pay types") { (pay.findViewById<RecyclerView>(R.id.rv_pay).adapter?.itemCount ?: 0) >= 4 }
        return pay
    }

    /** Opens the pay summary of the unpaid bill in the given row of my bills. */
    private fun paySummary(row: Int): BillPayInfoActivity {
        val bills = BillFlow.openMyBills()
        BillFlow.rows(bills.findViewById(R.id.rv_content))[row].performClick()
        val unpaid = BillFlow.open(UnpayBillActivity::class.java, nextStarted(bills))
        unpaid.findViewById<View>(R.id.tv_pay).performClick()
        return BillFlow.open(BillPayInfoActivity::class.java, nextStarted(unpaid))
    }

    /**
     * J36: an unpaid bill of 30.00 is paid from its pay summary with a coupon of 10.00, 5.00 of
     * Modou (500 at 100 a yuan) and 15.00 of balance; the bill list then shows it paid.
     */
    @Test
    fun unpaidBillIsPaidByModouAndBalance() {
        BillFlow.signIn("10004")
        val summary = paySummary(3)
        BillFlow.rows(summary.findViewById(R.id.rv_content))[0].findViewById<View>(R.id.tv_coupon).performClick()
        val select = BillFlow.open(BillCouponSelectActivity::class.java, nextStarted(summary))
        idleUntil("the coupons") { (select.findViewById<RecyclerView>(R.id.rv_content).adapter?.itemCount ?: 0) >= 2 }
        val page = select.statusLayout as ViewGroup
        (0 until page.childCount).map { page.getChildAt(it) }
            .first { it is TextView && it.text == select.getString(R.string.confirm) }.performClick()
        // the chosen coupon goes back to the summary as the result of the page it started
        summary.couponSelectLauncher.let { it.resultCallback(NavigatorResult(it.requestCode, shadowOf(select).resultIntent)) }
        summary.findViewById<View>(R.id.tv_to_pay).performClick()
        idleUntil("the bill order") { shadowOf(summary).peekNextStartedActivity() != null }
        val payIntent = nextStarted(summary)
        val pay = BillFlow.open(PayBillActivity::class.java, payIntent)
        idleUntil("the pay types") { (pay.findViewById<RecyclerView>(R.id.rv_pay).adapter?.itemCount ?: 0) >= 4 }
        BillFlow.rows(pay.findViewById(R.id.rv_pay))[2].performClick()
        pay.findViewById<View>(R.id.btn_confirm_pay).performClick()
        idleUntil("the payment") { pay.isFinishing }
        shadowOf(summary).receiveResult(payIntent, Activity.RESULT_OK, shadowOf(pay).resultIntent)
        val succeed = BillFlow.open(BillPaySucceedActivity::class.java, nextStarted(summary))
        assertEquals("支付成功", succeed.findViewById<TextView>(R.id.tv_status).text.toString())

        val again = BillFlow.openMyBills()
        assertEquals("¥15.00", BillFlow.rows(again.findViewById(R.id.rv_content))[3].findViewById<TextView>(R.id.tv_price).text.toString())
    }

    /** J36: a negative balance is owed, so the pay summary adds it to the bills' total. */
    @Test
    fun owedBalanceIsAddedToTheSummaryTotal() {
        BillFlow.signIn("10003")
        val summary = paySummary(3)
        val total = summary.findViewById<TextView>(R.id.tv_total_price)
        idleUntil("the summary's total") { total.text.isNotEmpty() }
        val before = BigDecimal(total.text.removePrefix("¥ ").toString())
        globalViewModel.userLiveData.value!!.yue = "-20.00"
        summary.updatePrices()
        idleUntil("the new total") { total.text.toString() != "¥ $before" }
        assertEquals("¥ ${before.add(BigDecimal("20.00"))}", total.text.toString())
    }

    /**
     * J37: the balance (50.00) falls short of a bill of 120.00 less 5.00 of Modou, so the pay
     * screen's top-up asks for 65.00, paid by WeChat, whose answer the test hands back.
     */
    @Test
    fun balanceShortfallIsToppedUpByWechat() {
        BillFlow.signIn("10003")
        val pay = payScreen(5)
        val balanceRow = BillFlow.rows(pay.findViewById(R.id.rv_pay))[2]
        balanceRow.performClick()
        assertEquals("a balance short of the amount is not chosen", 0, pay.payAdapter.getSelectedPosition())
        balanceRow.findViewById<View>(R.id.tv_recharge).performClick()
        val recharge = BillFlow.open(PayRechargeActivity::class.java, nextStarted(pay))
        assertEquals("65.00", recharge.findViewById<TextView>(R.id.tv_price).text.toString())

        recharge.findViewById<View>(R.id.btn_confirm_pay).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pos).performClick()
        idleUntil("the WeChat order") { BillFlow.wechatPaid("10003") }
        // WeChat hands its answer to the entry page; the app listens for it once it has opened WeChat.
        val weChat = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
        idleUntil("the top-up result") {
            weChat.onResp(PayResp().apply { errCode = 0 })
            shadowOf(recharge).peekNextStartedActivity() != null
        }
        val done = BillFlow.open(RechargeSucceedActivity::class.java, nextStarted(recharge))
        assertEquals("65.00", done.findViewById<TextView>(R.id.tv_content).text.toString())
    }

    /**
     * J36: WeChat answers, but WeChat Pay reports the order failed; the pay screen says so, and its
     * 支付 makes a new WeChat order.
     */
    @Test
    fun failedWechatPaymentIsPaidAgain() {
        BillFlow.signIn("10005")
        val pay = payScreen(5)
        val weChat = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
        BillFlow.rows(pay.findViewById(R.id.rv_pay))[1].performClick()
        val confirm = pay.findViewById<View>(R.id.btn_confirm_pay)
        confirm.performClick()
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_pos)?.performClick()
        idleUntil("the WeChat order") { BillFlow.wechatPaid("10005", "FAIL") }
        idleUntil("the failed payment") {
            weChat.onResp(PayResp().apply { errCode = 0 })
            (ShadowDialog.getLatestDialog() as? MessageDialog)?.msgTxt?.text?.toString() == pay.getString(R.string.pay_failed)
        }
        (ShadowDialog.getLatestDialog() as MessageDialog).positiveButton.performClick()
        confirm.performClick()
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_pos)?.performClick()
        idleUntil("a new WeChat order") { BillFlow.wechatPaid("10005") }
    }

    /** J36: cancelling a pending bill's order makes the bill unpaid again, and the list reloads with it. */
    @Test
    fun cancelledOrderLeavesTheBillUnpaid() {
        BillFlow.signIn("10005")
        val bills = BillFlow.openMyBills()
        BillFlow.rows(bills.findViewById(R.id.rv_content))[4].performClick()
        val pending = BillFlow.open(BepaidBillActivity::class.java, nextStarted(bills))
        pending.findViewById<View>(R.id.tv_cancel_order).performClick()
        idleUntil("the cancellation") { pending.isFinishing }
        idleUntil("the reloaded bills") { bills.pageLoader.data.getOrNull(4)?.pay_status == 0 }

        BillFlow.rows(bills.findViewById(R.id.rv_content))[4].performClick()
        assertEquals(UnpayBillActivity::class.java.name, nextStarted(bills).component!!.className)
    }
}
