package cn.norranix.app.lease.process

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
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
import cn.norranix.app.service.ui.activity.EvaluationAddActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J28: the user's viewing appointments, from the Mine tab: call the keeper, the route, rate a viewing. */
@RunWith(RobolectricTestRunner::class)
class MyReservationTest {

    @Before
    fun setUp() = LeaseFlow.login()

    @After
    fun tearDown() = LeaseFlow.logout()

    @Test
    fun anAppointmentCallsTheKeeperShowsTheRouteAndIsRated() {
        val (main, mine) = MineFlow.openMineTab()
        val list = appointments(main) { mine.binding.reservationClicker.performClick() }
        val rows = list.findViewById<RecyclerView>(R.id.rv_content)
        val second = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("星河湾 2号楼 F802", second.findViewById<android.widget.TextView>(R.id.tv_room_title).text.toString())

        second.findViewById<View>(R.id.tv_contact).performClick()
        val dial = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13900000003", dial.dataString)

        second.findViewById<View>(R.id.tv_traffic).performClick()
        val route = StartFlow.nextStarted(list)
        assertEquals(TrafficRoutesActivity::class.java.name, route.component!!.className)
        assertEquals(30.28, (route.getSerializableExtra("navigator_transmit_data_auto_key") as TrafficRoutesRouteParams).endLat, 0.0)
        // the route screen plans the trip from the device's position
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.25; longitude = 120.17; time = System.currentTimeMillis()
        })
        val routes = StartFlow.launch(TrafficRoutesActivity::class.java, route)
        LeaseFlow.waitFor("the route") { routes.pagerAdapter.itemCount > 0 }

        second.findViewById<View>(R.id.tv_evaluation).performClick()
        val rating = LeaseFlow.next(list, EvaluationAddActivity::class.java)
        rating.findViewById<EditText>(R.id.edt_content).setText("管家准时，讲解清楚")
        LeaseFlow.tap(rating, R.id.ltv_submit)
        LeaseFlow.waitFor("the rating") { rating.viewModel.addEvaluationLiveData.success }

        // the list, opened again, shows the viewing rated
        val again = appointments(main) { mine.binding.reservationClicker.performClick() }
        val rated = again.findViewById<RecyclerView>(R.id.rv_content).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("已评价", rated.findViewById<android.widget.TextView>(R.id.tv_reserv_status).text.toString())
        assertEquals(View.GONE, rated.findViewById<View>(R.id.tv_evaluation).visibility)
    }

    private fun appointments(main: MainActivity, open: () -> Unit): MyReservationActivity {
        open()
        val list = StartFlow.launch(MyReservationActivity::class.java, StartFlow.nextStarted(main))
        val rows = list.findViewById<RecyclerView>(R.id.rv_content)
        LeaseFlow.waitFor("the appointments") { list.adapter.data.size == 2 && rows.findViewHolderForAdapterPosition(1) != null }
        return list
    }
}
