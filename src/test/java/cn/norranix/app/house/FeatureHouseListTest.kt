/*
 * Opens the home screen's first featured item through its adapter's click listener and builds
 * FeatureHouseListActivity from the intent MainActivity started. The list must be titled 地铁房 and
 * show the first tab's houses. Clicking the second tab must replace them with that line's houses.
 */
package cn.norranix.app.house

import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.common.ui.fragment.HomeFragment
import cn.norranix.app.house.service.entity.HouseList
import cn.norranix.app.house.ui.activity.feature.FeatureHouseListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J21: a featured list from a home featured item, one tab per subway line. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeatureHouseListTest {

    @Test
    fun theSubwayFeatureListsTheHousesOfTheChosenLine() {
        val main = launch(MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The featured items come from the server, so position 0 exists only after this wait.
        idleUntil("the featured items") { home.featureAdapter.data.isNotEmpty() }
        // the home page's first featured item, the subway houses
        home.featureAdapter.getOnItemClickListener()!!.onItemClick(home.featureAdapter, home.binding.rvFeature, 0)
        val feature = launch(FeatureHouseListActivity::class.java, nextStarted(main))
        // A lambda, so each check inside idleUntil reads the list afresh.
        val shown = { feature.listHelper.data.map(HouseList::id) }
        // Compared as ordered lists, so a change in the server's ordering also fails the wait.
        idleUntil("line 1") { shown() == listOf(1011, 2011, 2033, 2044) }
        assertEquals("地铁房", feature.binding.tvTitle.text.toString())

        // Child index 1 of the tab container is the second line's tab.
        feature.binding.htvTab.tabHelper.tabContainer.getChildAt(1).performClick()
        idleUntil("line 2") { shown() == listOf(1022, 1044) }
    }
}
