package cn.norranix.app.house

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.house.service.entity.TrafficRoutesRouteParams
import cn.norranix.app.house.ui.activity.comuting.TrafficRoutesActivity
import cn.norranix.coresdk.widget.ToolBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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
        // the phone has Baidu Maps
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent().setData(Uri.parse("baidumap://map/direction")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.baidu.BaiduMap"; name = "Map" } })
        val routes = launch(TrafficRoutesActivity::class.java, intent)
        idleUntil("the route") { routes.pagerAdapter.itemCount > 0 }
        val page = (routes.binding.vpcContent.getChildAt(0) as RecyclerView).apply { measure(0, 0); layout(0, 0, 720, 600) }
            .findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("驾车", page.findViewById<TextView>(R.id.tv_title).text.toString())
        // the loaded panel is not dimmed: no layer lies over it to take its taps
        assertEquals(0, routes.binding.contentStatus.status)
        assertTrue(routes.binding.contentStatus.layerView.let { it == null || it.visibility == View.GONE })

        // 导航 → 使用百度地图导航 hands the map app the trip from the destination to the house
        routes.toolBar.getView<View>(ToolBar.Position.RIGHT, 0).performClick()
        val apps = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        apps.measure(0, 0)
        apps.layout(0, 0, 720, 600)
        apps.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val uri = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString()
        assertTrue(uri, uri.contains("&origin=34.7219,113.7283&destination=34.7695,113.7532"))
    }
}
