package cn.norranix.app.common.viewmodel

import android.app.Application
import androidx.appcompat.app.AppCompatDelegateImpl
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData
import app.cache.storage.CacheProvider
import cn.norranix.app.common.entity.HomeInfo
import cn.norranix.app.common.service.HomeService
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import com.google.gson.reflect.TypeToken

@Suppress("PropertyName")
class HomeViewModel(application: Application) : BaseViewModel(application), CacheProvider {
    val homeService = HomeService()

    val progress = ObservableLiveData<Float>(0f)

    /**
     * The declared type supplies ApiLiveData's type argument, which the builder call itself omits.
     */
    val homeInfo: ApiLiveData<HomeInfo> = ApiLiveData {
        //请求首页数据，结果交给当前 LiveData
        AppCompatDelegateImpl.i.K1(this@HomeViewModel, HomeInfoTypeToken().type, { homeService.getHomeInfo() }, true, true, null, true, {
            notifyObserversWithApi(it)
        })
    }
}

/**
 * A subclass keeps NorranixApi<HomeInfo> readable at runtime; a bare TypeToken would lose the type
 * argument to erasure.
 */
class HomeInfoTypeToken : TypeToken<NorranixApi<HomeInfo>>()
