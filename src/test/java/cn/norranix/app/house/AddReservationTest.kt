/*
 * Books a viewing of house 2011 as signed-in user 10003. It opens the house's detail through the
 * navigator and follows its booking button to AddReservationActivity. There it checks the phone
 * filled in from the user and the toast shown when no time is chosen. It then picks a time on the
 * dialog's wheels, sets a name, submits, and waits for the success panel. Last, it opens the
 * user's appointment list and expects the new booking first. The form's state lives in the
 * activity's viewModel, and the sign-out after the test clears the session.
 */
package cn.norranix.app.house

import cn.norranix.app.StartFlow
import android.view.View
import android.view.ViewGroup
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.common.entity.User
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.house.ui.activity.HouseDetailActivity
import cn.norranix.app.lease.ui.activity.MyReservationActivity
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.app.house.ui.activity.reservation.AddReservationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import cn.norranix.coresdk.dialogs.view.WheelView

/** J27: booking a viewing of a house, for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AddReservationTest {

    @After
    fun tearDown() {
        StartFlow.signOut()
    }

    @Test
    fun aViewingNeedsATimeAndIsBookedWithTheServer() {
        // The User constructor is positional; its fourth argument, the phone, is what the form
        // must show as tenantPhone.
        StartFlow.signIn(User(
            "10003", "123456", "", "13800000000", 1, "", "tenant", 0, "", 0, 0, "", "", 0, "", 0, 1, 0,
            "0.00", "0.00", 0, 0, "0", ""
        ))
        // the online booking button of a house's detail
        val main = launch(MainActivity::class.java)
        // House id 2011 is passed as transmit data; the same id is checked at the head of the
        // appointments at the end.
        main.findNavigator().withPath("/house/info").putTransmitData(2011).navigate(null)
        val detail = launch(HouseDetailActivity::class.java, nextStarted(main))
        // The booking button is clicked only after the detail's houseInfo has data.
        idleUntil("the detail") { detail.viewModel.houseInfo.data != null }
        detail.binding.tvOnlineSubscribe.performClick()
        val booking = launch(AddReservationActivity::class.java, nextStarted(detail))
        val submit = booking.findViewById<View>(R.id.tv_submit)
        // The phone is filled from the signed-in user before anything is typed.
        assertEquals("13800000000", booking.viewModel.tenantPhone.value)

        submit.performClick()
        // With no time chosen, a submit is refused with a toast starting with 看房时间.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("看房时间"))

        // the time picker: 明天 on the day wheel adds the hours, whose first is picked
        booking.findViewById<View>(R.id.rl_time).performClick()
        // ll_pickers holds the wheels in order, so child 0 is the day wheel.
        val wheels = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.ll_pickers)
        (wheels.getChildAt(0) as WheelView).setCurrentItem(2)
        // Confirming writes the two picks into timeSlots as a [day, hours] pair.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_positive).performClick()
        assertEquals(listOf("明天", "09:00-12:00"), booking.viewModel.timeSlots.value)
        booking.viewModel.tenantName.value = "张先生"
        submit.performClick()
        // Success is judged by the ll_succeed panel becoming visible, since the booking is sent to
        // the server asynchronously.
        idleUntil("the booking") { booking.findViewById<View>(R.id.ll_succeed).visibility == View.VISIBLE }
        assertTrue(booking.viewModel.submitResult.success)

        // the booked viewing heads the user's appointments, not viewed yet
        main.findNavigator().withPath("lease/reservation/list").navigate(null)
        val appointments = launch(MyReservationActivity::class.java, nextStarted(main))
        // Three is the list's length once the new booking is in, so it counts the bookings user
        // 10003 already has on the server.
        idleUntil("the appointments") { appointments.adapter.data.size == 3 }
        // The first item's house id and status must be 2011 and 0.
        assertEquals(listOf(2011, 0), appointments.adapter.data[0].let { listOf(it.fangjianId, it.status) })
    }
}
