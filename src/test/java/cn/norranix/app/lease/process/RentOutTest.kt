/*
 * Takes the tenant's second lease through a move-out in three visits to the rent-out route, each
 * recognised by the fragment that RentOutActivity holds: the application form, the handover list,
 * then the settlement. Using the second lease keeps this state apart from the other lease tests.
 * The two helpers detect a fragment by class and confirm the latest dialog once it shows.
 */
package cn.norranix.app.lease.process

import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.StartFlow
import cn.norranix.app.lease.R
import cn.norranix.app.lease.ui.activity.rentout.RentOutActivity
import cn.norranix.app.lease.ui.activity.rentout.RentOutDeliveryWaitActivity
import cn.norranix.app.lease.ui.activity.rentout.RentOutKeeperConfirmActivity
import cn.norranix.app.lease.ui.activity.rentout.RentOutSucceedActivity
import cn.norranix.app.lease.ui.fragment.rentout.RentOutApplyFragment
import cn.norranix.app.lease.ui.fragment.rentout.RentOutDeliveryFragment
import cn.norranix.app.lease.ui.fragment.rentout.RentOutRefundFragment
import cn.norranix.coresdk.dialogs.view.WheelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J31: move out, with the keeper's confirmation, the handover and the settlement. */
@RunWith(RobolectricTestRunner::class)
class RentOutTest {

    @Before
    fun setUp() = LeaseFlow.login()

    @After
    fun tearDown() = LeaseFlow.logout()

    /**
     * True when any fragment currently in the activity's fragment manager is an instance of the
     * given class.
     */
    private fun RentOutActivity.shows(type: Class<*>) = supportFragmentManager.fragments.any { type.isInstance(it) }

    /**
     * Waits for the latest dialog to show, presses its positive button and idles, so the picked
     * value is applied before the next tap.
     */
    private fun pickInLatestDialog() {
        LeaseFlow.waitFor("the picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_positive).performClick()
        StartFlow.idle()
    }

    @Test
    fun applyingHandingOverAndSettlingMovesOut() {
        val apply = LeaseFlow.open("lease/rentout/index", RentOutActivity::class.java, LeaseFlow.secondLease)
        LeaseFlow.waitFor("the application form") { apply.shows(RentOutApplyFragment::class.java) }
        LeaseFlow.tap(apply, R.id.tv_submit)
        // Submitting before a move-out date is chosen must toast the estimate hint.
        assertEquals(apply.getString(R.string.rentout_estimate_hint), LeaseFlow.lastToast())

        LeaseFlow.tap(apply, R.id.iiv_estimate_rentout_time)
        // a move out day a year on, not the day of the application
        LeaseFlow.waitFor("the date picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Incrementing currentItem moves the year wheel one entry on, which assumes the wheel
        // lists years in ascending order with an entry after the default.
        ShadowDialog.getLatestDialog().findViewById<WheelView>(R.id.wv_start_year).run { currentItem += 1 }
        pickInLatestDialog()
        // The chosen date is read back as the form's displayed text, so the keeper page's estimate
        // can be compared with exactly what the form showed.
        val chosen = apply.supportFragmentManager.fragments.filterIsInstance<RentOutApplyFragment>().single().applyViewModel.descriptionText.value
        LeaseFlow.tap(apply, R.id.tv_reason)
        pickInLatestDialog()
        LeaseFlow.tap(apply, R.id.tv_submit)
        LeaseFlow.waitFor("the application") { shadowOf(apply).peekNextStartedActivity() != null }
        val keeper = LeaseFlow.next(apply, RentOutKeeperConfirmActivity::class.java)
        assertEquals("退租申请已提交", LeaseFlow.text(keeper, R.id.tv_title))
        assertEquals(chosen, LeaseFlow.text(keeper, R.id.tv_estimate_content))

        // the keeper confirms: the next visit shows the handover list
        val delivery = LeaseFlow.open("lease/rentout/index", RentOutActivity::class.java, LeaseFlow.secondLease)
        LeaseFlow.waitFor("the handover") { delivery.shows(RentOutDeliveryFragment::class.java) }
        // BaseQuickAdapter's data leaves out the header, so two items here means the second one
        // sits at adapter position 2, as the next check expects.
        assertEquals(2, (delivery.findViewById<RecyclerView>(R.id.rv_break_list).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size)
        // both rows are on screen below the list's header, not only the first
        assertTrue(delivery.findViewById<RecyclerView>(R.id.rv_break_list).findViewHolderForAdapterPosition(2) != null)
        // attached to its list again, the adapter keeps one header
        val breakList = delivery.findViewById<RecyclerView>(R.id.rv_break_list)
        val handover = breakList.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        breakList.adapter = null
        breakList.adapter = handover
        assertEquals(1, handover.headerLayout!!.childCount)
        // In this step the tv_cancel button is the one that moves the handover on; the next screen
        // it starts must be the delivery wait page.
        LeaseFlow.tap(delivery, R.id.tv_cancel)
        LeaseFlow.waitFor("the handover confirmation") { shadowOf(delivery).peekNextStartedActivity() != null }
        LeaseFlow.next(delivery, RentOutDeliveryWaitActivity::class.java)

        // the keeper settles: the charges take the whole deposit, so nothing is refunded
        val refund = LeaseFlow.open("lease/rentout/index", RentOutActivity::class.java, LeaseFlow.secondLease)
        LeaseFlow.waitFor("the settlement") { refund.shows(RentOutRefundFragment::class.java) }
        assertEquals("¥0", LeaseFlow.text(refund, R.id.tv_money_count))
        LeaseFlow.tap(refund, R.id.tv_submit)
        LeaseFlow.waitFor("the settled move out") { shadowOf(refund).peekNextStartedActivity() != null }
        val done = LeaseFlow.next(refund, RentOutSucceedActivity::class.java)
        // The success text only has to start with the success tips string, since more text may
        // follow it.
        assertTrue(LeaseFlow.text(done, R.id.tv_content).startsWith(done.getString(R.string.rentout_success_tips)))
        // its confirm closes the page
        LeaseFlow.tap(done, R.id.tv_confirm)
        assertTrue(done.isFinishing)
    }
}
