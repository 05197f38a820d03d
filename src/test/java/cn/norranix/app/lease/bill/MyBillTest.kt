/*
 * Signs in user 10001 before each test and closes every opened screen after it. The test opens my
 * bills through a bill push, then opens an unpaid bill in row 2 and a paid bill in row 0. It
 * checks that each detail screen shows the expected amount.
 */
package cn.norranix.app.lease.bill

import android.widget.TextView
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.lease.R
import cn.norranix.app.lease.ui.activity.bill.PaidBillActivity
import cn.norranix.app.lease.ui.activity.bill.UnpayBillActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyBillTest {

    @Before
    fun setUp() = BillFlow.signIn("10001")

    /**
     * signOut destroys every screen opened through BillFlow.open, newest first, and then signs the
     * user out.
     */
    @After
    fun tearDown() = BillFlow.signOut()

    /** J35: a bill push opens my bills; an unpaid bill shows what is due, a paid one what was paid. */
    @Test
    fun billPushOpensMyBillsWithUnpaidAndPaidBills() {
        val bills = BillFlow.openMyBills()
        // rows lays the list out 1080 by 6000 px so that all of its rows exist as child views.
        val rows = BillFlow.rows(bills.findViewById(R.id.rv_content))
        assertEquals("11月账单", rows[2].findViewById<TextView>(R.id.tv_title).text.toString())
        // The ¥ sign is stripped, so only the amount is compared.
        assertEquals("2335.00", rows[2].findViewById<TextView>(R.id.tv_price).text.toString().removePrefix("¥"))

        rows[2].performClick()
        val unpaid = BillFlow.open(UnpayBillActivity::class.java, nextStarted(bills))
        // The lookup is scoped to the bottom bar because tv_price is looked up under cl_bottom
        // there.
        val due = unpaid.findViewById<android.view.View>(R.id.cl_bottom).findViewById<TextView>(R.id.tv_price)
        assertEquals("2335.00", due.text.toString())

        rows[0].performClick()
        val paid = BillFlow.open(PaidBillActivity::class.java, nextStarted(bills))
        // The paid screen's total keeps the ¥ sign and a space before the amount.
        assertEquals("¥ 2248.00", paid.findViewById<TextView>(R.id.tv_paid_total_price).text.toString())
    }
}
