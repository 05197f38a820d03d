package cn.norranix.app.house

import android.content.Intent
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.house.service.entity.HouseList
import cn.norranix.app.house.ui.activity.HouseCommunityActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J23: a community, its description from the server and the houses it has to let. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HouseCommunityTest {

    @Test
    fun aCommunityShowsItsDescriptionAndItsHouses() {
        // as the detail screen hands the community's id over
        val intent = Intent(RuntimeEnvironment.getApplication(), HouseCommunityActivity::class.java)
            .putExtra("navigator_transmit_data_auto_key", 11)
        val community = launch(HouseCommunityActivity::class.java, intent)
        idleUntil("the community") { community.houseListAdapter.data.isNotEmpty() }

        assertEquals("绿城百合公寓", community.binding.tvTitle.text.toString())
        assertEquals("金水区农业路与文化路交叉口", community.binding.tvLocation.text.toString())
        assertEquals(listOf(1011, 1044), community.houseListAdapter.data.map(HouseList::id))
        assertEquals("1/2", community.binding.tvImgConut.text.toString())
    }
}
