/*
 * Opens house 1011's detail through the navigator and follows its community row to
 * HouseCommunityActivity. It checks the title, location, houses to let and image counter against
 * the server's data for that community. Each screen is awaited before it is used: the detail until
 * houseInfo has data, and the community until its house list is not empty.
 */
package cn.norranix.app.house

import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.house.ui.activity.HouseDetailActivity
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.app.house.service.entity.HouseList
import cn.norranix.app.house.ui.activity.HouseCommunityActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J23: a community, its description from the server and the houses it has to let. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HouseCommunityTest {

    @Test
    fun aCommunityShowsItsDescriptionAndItsHouses() {
        // the community row of a house's detail
        val main = launch(MainActivity::class.java)
        main.findNavigator().withPath("/house/info").putTransmitData(1011).navigate(null)
        val detail = launch(HouseDetailActivity::class.java, nextStarted(main))
        // The community row is clicked only once the detail's data has loaded.
        idleUntil("the detail") { detail.viewModel.houseInfo.data != null }
        detail.binding.tvCommunity.performClick()
        val community = launch(HouseCommunityActivity::class.java, nextStarted(detail))
        idleUntil("the community") { community.houseListAdapter.data.isNotEmpty() }

        assertEquals("绿城百合公寓", community.binding.tvTitle.text.toString())
        assertEquals("金水区农业路与文化路交叉口", community.binding.tvLocation.text.toString())
        // Ordered ids of the community's houses; 1011 itself is one of them.
        assertEquals(listOf(1011, 1044), community.houseListAdapter.data.map(HouseList::id))
        // The counter reads current/total, so "1/2" is the first of two images.
        assertEquals("1/2", community.binding.tvImgConut.text.toString())
    }
}
