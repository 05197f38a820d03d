/*
 * Drives the edit-and-delete flow on two lists. The first holds favourites kept by the server for
 * user 10001; the test adds them through HouseService and checks a deletion through
 * HouseCollectService. The second holds browsing history in the device's house database, filled
 * and read through its houseHistoryDao. deleteFirst serves both because HouseHistoryActivity is
 * accepted where a HouseCollectActivity is expected. The favourites test takes its remaining
 * favourite back, so later tests for the same user start with none.
 */
package cn.norranix.app.house

import cn.norranix.app.StartFlow
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.common.entity.User
import cn.norranix.app.house.entity.HouseHistoryList
import cn.norranix.app.house.service.HouseCollectService
import cn.norranix.app.house.service.HouseService
import cn.norranix.app.house.service.sqlite.getHouseDatabase
import cn.norranix.app.house.ui.activity.HouseCollectActivity
import cn.norranix.app.house.ui.activity.HouseHistoryActivity
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J25 favourites kept by the server for the user, J26 recently viewed houses kept on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HouseCollectTest {

    @After
    fun tearDown() {
        StartFlow.signOut()
    }

    /** Edit mode, the first row ticked, delete. */
    private fun deleteFirst(activity: HouseCollectActivity) {
        // The last right-side toolbar view switches the list into edit mode.
        activity.getToolBar().rightViews.last().performClick()
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        // Measured and laid out by hand at 720 wide so the RecyclerView creates view holders; a
        // height spec of 0 means UNSPECIFIED.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 720, 1200)
        // In edit mode, clicking row 0 ticks it for the delete below.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.binding.tvDelete.performClick()
    }

    @Test
    fun favouritesListWhatTheServerKeepsForTheUserAndDeletesThere() {
        StartFlow.signIn(User(
            "10001", "123456", "", "13800000000", 1, "", "tenant", 0, "", 0, 0, "", "", 0, "", 0, 1, 0,
            "0.00", "0.00", 0, 0, "0", ""
        ))
        // Both favourites are added on the server before the screen loads; collectHouse also takes
        // a favourite back when called again, as at the end.
        runBlocking {
            HouseService().collectHouse(1022, "ZZ1022")
            HouseService().collectHouse(2011, "ZZ2011")
        }
        val favourites = launch(HouseCollectActivity::class.java)
        idleUntil("the favourites") { favourites.adapter.data.size == 2 }
        // 2011, added second, is listed first.
        assertEquals(listOf(2011, 1022), favourites.adapter.data.map { it.fangJianID })

        deleteFirst(favourites)
        idleUntil("the deletion") { favourites.adapter.data.size == 1 }
        // Reads page 1 straight from the service, so the deletion is checked on the server and not
        // only in the adapter.
        assertEquals(listOf(1022), runBlocking { HouseCollectService().getCollectList(1) }.data!!.data.map { it.fangJianID })
        // the server is shared by all tests: the favourite left is taken back
        runBlocking { HouseService().collectHouse(1022, "ZZ1022") }
    }

    @Test
    fun recentlyViewedHousesListNewestFirstAndDeleteOnTheDevice() {
        runBlocking {
            // Cleared on its own thread and joined before the inserts, so the history holds only
            // the two rows below.
            thread { getHouseDatabase().clearAllTables() }.join()
            val dao = getHouseDatabase().houseHistoryDao()
            dao.insert(HouseHistoryList(1011, title = "合租·绿城百合公寓", fangJianID = 1011, browsingTime = 100))
            dao.insert(HouseHistoryList(2022, title = "整租·康桥香溪郡", fangJianID = 2022, browsingTime = 200))
        }
        val history = launch(HouseHistoryActivity::class.java)
        idleUntil("the history") { history.adapter.data.size == 2 }
        // Rows are ordered by browsingTime, highest first: 2022 at 200 comes before 1011 at 100.
        assertEquals(listOf(2022, 1011), history.adapter.data.map { it.id })

        deleteFirst(history)
        idleUntil("the deletion") { history.adapter.data.size == 1 }
        // Queries the DAO directly to confirm that the row was removed on the device.
        assertEquals(listOf(1011), runBlocking { getHouseDatabase().houseHistoryDao().findPage(10, 0) }.map { it.id })
    }
}
