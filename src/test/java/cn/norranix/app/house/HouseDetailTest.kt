/*
 * Signs in user 10001, opens the house tab and clicks row 0 through the list adapter's listener,
 * then builds HouseDetailActivity from the intent that was started. It checks the title, price,
 * keeper, the flat's room list and the badge on a same-estate house. It then clicks the favourite
 * toggle twice, and each time waits for the server's favourite list before checking the icon's
 * selected state. The sign-out after the test clears the session.
 */
package cn.norranix.app.house

import android.view.View
import cn.norranix.app.StartFlow
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.house.entity.HouseRoomStatus
import cn.norranix.app.house.service.HouseCollectService
import cn.norranix.app.house.ui.activity.HouseDetailActivity
import cn.norranix.app.house.ui.fragment.HouseListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J22 a house's detail from the house list tab, J25 its favourite toggle kept by the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HouseDetailTest {

    @After
    fun tearDown() {
        StartFlow.signOut()
    }

    /**
     * Reads page 1 of the signed-in user's favourites from the server, blocking, so the waits
     * below see the server's state rather than the icon's.
     */
    private fun favourites() = runBlocking { HouseCollectService().getCollectList(1) }.data!!.data.map { it.fangJianID }

    @Test
    fun aHouseRowOpensItsDetailWhoseFavouriteToggleTheServerKeeps() {
        StartFlow.signIn(User(
            "10001", "123456", "", "13800000000", 1, "", "tenant", 0, "", 0, 0, "", "", 0, "", 0, 1, 0,
            "0.00", "0.00", 0, 0, "0", ""
        ))
        val main = launch(MainActivity::class.java)
        // Selecting nav_house brings up the HouseListFragment found on the next line.
        main.binding.bnvBottomNav.selectedItemId = R.id.nav_house
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<HouseListFragment>().single()
        val adapter = fragment.binding.contentList.adapter as BaseQuickAdapter<*, *>
        idleUntil("the house list") { adapter.data.isNotEmpty() }
        // Row 0 is house 1011, the id the favourite list must hold after the first toggle.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, fragment.binding.contentList, 0)

        val detail = launch(HouseDetailActivity::class.java, nextStarted(main))
        // The detail is ready once its price text is filled.
        idleUntil("the detail") { detail.binding.tvPrice.text.isNotEmpty() }
        assertTrue(detail.binding.tvTitle.text.endsWith("合租·绿城百合公寓 4居室-南卧"))
        assertEquals("1180", detail.binding.tvPrice.text.toString())
        assertEquals("王管家", detail.binding.tvKeeperName.text.toString())
        // the rooms of its flat: here only itself
        assertEquals(listOf(1011), detail.houseInfoAdapter.data.map { (it as HouseRoomStatus).id })
        // a house of the same estate, with no special price (tejia_lx 0), shows no special badge
        idleUntil("the estate's other house") { detail.recommendAdapter.getViewByPosition(0, R.id.iv_tejia) != null }
        // The view is looked up again after the wait; GONE means no special-price badge is shown.
        assertEquals(View.GONE, detail.recommendAdapter.getViewByPosition(0, R.id.iv_tejia)!!.visibility)
        // Starts unselected, which needs user 10001 to have no favourites on the server;
        // HouseCollectTest takes its favourites back for this.
        assertEquals(false, detail.binding.ivColl.isSelected)

        detail.binding.viewColl.performClick()
        // The toggle goes to the server; the icon is checked only once the server lists 1011.
        idleUntil("the favourite") { favourites() == listOf(1011) }
        assertTrue(detail.binding.ivColl.isSelected)

        detail.binding.viewColl.performClick()
        // A second click takes the favourite back, so the server's list becomes empty and the icon
        // unselected.
        idleUntil("the favourite taken back") { favourites().isEmpty() }
        assertEquals(false, detail.binding.ivColl.isSelected)
    }
}
