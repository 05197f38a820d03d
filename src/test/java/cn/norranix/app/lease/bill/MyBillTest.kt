package cn.norranix.app.lease.bill

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.platform.PushClickHandler
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.lease.R
import cn.norranix.app.lease.ui.activity.bill.MyBillActivity
import cn.norranix.app.lease.ui.activity.bill.PaidBillActivity
import cn.norranix.app.lease.ui.activity.bill.UnpayBillActivity
import com.umeng.message.entity.UMessage
import android.view.ViewGroup
import androidx.core.view.children
import cn.norranix.app.common.ui.dialog.LeaseContractSelectDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyBillTest {

    @Before
    fun setUp() = BillFlow.signIn("10001")

    @After
    fun tearDown() = BillFlow.signOut()

    /** J35: a bill push opens my bills; an unpaid bill shows what is due, a paid one what was paid. */
    @Test
    fun billPushOpensMyBillsWithUnpaidAndPaidBills() {
        val main = launch(MainActivity::class.java)
        PushClickHandler(RuntimeEnvironment.getApplication())
            .dealWithCustomAction(main, UMessage().apply { custom = """{"type":2}""" })
        // the user rents two rooms: the bills are those of the lease picked, room 101
        idleUntil("the lease choice") { ShadowDialog.getLatestDialog() is LeaseContractSelectDialog }
        val leases = ShadowDialog.getLatestDialog().window!!.decorView.let { root ->
            generateSequence(listOf(root)) { views -> views.flatMap { (it as? ViewGroup)?.children?.toList() ?: emptyList() }.ifEmpty { null } }
                .flatten().filterIsInstance<RecyclerView>().first()
        }
        leases.measure(0, 0)
        leases.layout(0, 0, 1080, 1000)
        leases.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val bills = launch(MyBillActivity::class.java, nextStarted(main))
        val list = bills.findViewById<RecyclerView>(R.id.rv_content)
        idleUntil("the bills") { (list.adapter?.itemCount ?: 0) >= 4 }
        val exactly = android.view.View.MeasureSpec.EXACTLY
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(4000, exactly))
        list.layout(0, 0, 1080, 4000)

        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals("11月账单", rows[2].findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("2335.00", rows[2].findViewById<TextView>(R.id.tv_price).text.toString().removePrefix("¥"))

        rows[2].performClick()
        val unpaid = launch(UnpayBillActivity::class.java, nextStarted(bills))
        val due = unpaid.findViewById<android.view.View>(R.id.cl_bottom).findViewById<TextView>(R.id.tv_price)
        assertEquals("2335.00", due.text.toString())

        rows[0].performClick()
        val paid = launch(PaidBillActivity::class.java, nextStarted(bills))
        assertEquals("¥ 2248.00", paid.findViewById<TextView>(R.id.tv_paid_total_price).text.toString())
    }
}
