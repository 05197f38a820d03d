/*
 * Takes the second viewing appointment on the Mine tab's list through its dial, route and rating
 * actions, then reopens the list to check that the rating shows. The test runs between LeaseFlow's
 * login of the shared tenant and its logout, and appointments() is its only way in to the list.
 */
package cn.norranix.app.lease.process

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.StartFlow
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.house.service.entity.TrafficRoutesRouteParams
import cn.norranix.app.house.ui.activity.comuting.TrafficRoutesActivity
import cn.norranix.app.lease.R
import cn.norranix.app.lease.ui.activity.MyReservationActivity
import cn.norranix.app.mine.account.MineFlow
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.app.service.ui.activity.EvaluationAddActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J28: the user's viewing appointments, from the Mine tab: call the keeper, open the route to the house, rate a viewing. */
@RunWith(RobolectricTestRunner::class)
class MyReservationTest {

    @Before
    fun setUp() = LeaseFlow.login()

    @After
    fun tearDown() = LeaseFlow.logout()

    @Test
    fun anAppointmentCallsTheKeeperShowsTheRouteAndIsRated() {
        val (main, mine) = MineFlow.openMineTab()
        val list = appointments(main, mine)
        val rows = list.findViewById<RecyclerView>(R.id.rv_content)
        val second = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("星河湾 2号楼 F802", second.findViewById<android.widget.TextView>(R.id.tv_room_title).text.toString())

        second.findViewById<View>(R.id.tv_contact).performClick()
        // Robolectric's getNextStartedActivity removes the dial intent from the started list, so
        // the route intent read next is the traffic button's own.
        val dial = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13900000003", dial.dataString)

        second.findViewById<View>(R.id.tv_traffic).performClick()
        val route = StartFlow.nextStarted(list)
        assertEquals(TrafficRoutesActivity::class.java.name, route.component!!.className)
        // The route parameters arrive as a serializable under the navigator's automatic key; the
        // equality check passes only if TrafficRoutesRouteParams compares by its fields.
        val destination = route.getSerializableExtra("navigator_transmit_data_auto_key") as TrafficRoutesRouteParams
        assertEquals(TrafficRoutesRouteParams(30.28, 120.16, "星河湾 2号楼 F802"), destination)

        second.findViewById<View>(R.id.tv_evaluation).performClick()
        val rating = LeaseFlow.next(list, EvaluationAddActivity::class.java)
        rating.findViewById<EditText>(R.id.edt_content).setText("管家准时，讲解清楚")
        LeaseFlow.tap(rating, R.id.ltv_submit)
        // Submitting is asynchronous, so the list is reopened only after the evaluation LiveData
        // reports success.
        LeaseFlow.waitFor("the rating") { rating.viewModel.addEvaluationLiveData.success }

        // the list, opened again, shows the viewing rated
        val again = appointments(main, mine)
        // The rated viewing is looked up at position 1 again, so this check relies on the server
        // keeping the appointments in the same order.
        val rated = again.findViewById<RecyclerView>(R.id.rv_content).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("已评价", rated.findViewById<android.widget.TextView>(R.id.tv_reserv_status).text.toString())
        assertEquals(View.GONE, rated.findViewById<View>(R.id.tv_evaluation).visibility)
    }

    /**
     * Clicks the Mine tab's reservation entry and launches the list from the intent it sent, then
     * waits for exactly two appointments and for row 1's view holder, because callers read that
     * row's views straight away.
     */
    private fun appointments(main: MainActivity, mine: MineFragment): MyReservationActivity {
        mine.binding.reservationClicker.performClick()
        val list = StartFlow.launch(MyReservationActivity::class.java, StartFlow.nextStarted(main))
        val rows = list.findViewById<RecyclerView>(R.id.rv_content)
        LeaseFlow.waitFor("the appointments") { list.adapter.data.size == 2 && rows.findViewHolderForAdapterPosition(1) != null }
        return list
    }
}
