/*
 * Room database over the search-suggestion and house-history entities, exposing one DAO for each;
 * Room generates the implementation.
 */
package cn.norranix.app.house.service.sqlite

import androidx.room.Database
import androidx.room.RoomDatabase
import app.house.component.dao.HouseHistoryDao
import app.house.component.dao.SearchSuggestionDao
import cn.norranix.app.house.entity.HouseHistoryList
import cn.norranix.app.house.entity.SearchSuggestion

/**
 * Changing either entity requires raising this version and adding a migration; otherwise Room
 * rejects the existing database when it opens it.
 */
@Database(entities = [SearchSuggestion::class,HouseHistoryList::class], version = 1, exportSchema = false)
abstract class AbstractHouseDatabase : RoomDatabase(){
    abstract fun searchSuggestionDao(): SearchSuggestionDao
    abstract fun houseHistoryDao(): HouseHistoryDao
}
