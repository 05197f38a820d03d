/*
 * Groups three request-backed values for the main screen: tips and the Tanping ad come from
 * HomeService, and the update check comes from the getUpdate extension on UpdateCache. Unlike the
 * other view models here, it is not a CacheProvider, and none of its requests use
 * withRefreshCache.
 */
package cn.norranix.app.common.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import app.update.UpdateCache
import cn.norranix.app.common.entity.AppUpdate
import cn.norranix.app.common.entity.MainTips
import cn.norranix.app.common.entity.Tanping
import cn.norranix.app.common.service.HomeService
import cn.norranix.app.common.service.getUpdate
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

@Suppress("PropertyName")
class MainViewModel(application: Application) : BaseViewModel(application) {
    val homeService = HomeService()
    val appUpdateService = UpdateCache()
    val mainTips = ApiLiveData<MainTips> {
        homeService.getMainTips()
    }

    val tanpingAd = ApiLiveData<Tanping> {
        homeService.getTanpingAd()
    }
    val appUpdate = ApiLiveData<AppUpdate> {
        appUpdateService.getUpdate()
    }

}
