package cn.norranix.app.house

import android.content.Intent
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.house.entity.TrafficListRouteParams
import cn.norranix.app.house.service.entity.HouseList
import cn.norranix.app.house.ui.activity.comuting.TrafficListActivity
import com.baidu.mapapi.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J19: the houses within a commute time of the destination the commute screen hands over. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CommuteListTest {

    @Test
    fun theCommuteListShowsTheHousesWithinTheTimeAndTheirTravelTime() {
        // as HouseCommutingActivity hands the destination over: 15 minutes by bus
        val params = TrafficListRouteParams("15", 1, LatLng(34.7219, 113.7283), "管城区商都路")
        val intent = Intent(RuntimeEnvironment.getApplication(), TrafficListActivity::class.java)
            .putExtra("navigator_transmit_data_auto_key", params)
        val list = launch(TrafficListActivity::class.java, intent)
        idleUntil("the houses within reach") { list.adapter.data.map(HouseList::id) == listOf(2011, 2044) }
        assertEquals("公交约1分钟", list.adapter.data[0].tongqin_juliInfo)
        assertEquals("公交", list.binding.filterView.binding.htvTab.getTabView(1)!!.text.toString())

        // a longer commute on foot reaches no further than by bus in 15 minutes
        list.binding.filterView.forEachListener { onCommuteSelected("60", 3) }
        idleUntil("the walk") { list.adapter.data.map(HouseList::id) == listOf(2011, 2044) && list.adapter.data[0].tongqin_juliInfo == "步行约1分钟" }
    }
}
