/*
 * Holds the house search screen's state: a search keyword, popular searches and keyword
 * suggestions loaded through service blocks, and search history read from the local database.
 */
package cn.norranix.app.house.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData
import cn.norranix.app.house.entity.SearchSuggestion
import cn.norranix.app.house.service.HouseSearchService
import cn.norranix.app.house.service.PopularSearchesBlock
import cn.norranix.app.house.service.SearchSuggestionBlock
import cn.norranix.app.house.service.sqlite.getHouseDatabase
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import kotlinx.coroutines.launch

class HouseSearchViewModel(application: Application) : BaseViewModel(application) {
    val searchService: HouseSearchService = HouseSearchService()
    val searchKeyword = ObservableLiveData("")

    val popularSearchLiveData = ApiLiveData {
        PopularSearchesBlock().run()
    }

    val searchSuggestionLiveData = ApiLiveData {
        // The keyword is read each time the block runs, so suggestions follow whatever
        // searchKeyword holds at that moment.
        val keyword = searchKeyword.value
        SearchSuggestionBlock(keyword).run()
    }

    val searchHistoryLiveData = ObservableLiveData(emptyList<SearchSuggestion>()) {
        viewModelScope.launch {
            // Posts every stored suggestion from the database into the holder passed in as it.
            it.postValue(getHouseDatabase().searchSuggestionDao().findAll())
        }
    }
}
