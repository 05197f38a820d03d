/*
 * Follows the house map from the home map button: area markers with house counts, a tap on an area
 * that zooms in to community markers, and a rent filter from the filter popup. It then taps a
 * community to list its houses in a dialog, and zooms out to get area counts again under the same
 * filter. Markers are read from the viewModel and only compared when mapData is not loading. Taps
 * are sent as real touch events at the marker's screen position.
 */
package cn.norranix.app.house

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.common.ui.fragment.HomeFragment
import cn.norranix.app.house.entity.MapList
import cn.norranix.app.house.service.entity.HouseList
import cn.norranix.app.house.ui.activity.HouseMapActivity
import cn.norranix.coresdk.widgets.RangeSeekbar
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J18: houses on a map, counted by the server stand-in by area, then by community. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HouseMapTest {

    /**
     * Maps each marker's name to its house count; if two markers shared a name, associate would
     * keep the last one.
     */
    private fun markers(map: HouseMapActivity) =
        map.viewModel.markers.map { it.extraInfo.getParcelable<MapList>("data")!! }.associate { it.name to it.num }

    /** The markers once the map has no request in flight (a zoom may have asked again). */
    private fun settled(map: HouseMapActivity) = if (map.viewModel.mapData.loading) null else markers(map)

    /** A tap on the marker's icon, which stands above its point. */
    private fun tap(map: HouseMapActivity, name: String) {
        // Throws if no marker has that name, for example when the map has not switched levels.
        val marker = map.viewModel.markers.first { it.extraInfo.getParcelable<MapList>("data")!!.name == name }
        // Turns the marker's coordinates into screen pixels on the map view.
        val point = map.baiduMap.projection.toScreenLocation(marker.position)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A DOWN and an UP at the same point make a tap; the point is 5 pixels above the
            // marker's position, where its icon is drawn.
            map.binding.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point.x.toFloat(), point.y - 5f, 0))
        }
    }

    @Test
    fun theMapCountsHousesByAreaThenByCommunityAndATappedCommunityListsItsHouses() {
        val main = launch(MainActivity::class.java)
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding.ivMap.performClick()
        val map = launch(HouseMapActivity::class.java, nextStarted(main))
        // The three areas' counts add up to ten houses.
        idleUntil("the areas") { settled(map) == mapOf("金水区" to 4, "中原区" to 4, "管城区" to 2) }

        // an area's marker zooms in to its communities
        tap(map, "金水区")
        idleUntil("the communities of 金水区") {
            // lastZoom is checked as well, so a marker set still answered at area level is not
            // taken for the communities.
            map.lastZoom >= map.communityZoom && settled(map) == mapOf("绿城百合公寓" to 2, "正弘城公寓" to 1, "康桥香溪郡" to 1)
        }

        // the filter panel: rent up to 1500
        map.binding.filterIcon.performClick()
        val panel = map.filterPopupWindow.contentView.apply {
            // Measured exactly 720 by 1200 so the seek bar and the complete button exist to be
            // used.
            measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
            layout(0, 0, measuredWidth, measuredHeight)
        }
        panel.findViewById<RangeSeekbar>(R.id.rs_rent_price).apply {
            // Moves the right thumb of the rent range to index 2, then notifyRangeChanged reports
            // the new range.
            setRightSelection(2)
            notifyRangeChanged()
        }
        panel.findViewById<View>(R.id.tv_complete).performClick()
        // 康桥香溪郡 drops out under the rent limit, while the other two communities keep their counts.
        idleUntil("the communities under 1500") { settled(map) == mapOf("绿城百合公寓" to 2, "正弘城公寓" to 1) }

        // a community's marker lists its houses
        tap(map, "绿城百合公寓")
        // The dialog that lists a tapped community's houses.
        val dialog = map.mapHouseDialog.value
        val list = dialog.findViewById<RecyclerView>(R.id.rv_content)!!
        idleUntil("the community's houses") { (list.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        assertEquals(listOf(1011, 1044), (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as HouseList).id })
        // The header is the community's name, two tabs and the count with 套.
        assertEquals("绿城百合公寓\t\t2套", dialog.headerView.text.toString())
        assertTrue(dialog.isShowing)

        // zooming out leaves the area and counts by area again, under the same rent
        dialog.dismiss()
        // Zoom 12 is taken below community level, so the markers return to areas.
        map.baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().zoom(12f).build()))
        // Under the rent limit 管城区 drops out and the other two areas count three houses each.
        idleUntil("the areas under 1500") { settled(map) == mapOf("金水区" to 3, "中原区" to 3) }
    }
}
