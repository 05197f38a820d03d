/*
 * Wraps a set of suspend fetches that share one pattern: build a POST executor from mainRequest,
 * set an endpoint path and usually a request type, then parse the response through a TypeToken
 * subclass into NorranixApi of the matching entity. One helper instead loads an image through
 * Glide on the IO dispatcher and returns it. The class also acts as a CacheProvider, passing every
 * cache member except the key straight to the interface defaults. It holds no fields of its own.
 */
package cn.norranix.app.common.service

import app.cache.storage.CacheProvider
import app.cache.storage.CacheStorage
import app.http.TypeToken
import app.http.url
import cn.norranix.app.common.const_.CommonRequestUrlConst
import cn.norranix.app.common.entity.HomeInfo
import cn.norranix.app.common.entity.MainTips
import cn.norranix.app.common.entity.ServiceIndex
import cn.norranix.app.common.entity.Splash
import cn.norranix.app.common.entity.Tanping
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.coresdk.baseui.util.obtainContext
import com.bumptech.glide.Glide
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeService : CacheProvider {

    override fun toJson(dataType: Type): String {
        return super.toJson(dataType)
    }

    override val memoryCache: CacheStorage
        get() = super.memoryCache

    override val diskCache get() = super.diskCache

    /**
     * A constant, so every instance reports the same key to the cache layer.
     */
    override val cacheKey: String
        get() = "presenter_autokey_"

    /**
     * The subclass keeps the full generic type NorranixApi<Splash> at runtime, which execute needs to
     * parse the response. The other token classes work the same way.
     */
    class SplashTypeToken : TypeToken<NorranixApi<Splash>>()
    /**
     * body!! throws NullPointerException when execute yields no body, so callers get an exception
     * rather than null.
     */
    suspend fun getSplash(): NorranixApi<Splash> = mainRequest().postExecutor
        .apply {
            url("v6/message/getScreen")
            setReqType("get-screen")
        }
        .execute<NorranixApi<Splash>>(SplashTypeToken().type)
        .body!!

    /**
     * 下载开屏大图
     */
    suspend fun downloadSplashPicture(url: String) = withContext(Dispatchers.IO) {
        try {
            // get() blocks until Glide finishes, which is why the block runs on Dispatchers.IO;
            // the address is the infix, the literal 800 and url joined with no separator.
            Glide.with(obtainContext())
                .load(CommonRequestUrlConst.imageUrlZipInfix + "800" + url)
                .submit()
                .get()
        } catch (e: Throwable) {
            // Every Throwable from the load is swallowed here, so callers must treat a null result
            // as no picture.
            null
        }
    }

    class TanpingTypeToken : TypeToken<NorranixApi<Tanping>>()
    suspend fun getTanpingAd(): NorranixApi<Tanping> = mainRequest().postExecutor
        .apply {
            url("v6_2/tanping/getTanping")
            setReqType("get-tanping")
        }
        .execute<NorranixApi<Tanping>>(TanpingTypeToken().type)
        .body!!

    class HomeInfoTypeToken : TypeToken<NorranixApi<HomeInfo>>()
    suspend fun getHomeInfo(): NorranixApi<HomeInfo> = mainRequest().postExecutor.apply {
        url("v6_1/home/gethome")
        setReqType("get-home")
    }.execute<NorranixApi<HomeInfo>>(HomeInfoTypeToken().type).body!!

    class MainTipsTypeToken : TypeToken<NorranixApi<MainTips>>()
    /**
     * Unlike the other fetches, this one and getTextDesc set only the path and no request type.
     */
    suspend fun getMainTips(): NorranixApi<MainTips> = mainRequest().postExecutor.apply {
        url("v6/maintips/info")
    }.execute<NorranixApi<MainTips>>(MainTipsTypeToken().type).body!!

    class TextDescTypeToken : TypeToken<NorranixApi<Map<String, String>>>()
    /**
     * The payload is a plain string-to-string map, so its token names Map<String, String> for the
     * parser.
     */
    suspend fun getTextDesc(): NorranixApi<Map<String, String>> = mainRequest().postExecutor.apply {
        this.url("v6/maintips/textDesc")
    }.execute<NorranixApi<Map<String, String>>>(TextDescTypeToken().type).body!!

    class ServiceIndexTypeToken : TypeToken<NorranixApi<ServiceIndex>>()
    suspend fun getServiceIndex(): NorranixApi<ServiceIndex> = mainRequest().postExecutor.apply {
        url("v6/fuwu/index")
        setReqType("get-fuwu")
    }.execute<NorranixApi<ServiceIndex>>(ServiceIndexTypeToken().type).body!!
}
