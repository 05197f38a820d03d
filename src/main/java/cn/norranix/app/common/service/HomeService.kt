package cn.norranix.app.common.service

import app.cache.storage.CacheProvider
import app.cache.storage.CacheStorage
import app.core.common.http.TypeToken
import cn.norranix.app.common.const_.CommonRequestUrlConst
import cn.norranix.app.common.entity.HomeInfo
import cn.norranix.app.common.entity.MainTips
import cn.norranix.app.common.entity.ServiceIndex
import cn.norranix.app.common.entity.Splash
import cn.norranix.app.common.entity.Tanping
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.httpClient
import cn.norranix.app.common.util.setReqType
import cn.norranix.coresdk.baseui.util.obtainContext2
import com.bumptech.glide.Glide
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeService : CacheProvider {

    override fun toJson(dataType: Type): String {
        return super.toJson(dataType)
    }

    override fun getMemoryCache(): CacheStorage {
        return super.getMemoryCache()
    }

    override fun getDiskCache() = super.getDiskCache()

    override fun getCacheKey(): String {
        // A constant key, so every HomeService instance shares one cache key.
        return "presenter_autokey_"
    }

    /**
     * The subclass keeps the full generic type NorranixApi<Splash> at runtime, which execute needs to
     * parse the response. The other token classes work the same way.
     */
    class SplashTypeToken : TypeToken<NorranixApi<Splash>>()
    /**
     * The !! throws NullPointerException when the response has no data, so a missing body surfaces
     * as an exception, not null. The other getters behave the same.
     */
    suspend fun getSplash(): NorranixApi<Splash> = httpClient().mainRequest()
        .apply {
            url = "v6/message/getScreen"
            setReqType("get-screen")
        }
        .execute<NorranixApi<Splash>>(SplashTypeToken().type)
        .data!!

    /**
     * 下载开屏大图
     */
    suspend fun downloadSplashPicture(url: String) = withContext(Dispatchers.IO) {
        // Any load failure returns null instead of throwing, so callers must treat null as "no
        // picture".
        try {
            // get() blocks until Glide finishes, which is why this runs on Dispatchers.IO. The
            // passed url is appended after the infix and "800".
            Glide.with(obtainContext2())
                .load(CommonRequestUrlConst.imageUrlZipInfix + "800" + url)
                .submit()
                .get()
        } catch (e: Throwable) {
            null
        }
    }

    class TanpingTypeToken : TypeToken<NorranixApi<Tanping>>()
    suspend fun getTanpingAd(): NorranixApi<Tanping> = httpClient().mainRequest()
        .apply {
            url = "v6_2/tanping/getTanping"
            setReqType("get-tanping")
        }
        .execute<NorranixApi<Tanping>>(TanpingTypeToken().type)
        .data!!

    class HomeInfoTypeToken : TypeToken<NorranixApi<HomeInfo>>()
    suspend fun getHome(): NorranixApi<HomeInfo> = httpClient().mainRequest().apply {
        url = "v6_1/home/gethome"
        setReqType("get-home")
    }.execute<NorranixApi<HomeInfo>>(HomeInfoTypeToken().type).data!!

    class MainTipsTypeToken : TypeToken<NorranixApi<MainTips>>()
    suspend fun getMainTips(): NorranixApi<MainTips> = httpClient().mainRequest().apply {
        url = "v6/maintips/info"
    }.execute<NorranixApi<MainTips>>(MainTipsTypeToken().type).data!!

    class TextDescTypeToken : TypeToken<NorranixApi<Map<String, String>>>()
    suspend fun getTextDesc(): NorranixApi<Map<String, String>> = httpClient().request().apply {
        this.url = "v6/maintips/textDesc"
    }.execute<NorranixApi<Map<String, String>>>(TextDescTypeToken().type).data!!

    class ServiceIndexTypeToken : TypeToken<NorranixApi<ServiceIndex>>()
    suspend fun getServiceIndex(): NorranixApi<ServiceIndex> = httpClient().mainRequest().apply {
        url = "v6/fuwu/index"
        setReqType("get-fuwu")
    }.execute<NorranixApi<ServiceIndex>>(ServiceIndexTypeToken().type).data!!
}
