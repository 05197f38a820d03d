/*
 * Covers applying for a room change and cancelling one, with LeaseFlow logging in before each test
 * and out after it. applyForAChange goes from the change entry page to the list of viewed rooms
 * and picks the second of exactly two rooms. It then applies and returns the status screen that
 * follows. Each start of a new screen is awaited with peekNextStartedActivity before
 * LeaseFlow.next opens it. The change page underneath reloads by being created again, so
 * reloaded() reads the last ChangeRentActivity on the ActivityStack. For that reason,
 * ChangeRentActivity instances must stay on the stack in creation order. The cancel test first
 * applies on the second lease and reopens the entry page to see the change in progress. It submits
 * once without a reason to get the hint toast, then picks a reason from the dialog and submits
 * again.
 */
package cn.norranix.app.lease.process

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.log.ActivityStack
import cn.norranix.app.StartFlow
import cn.norranix.app.lease.R
import cn.norranix.app.lease.ui.activity.changerent.CancelChangeRentActivity
import cn.norranix.app.lease.ui.activity.changerent.CancelChangeRentSucceedActivity
import cn.norranix.app.lease.ui.activity.changerent.ChangeRentActivity
import cn.norranix.app.lease.ui.activity.changerent.ChangeRentSelectRoomActivity
import cn.norranix.app.lease.ui.activity.changerent.ChangeRentStatusActivity
import cn.norranix.app.lease.ui.fragment.changerent.ChangeRentFragment
import cn.norranix.app.lease.ui.fragment.changerent.ChangeRentStatusFragment
import cn.norranix.coresdk.widgets.InfoItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J32 change to another room and J33 cancel a room change. */
@RunWith(RobolectricTestRunner::class)
class ChangeRentTest {

    @Before
    fun setUp() = LeaseFlow.login()

    @After
    fun tearDown() = LeaseFlow.logout()

    /**
     * The check is true if any fragment of the given type is attached, even when other fragments
     * are present too.
     */
    private fun ChangeRentActivity.shows(type: Class<*>) = supportFragmentManager.fragments.any { type.isInstance(it) }

    /** The change page last created: a page that reloads is created again. */
    private fun reloaded() = ActivityStack.getInstance().activities.filterIsInstance<ChangeRentActivity>().last()

    /** From the room-change entry, picks a viewed room and applies; answers the status screen. */
    private fun applyForAChange(chosen: cn.norranix.app.common.entity.LeaseContract): ChangeRentStatusActivity {
        val index = LeaseFlow.open("lease/changerent/index", ChangeRentActivity::class.java, chosen)
        LeaseFlow.waitFor("the apply page") { index.shows(ChangeRentFragment::class.java) }
        LeaseFlow.tap(index, R.id.btn_has_selected)
        // The tap starts the room list asynchronously, so the test waits until a started intent is
        // pending before opening it.
        LeaseFlow.waitFor("the viewed rooms") { shadowOf(index).peekNextStartedActivity() != null }

        val select = LeaseFlow.next(index, ChangeRentSelectRoomActivity::class.java)
        val rooms = select.findViewById<RecyclerView>(R.id.rv_content)
        // Exactly two viewed rooms are expected; position 1 picks the second.
        assertEquals(2, rooms.adapter!!.itemCount)
        rooms.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Idling lets the selection settle before apply is tapped.
        StartFlow.idle()
        LeaseFlow.tap(select, R.id.tv_apply)
        LeaseFlow.waitFor("the applied change") { shadowOf(select).peekNextStartedActivity() != null }
        return LeaseFlow.next(select, ChangeRentStatusActivity::class.java)
    }

    @Test
    fun choosingAViewedRoomAppliesForTheChange() {
        val status = applyForAChange(LeaseFlow.lease)

        assertEquals("换租申请已提交", LeaseFlow.text(status, R.id.tv_status))
        // The status screen names the housekeeper in charge of the change.
        assertEquals("王管家", LeaseFlow.text(status, R.id.tv_name))
        // the change page below reloads on the applied change and shows its progress
        LeaseFlow.waitFor("the reloaded change page") { reloaded().shows(ChangeRentStatusFragment::class.java) }
    }

    @Test
    fun cancellingTheChangeNeedsAReasonAndOpensTheApplyPageAgain() {
        // The status screen returned here is not used; the test only needs the change to exist.
        applyForAChange(LeaseFlow.secondLease)
        val index = LeaseFlow.open("lease/changerent/index", ChangeRentActivity::class.java, LeaseFlow.secondLease)
        LeaseFlow.waitFor("the progress") { index.shows(ChangeRentStatusFragment::class.java) }
        // A reopened entry page shows the progress fragment rather than the apply page, because a
        // change is already under way.
        assertEquals("管家正在为您办理换租", LeaseFlow.text(index, R.id.tv_status))
        LeaseFlow.tap(index, R.id.tv_bottom_right)

        val cancel = LeaseFlow.next(index, CancelChangeRentActivity::class.java)
        fun row(id: Int) = cancel.findViewById<InfoItemView>(id).valueView.text.toString()
        // The apply time must read as a full timestamp, for example 2024-01-05 09:30:00.
        assertTrue(row(R.id.iiv_apply_time).matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")))
        LeaseFlow.tap(cancel, R.id.btn_submit)
        // Submitting with no reason only shows the hint as a toast, so the screen stays open.
        assertEquals(cancel.getString(R.string.cancel_reason_hint), LeaseFlow.lastToast())

        LeaseFlow.tap(cancel, R.id.iiv_cancel_reason)
        LeaseFlow.waitFor("the reasons") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The positive button accepts the reason the dialog has selected; the next assertion shows
        // which one.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_positive).performClick()
        StartFlow.idle()
        assertEquals("找到更合适的房子", row(R.id.iiv_cancel_reason))
        LeaseFlow.tap(cancel, R.id.btn_submit)
        LeaseFlow.waitFor("the cancel") { shadowOf(cancel).peekNextStartedActivity() != null }

        val done = LeaseFlow.next(cancel, CancelChangeRentSucceedActivity::class.java)
        assertEquals(done.getString(R.string.cancel_succeed), LeaseFlow.text(done, R.id.tv_status))
        // the change page below reloads on the cancel and shows the apply page again
        LeaseFlow.waitFor("the apply page") { reloaded() !== index && reloaded().shows(ChangeRentFragment::class.java) }
    }
}
