/*
 * Opens the meter list and the Wi-Fi screen from the service tab as the shared test user and
 * checks what the server's data makes them show. The checks cover the latest day's fee, one day's
 * breakdown, paging that still works after a pull-to-refresh, and the second lease's Wi-Fi
 * password. Each screen loads asynchronously, so every check first waits with idleUntil.
 * ServiceFlow.row lays a list out so that its rows exist to be read and tapped.
 */
package cn.norranix.app.service

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.service.ui.activity.WifiActivity
import cn.norranix.app.service.ui.activity.ammeter.AmmeterDetailActivity
import cn.norranix.app.service.ui.activity.ammeter.AmmeterListActivity
import cn.norranix.coresdk.baseui.widget.PageHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/** The room's electricity meter and its Wi-Fi password, from the service tab. */
@RunWith(RobolectricTestRunner::class)
class MeterWifiTest {

    @After
    fun logOut() = ServiceFlow.logOut()

    @Test
    fun theMeterShowsTheLastDaysFeeAndADaysBreakdown() {
        val meters = ServiceFlow.openEntry(ServiceFlow.serviceTab(), R.id.iv_ammeter, AmmeterListActivity::class.java)
        val days = meters.findViewById<RecyclerView>(R.id.rv_content)
        // The first page holds ten days, and the fee is read only after it has arrived: 3.5 + 7.2
        // / 3 = 5.9 kWh, and 5.9 × 0.60 = 3.54.
        idleUntil("the fees") { ServiceFlow.count(days) == 10 }
        // the last day: 3.5 kWh in the room and a third of the flat's 7.2 kWh, at 0.60 yuan
        assertEquals("3.54", meters.findViewById<TextView>(R.id.txt_feiyong).text.toString())

        ServiceFlow.row(days, 0).performClick()
        // The click only records an intent, and launch builds the detail screen from it so that
        // its views can be read.
        val detail = launch(AmmeterDetailActivity::class.java, nextStarted(meters))
        val total = detail.findViewById<TextView>(R.id.txt_money_all)
        // The detail total must match the 3.54 shown in the list for the same day.
        idleUntil("the breakdown") { total.text.toString() == "3.54" }
        // 2.4 kWh is the room's third of the flat's 7.2 kWh.
        assertEquals("2.4", detail.findViewById<TextView>(R.id.txt_gg_du).text.toString())
        // 2.10 is the room's own 3.5 kWh × 0.60.
        assertEquals("2.10", detail.findViewById<TextView>(R.id.txt_fj_money).text.toString())
    }

    @Test
    fun aRefreshedListStillTakesItsNextPage() {
        val meters = ServiceFlow.openEntry(ServiceFlow.serviceTab(), R.id.iv_ammeter, AmmeterListActivity::class.java)
        val days = meters.findViewById<RecyclerView>(R.id.rv_content)
        idleUntil("the fees") { ServiceFlow.count(days) == 10 }
        // a pull-down brings the same first page again; the 12 days' last 2 come as the next page
        val helper = meters.findViewById<PageHelper<*>>(R.id.ph_content)
        val first = helper.pageLiveData.value
        // SwipeRefreshLayout keeps its listener in the private mListener field, so onRefresh is
        // called directly in place of a pull gesture.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(helper.refresher, "mListener").onRefresh()
        // The refresh counts as done when pageLiveData holds a different object, compared by
        // identity, so an equal first page still ends the wait.
        idleUntil("the refresh") { helper.pageLiveData.value !== first }
        (days.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreToLoading()
        // The forced load-more on the line above must add page two: growing from 10 to 12 rows
        // shows the refresh reset paging to page one.
        idleUntil("the next page") { ServiceFlow.count(days) == 12 }
    }

    @Test
    fun wifiShowsTheChosenRoomsPassword() {
        val wifi = ServiceFlow.openEntry(ServiceFlow.serviceTab(), R.id.iv_wifi, WifiActivity::class.java, leasePosition = 1)
        val password = wifi.findViewById<TextView>(R.id.txt_password_wifi)
        // leasePosition = 1 chose the second lease, so this password belongs to that lease's room.
        idleUntil("the password") { password.text.toString() == "nx102wifi" }
    }
}
