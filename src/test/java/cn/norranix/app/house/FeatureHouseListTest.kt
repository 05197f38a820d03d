package cn.norranix.app.house

import android.content.Intent
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.common.entity.JingXuan
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.house.service.entity.HouseList
import cn.norranix.app.house.ui.activity.feature.FeatureHouseListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J21: a featured list from a home featured item, one tab per subway line. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeatureHouseListTest {

    @Test
    fun theSubwayFeatureListsTheHousesOfTheChosenLine() {
        val subway = JingXuan(name = "地铁房", type = 1, menu = listOf(NameValue("1号线", "1"), NameValue("2号线", "2")))
        // as the router hands the featured item over (putTransmitData)
        val intent = Intent(RuntimeEnvironment.getApplication(), FeatureHouseListActivity::class.java)
            .putExtra("navigator_transmit_data_auto_key", subway)
        val feature = launch(FeatureHouseListActivity::class.java, intent)
        val shown = { feature.listHelper.data.map(HouseList::id) }
        idleUntil("line 1") { shown() == listOf(1011, 2011, 2033, 2044) }
        assertEquals("地铁房", feature.binding.tvTitle.text.toString())

        feature.binding.htvTab.tabHelper.tabContainer.getChildAt(1).performClick()
        idleUntil("line 2") { shown() == listOf(1022, 1044) }
    }
}
