package cn.norranix.app.house.service.sqlite

import cn.norranix.app.house.entity.HouseHistoryList
import cn.norranix.app.house.entity.SearchSuggestion
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The house database opened as the app opens it (Db.kt), on a file in Robolectric's file system. */
@RunWith(RobolectricTestRunner::class)
class HouseDatabaseTest {

    /** The database stays open across the tests of the one sandbox: each test starts it empty. */
    @Before
    fun empty() = thread { getHouseDatabase().clearAllTables() }.join()

    @Test
    fun browsingHistoryPagesNewestFirstAndABrowsedHouseAgainMovesToTheFront() = runBlocking {
        val dao = getHouseDatabase().houseHistoryDao()
        dao.insert(history(1, browsedAt = 100))
        dao.insert(history(2, browsedAt = 300))
        dao.insert(history(3, browsedAt = 200))
        // the same house browsed again replaces its row
        dao.insert(history(1, browsedAt = 400))

        assertEquals(3L, dao.countAll())
        assertEquals(listOf(1, 2, 3), dao.findPage(10, 0).map { it.id })
        assertEquals(listOf(3), dao.findPage(2, 2).map { it.id })
    }

    @Test
    fun searchHistoryListsTheLatestFirstAndFindFirstGivesTheOldest() = runBlocking {
        val dao = getHouseDatabase().searchSuggestionDao()
        for (word in listOf("metro", "park", "school")) dao.insert(SearchSuggestion(type = 1, value = word))

        assertEquals(listOf("school", "park", "metro"), dao.findAll().map { it.value })
        assertEquals("metro", dao.findFirst()?.value)
        assertEquals(1, dao.findByValue("park").size)
    }

    private fun history(id: Int, browsedAt: Long) =
        HouseHistoryList(id, title = "room $id", fangJianID = id, browsingTime = browsedAt)
}
