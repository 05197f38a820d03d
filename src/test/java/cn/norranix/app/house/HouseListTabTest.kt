/*
 * Selects the house tab on the main screen and waits for the first page of ten houses. It then
 * picks whole flats in the manner panel and rent high to low in the sort panel, checking after
 * each that the list holds the expected ids in order. The panels open in popup windows, which
 * Robolectric does not lay out, so shown() measures and lays out the latest popup's content by
 * hand before its rows are clicked.
 */
package cn.norranix.app.house

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.norranix.coresdk.baseui.widget.VerticalTabView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.house.service.entity.HouseList
import cn.norranix.app.house.ui.fragment.HouseListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Tab 1 of the main screen: the house list and its filter bar (J16), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HouseListTabTest {

    /**
     * Ids of the list's current items in display order.
     */
    private fun houses(fragment: HouseListFragment) =
        (fragment.binding.contentList.adapter as BaseQuickAdapter<*, *>).data.map { (it as HouseList).id }

    /** The panel the filter bar shows, laid out as the popup window would. */
    private fun shown(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.apply {
        // Exactly 720 wide and at most 1000 high, so the RecyclerViews in the panel create their
        // view holders.
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    @Test
    fun theHouseTabListsTheCatalogueAndItsFiltersNarrowIt() {
        val main = launch(MainActivity::class.java)
        main.binding.bnvBottomNav.selectedItemId = R.id.nav_house
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<HouseListFragment>().single()
        // The first page holds ten houses.
        idleUntil("the first page") { houses(fragment).size == 10 }

        // the manner panel: whole flats
        val filter = fragment.binding.filterView
        // Tab 0 of the filter bar opens the manner panel.
        filter.binding.htvTab.tabHelper.tabContainer.getChildAt(0).performClick()
        val manner = shown() as ViewGroup
        // Only the panel's direct RecyclerView children are taken; the second holds the choice
        // whose first item is whole flats, as the 整租 tab label below confirms.
        val grids = (0 until manner.childCount).map { manner.getChildAt(it) }.filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
        grids[1].findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The whole-flat filter leaves four houses.
        idleUntil("the whole flats") { houses(fragment) == listOf(2011, 2022, 2033, 2044) }
        assertEquals("整租", (filter.binding.htvTab.getTabView(0) as TextView).text.toString())

        // the sort panel: rent from high to low
        filter.binding.ivSort.performClick()
        val sort = shown()
        // Tab 1 of the sort panel orders by rent, highest first.
        sort.findViewById<VerticalTabView>(R.id.vtv_sort).tabHelper.tabContainer.getChildAt(1).performClick()
        idleUntil("the dearest first") { houses(fragment) == listOf(2044, 2022, 2011, 2033) }
    }
}
