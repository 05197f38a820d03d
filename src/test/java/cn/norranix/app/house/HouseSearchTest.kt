/*
 * Drives a keyword search from the home page and checks both the server's suggestions and the
 * local search history. The main screen's search box starts the search screen, which is launched
 * from the intent that click started. The test waits for the popular searches, types a keyword and
 * waits for the suggestions. It then taps the first suggestion and checks that the screen finishes
 * with RESULT_OK and a HouseSearch. Last, it polls the database until only the picked suggestion
 * is stored.
 */
package cn.norranix.app.house

import android.app.Activity
import android.widget.EditText
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.common.ui.fragment.HomeFragment
import cn.norranix.app.house.entity.SearchSuggestion
import cn.norranix.app.house.service.entity.HouseSearch
import cn.norranix.app.house.service.sqlite.getHouseDatabase
import cn.norranix.app.house.ui.activity.HouseSearchActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J17: search by keyword, with the server's suggestions and the local search history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HouseSearchTest {

    /** The house database lives as long as the test JVM, so each test starts from empty tables. */
    @Before
    fun emptyTheHouseDatabase() = runBlocking {
        // runBlocking holds the test until the tables are emptied on the IO dispatcher. Without
        // this, history left by an earlier test would break the exact-list check at the end.
        withContext(Dispatchers.IO) { getHouseDatabase().clearAllTables() }
    }


    @Test
    fun typingShowsTheServersSuggestionsAndAPickedOneIsReturnedAndRemembered() {
        val main = launch(MainActivity::class.java)
        // the home page's search box
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding.clickSearch.performClick()
        // nextStarted(main) takes the intent the click started, so the search screen gets the same
        // extras the app would pass.
        val search = launch(HouseSearchActivity::class.java, nextStarted(main))
        // The server returns exactly two popular searches, so this count means that load has
        // finished.
        idleUntil("the popular searches") { search.hotSearchAdapter.data.size == 2 }

        (search.toolBar.centerView as EditText).setText("百合")
        // Setting the text triggers the suggestion request; the list is empty until the answer
        // arrives.
        idleUntil("the suggestions") { search.suggestionAdapter.data.isNotEmpty() }
        assertEquals(listOf("绿城百合公寓", "百合"), search.suggestionAdapter.data.map { it.value })

        val list = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_search_suggestion)
        // Robolectric does no layout, so the list is measured and laid out by hand to create its
        // view holders. 720 px is 360dp at the xhdpi density (2x) set in @Config.
        list.measure(0, 0); list.layout(0, 0, 720, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(search.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        // The picked suggestion comes back as a HouseSearch under the extra key the navigator uses
        // for results.
        val picked = shadowOf(search).resultIntent.extras!!.get("navigator_transmit_data_auto_key") as HouseSearch
        assertEquals(11, picked.id)
        // The history is written after the screen finishes, so it is polled. Only the picked value
        // is expected, not the typed keyword.
        idleUntil("the search history") {
            runBlocking { getHouseDatabase().searchSuggestionDao().findAll().map(SearchSuggestion::value) } == listOf("绿城百合公寓")
        }
    }
}
