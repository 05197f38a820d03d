/*
 * Keeps the Modou filter list, loaded from ModouService through withRefreshCache with this view
 * model acting as the CacheProvider, plus a map of the filter values the user has chosen.
 */
package cn.norranix.app.mine.viewmodel

import android.app.Application

import cn.norranix.coresdk.baseui.presenter.withRefreshCache

import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData
import app.cache.storage.CacheProvider

import cn.norranix.app.mine.entity.ModouFilter
import cn.norranix.app.mine.service.ModouService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class ModouViewModel(application: Application) : BaseViewModel(application), CacheProvider{
    val modouService = ModouService()
    val filters =  ApiLiveData<List<ModouFilter>>{
        // Passed to withRefreshCache so that it has the full generic result type.
        val dataType = ModouFilterListType().type
        this@ModouViewModel.withRefreshCache(null, dataType, true, true, {
            modouService.getModouFilter()
        }, null, true)
    }
    val filterParams = ObservableLiveData<MutableMap<String,String>>(mutableMapOf())
}
