package cn.norranix.app.house

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.house.service.entity.TrafficRoutesRouteParams
import cn.norranix.app.house.ui.activity.comuting.TrafficRoutesActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J20: the travel routes from the commute destination to a house, by the chosen mode. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TrafficRoutesTest {

    @Test
    fun theRouteToTheHouseIsPlannedForTheChosenMode() {
        // as the commute list hands a house over: driving (type 0) from the destination
        val params = TrafficRoutesRouteParams(34.7695, 113.7532, "绿城百合公寓", 0, "管城区商都路", 34.7219, 113.7283)
        val intent = Intent(RuntimeEnvironment.getApplication(), TrafficRoutesActivity::class.java)
            .putExtra("navigator_transmit_data_auto_key", params)
        val routes = launch(TrafficRoutesActivity::class.java, intent)
        idleUntil("the route") { routes.pagerAdapter.itemCount > 0 }
        val page = (routes.binding.vpcContent.getChildAt(0) as RecyclerView).apply { measure(0, 0); layout(0, 0, 720, 600) }
            .findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("驾车", page.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
