/*
 * Keeps a bounded local search history. A saved suggestion first replaces any stored row with the
 * same value. Once the table holds maxCount rows, the row findFirst returns is dropped before the
 * insert.
 */
package cn.norranix.app.house.service

import app.cache.storage.CacheProvider
import cn.norranix.app.house.entity.SearchSuggestion
import cn.norranix.app.house.service.sqlite.houseDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HouseSearchService : CacheProvider {

    /**
     * 保存搜索历史
     * @param search SearchSuggestion
     * @param maxCount Int 最大记录数
     */
    fun saveSearchHistoryWithGlobalIOScope(search: SearchSuggestion,maxCount:Int = 10): Job = GlobalScope.launch {
        saveSearchHistory(search, maxCount)
    }

    /**
     * 保存搜索历史
     * @param suggest SearchSuggestion
     * @param maxCount Int 最大记录数
     */
    suspend fun saveSearchHistory(suggest: SearchSuggestion,maxCount:Int) {
        val dao = houseDatabase.value.searchSuggestionDao()
        // 如果缓存表中有存在相同关键词的记录则删除
        dao.deleteAll(dao.findByValue(suggest.value))
        // 统计缓存表中的记录数
        val count = dao.countAll()
        if (count < maxCount) {
            suggest.sid = null
            dao.insert(suggest)
        } else {
            // 删除最早的一条记录插入最新的记录
            val latest = dao.findFirst()
            // Only one row is removed per call, so with maxCount 10 and 10 rows the table stays at
            // 10. listOfNotNull skips the delete when findFirst returns null.
            dao.deleteAll(listOfNotNull(latest))
            suggest.sid = null
            dao.insert(suggest)
        }
    }
}
