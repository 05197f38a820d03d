/*
 * Builds the app's three shared HTTP clients and the request and response hooks that the main and
 * secondary clients run. The main client's interceptor adds common and signed parameters to every
 * request. It turns each response into a NorranixApi, and when the server reports failed login or
 * an unbound phone, it prompts the user and replays the request. The main client also trusts a
 * certificate kept in app storage: a background coroutine copies the bundled one there and
 * replaces it when the sync endpoint reports a different MD5. The trust store is built once, when
 * the file's properties initialize.
 */
@file:JvmName("HttpKt")

package cn.norranix.app.common.util

import android.os.Build
import android.util.Log
import androidx.lifecycle.Observer
import cn.norranix.app.common.NativeCodeProvider
import cn.norranix.app.common.R
import cn.norranix.app.common.entity.HttpsCer
import cn.norranix.app.common.ui.activity.SplashActivity
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.obtainContext
import cn.norranix.coresdk.component.ComponentHelper
import cn.norranix.coresdk.http.HttpInterceptorChain
import cn.norranix.coresdk.http.OkHttpExecutor
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import core.app.CoreApplication
import app.nav.md5
import app.http.FileDownloadRequest
import app.http.HttpClient
import app.http.HttpExecutor
import app.http.HttpOptions
import app.http.InterceptorChainBuilder
import app.http.Request
import app.http.RequestFactory
import app.http.Response
import app.http.TypeToken
import app.http.url
import app.navigator.Navigator
import app.navigator.RouteManager
import app.log.ActivityStack
import app.log.DebugLog
import app.common.click.ShareMenuDefaults
import app.common.info.AppInfo
import app.mine.bridge.LogoutHandler
import okio.buffer
import okio.sink
import okio.source

/**
 * Resolved on first access and then reused; the JVM getter is named mainService.
 */
@get:JvmName("mainService")
private val mainService by lazy { ComponentHelper.getService(AppInfo::class.java, "main") }

fun getMainService(): AppInfo = mainService

/**
 * Writes the reqtype parameter on the executor and returns the same executor, so calls can be
 * chained.
 */
fun <H : HttpExecutor> H.setReqType(type: String) = apply { params["reqtype"] = type }

/**
 * Evaluated once, when the file's properties initialize, so the certificate it reads stays fixed
 * until the process restarts.
 */
private val mainConfig: HttpOptions = run {
    val baseUrl = getMainService().baseUrl
    val isDebug = getMainService().isDebuggable
    val timeout = 60 * 1000L
    // Proxy is switched on only when the app name is exactly "dev-proxy".
    val proxy = getMainService().appName == "dev-proxy"
    val interceptorChain = InterceptorChainBuilder()
    // The response handlers run in order, and the first non-null result wins: the auth-failure
    // handler, then the bind-phone handler, otherwise the original response with its body replaced
    // by the converted NorranixApi.
    interceptorChain.addInterceptor { request, chain ->
        val response = chain.proceed(Request.copy(request, null, null, addCommonParams(request.params), null, 0))
        val httpResponse = response.toNorranixApi()
        handleProcessLoginAuthFail(request, chain, response, httpResponse)
            ?: handleProcessBindPhone(request, chain, response, httpResponse)
            ?: Response.copy(response, null, httpResponse, null, null, null, null, 0)
    }
    // Copies the bundled certificate to local storage and replaces it when the server offers a newer one
    GlobalScope.launch {
        val cerFilePath =
            "${CoreApplication.instance.filesDir.absolutePath}${File.separator}monphv6cert"
        val cerFile = File(cerFilePath)
        // A plain file at the directory's path is deleted so that mkdirs can create the directory
        // in its place.
        if (!cerFile.exists() || !cerFile.isDirectory) {
            cerFile.delete()
            cerFile.mkdirs()
        }
        val certFile = File(cerFile, "tpCert.cer")
        if (!certFile.exists()) {
            val inputStream = CoreApplication.instance.assets.open("tpCert.cer")
            runCatching {
                val source = inputStream.source()
                // Writes to a side file and renames it at the end, so a copy that fails partway
                // never leaves a truncated tpCert.cer behind.
                val copyFile = File(cerFile, "tpCertCopy.cer")
                val buffer = copyFile.sink().buffer()
                buffer.writeAll(source)
                buffer.flush()
                buffer.close()
                source.close()
                copyFile.renameTo(certFile)
            }
        }
        // This coroutine runs alongside the trust-store setup below, so an update it downloads
        // only takes effect the next time mainConfig is built.
        val syncRequest = apiRequest().newRequest()
        syncRequest.url("app_cer_sync.php")
        val response = (syncRequest as OkHttpExecutor).execute<HttpsCer>(object : TypeToken<HttpsCer>() {}.type)
        if (response.code !in 200..299) {
            return@launch
        }
        val httpsCer = response.body as HttpsCer?
        if (httpsCer?.error != 0) {
            return@launch
        }
        val downloadUrl = httpsCer.download_url
        // Nothing is downloaded when the stored file's MD5 already matches the server's, or when
        // no download URL is given.
        if (httpsCer.md5_str == certFile.md5() || downloadUrl.isNullOrEmpty()) {
            return@launch
        }
        val targetFile = File(cerFile, "tpCertTemp.cer")
        val downloadRequest = FileDownloadRequest((apiRequest() as HttpClient).okHttp)
        downloadRequest.url(downloadUrl)
        downloadRequest.setTargetFile(targetFile)
        val downloadResponse = downloadRequest.execute<File>(object : TypeToken<File>() {}.type)
        // The download is kept only if it succeeded and its MD5 matches the advertised one;
        // otherwise the temp file is removed and the current certificate stays.
        if (downloadResponse.code !in 200..299 || httpsCer.md5_str != targetFile.md5()) {
            targetFile.delete()
            return@launch
        }
        certFile.delete()
        targetFile.renameTo(certFile)
    }
    val certFilePath = "${CoreApplication.instance.filesDir.absolutePath}${File.separator}monphv6cert${File.separator}tpCert.cer"
    val certFile = File(certFilePath)
    // Prefers the stored copy, which may have been updated, and falls back to the bundled asset.
    val cerInputStream: InputStream = if (certFile.exists()) {
        certFile.inputStream()
    } else {
        CoreApplication.instance.assets.open("tpCert.cer")
    }
    val certificateFactory = CertificateFactory.getInstance("X.509")
    val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
    // A keystore loaded with null starts empty, so the single "ca" entry added below is the only
    // trusted certificate.
    keyStore.load(null)
    var trustManager: X509TrustManager? = null
    // A stored certificate that can't be read gives way to the bundled one; a bundled one that
    // can't be read either is left out of the trust store.
    val certificate = runCatching {
        cerInputStream.use { inputStream -> certificateFactory.generateCertificate(inputStream) }
    }.getOrNull() ?: runCatching {
        CoreApplication.instance.assets.open("tpCert.cer")
            .use { inputStream -> certificateFactory.generateCertificate(inputStream) }
    }.getOrNull()
    if (certificate != null) {
        keyStore.setCertificateEntry("ca", certificate)
        val trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        val trustManagers = trustManagerFactory.trustManagers
        // Stays null when no certificate could be read, and that null is what HttpOptions
        // receives.
        trustManager = trustManagers.getOrNull(0) as? X509TrustManager
    }
    HttpOptions(
        interceptorChain,
        baseUrl,
        isDebug,
        timeout,
        proxy,
        trustManager,
        null,
        null,
        192
    )
}

/**
 * Shares the interceptors, log flag, timeout and proxy with mainConfig, so its requests get the
 * same common parameters and login or bind-phone handling. It passes versionName where mainConfig
 * passes baseUrl, and passes no trust manager.
 */
val secondaryConfig: HttpOptions = HttpOptions(
    mainConfig.interceptors,
    getMainService().versionName,
    mainConfig.log,
    mainConfig.timeout,
    mainConfig.proxy,
    null,
    null,
    null,
    224
)

/**
 * Has no interceptors, so requests made through it get no common parameters and no login or
 * bind-phone handling. Its base URL can be overridden with the app.server.url system property.
 */
private val apiConfig: HttpOptions = HttpOptions(
    null,
    System.getProperty("app.server.url", "https://yunwu.norranix.com/"),
    null,
    60 * 1000L,
    null,
    null,
    null,
    null,
    245
)

private val mainRequestFactory = HttpClient(mainConfig)
private val secondaryRequestFactory = HttpClient(secondaryConfig)
private val apiRequestFactory = HttpClient(apiConfig)

/**
 * Each of these returns the single client built at file initialization.
 */
fun mainRequest(options: HttpOptions? = null): RequestFactory = mainRequestFactory
fun secondaryRequest(options: HttpOptions? = null): RequestFactory = secondaryRequestFactory
fun apiRequest(options: HttpOptions? = null): RequestFactory = apiRequestFactory

/**
 * Returns null, which lets the interceptor fall through, unless the server flagged an unbound
 * phone, the bind-phone screen isn't already on top, and some activity is available to host the
 * dialog.
 */
private suspend fun handleProcessBindPhone(
    request: Request,
    chain: HttpInterceptorChain,
    response: Response<Any>,
    api: NorranixApi<*>
): Response<Any>? {
    if (!api.userUnbindPhone) {
        return null
    }
    if (ActivityStack.getInstance().topActivity()?.javaClass == RouteManager.INSTANCE.findRoute("mine/user/bindphone").activityClass) {
        return null
    }
    val topActivity = ActivityStack.getInstance().topActivity() ?: return null
    // The dialog must be shown on the main thread; the coroutine suspends until the user cancels
    // or the bind screen posts its result.
    val confirm = withContext(Dispatchers.Main) {
        suspendCoroutine<Boolean> { continuation ->
            ShareMenuDefaults.secondaryMenu.showConfirmDialog(
                topActivity,
                api.message,
                {
                    val observable =
                        LiveEventBus.get("on_finish_bind_phone", Boolean::class.java)
                    // Removes itself before resuming, so a later event can't resume the same
                    // continuation a second time, which suspendCoroutine does not allow.
                    val observer = object : Observer<Boolean> {
                        override fun onChanged(value: Boolean) {
                            observable.removeObserver(this)
                            continuation.resume(value)
                        }
                    }
                    observable.observeForever(observer)
                    Navigator.build(obtainContext())
                        .withPath("mine/user/bindphone")
                        .navigate(null)
                },
                {
                    continuation.resume(false)
                }
            )
        }
    }
    return if (confirm) {
        // The replay runs addCommonParams again, so it carries the uid and password of the newly
        // bound user.
        val nr = chain.proceed(Request.copy(request, null, null, addCommonParams(request.params), null, 0))
        Response.copy(response, null, nr.toNorranixApi(), null, null, null, null, 0)
    } else null
}

private suspend fun handleProcessLoginAuthFail(
    request: Request,
    chain: HttpInterceptorChain,
    response: Response<Any>,
    api: NorranixApi<*>
): Response<Any>? {
    // Logs out as soon as the server reports failed auth, even when no dialog can be shown
    // afterwards.
    if (api.userAuthFailed) {
        val logoutHandler by lazy { ComponentHelper.getService(LogoutHandler::class.java, "main") }
        logoutHandler.logout()
        val topActivity = ActivityStack.getInstance().topActivity()
        // No dialog is shown when no activity exists or the splash screen is on top; the response
        // then falls through to the bind-phone check.
        if (topActivity == null || topActivity is SplashActivity) {
            return null
        }
        val confirm = withContext(Dispatchers.Main) {
            suspendCoroutine<Boolean> { continuation ->
                ShareMenuDefaults.primaryMenu.showConfirmDialog(
                    topActivity!!,
                    api.message,
                    {
                        val observable =
                            LiveEventBus.get("on_finish_user_login", Boolean::class.java)
                        val observer = object : Observer<Boolean> {
                            override fun onChanged(value: Boolean) {
                                observable.removeObserver(this)
                                continuation.resume(value)
                            }
                        }
                        observable.observeForever(observer)
                        Navigator.build(obtainContext())
                            .withPath("mine/user/login")
                            .navigate(null)
                    },
                    {
                        continuation.resume(false)
                    }
                )
            }
        }
        return if (confirm) {
            // Reached only after the login screen posts true; the replay picks up the new user's
            // uid and password.
            val nr = chain.proceed(Request.copy(request, null, null, addCommonParams(request.params), null, 0))
            Response.copy(response, null, nr.toNorranixApi(), null, null, null, null, 0)
        } else null
    }
    return null
}

/**
 * Copies the input with its order kept and overwrites the fixed platform keys. For example,
 * deviceVersion becomes brand, model and OS release joined by two tabs, such as
 * "Brand\t\tModel\t\t13".
 */
private fun addCommonParams(map: Map<String, Any?>): LinkedHashMap<String, Any?> {
    if (DebugLog.enabled) {
        Log.i(DebugLog.TAG, map.toString())
    }
    val result = LinkedHashMap(map)
    result["pingtaiType"] = 0
    result["agentId"] = "139"
    result["deviceVersion"] = "${Build.BRAND}\t\t${Build.MODEL}\t\t${Build.VERSION.RELEASE}"
    result["appVersion"] = getMainService().channel
    result["os"] = "android"
    result["ostype"] = 2
    result["device"] = "android"
    val token = globalViewModel.userLiveData.value
    if (null != token) {
        // Values the caller already set for uid or password win over the logged-in user's; with no
        // logged-in user, neither key is added.
        if (!map.containsKey("uid")) {
            result["uid"] = token.uid
        }
        if (!map.containsKey("password")) {
            result["password"] = token.password
        }
    }
    // Called only after every key has been set on the finished map.
    NativeCodeProvider.sign(result)
    return result
}

/**
 * A body that is already a NorranixApi is reused and changed in place. Any other body becomes a
 * failed NorranixApi whose message is the transport message with its error keyword localized.
 */
private fun Response<Any>.toNorranixApi(): NorranixApi<*> {
    val api = if (body is NorranixApi<*>) {
        body as NorranixApi<*>
    } else {
        NorranixApi(
            retsuces = 0, retmsg = when {
                // Only the first matching branch applies. For example, "ServerError 500" becomes
                // the localized server-error text followed by " 500", while a message must equal
                // "TimeOut" exactly to get the timeout text.
                message.contains("ServerError") -> message.replace(
                    "ServerError",
                    getStringRes(R.string.server_error)
                )

                message.contains("DataError") -> message.replace(
                    "DataError",
                    getStringRes(
                        R.string.data_error
                    )
                )

                message == "TimeOut" -> getStringRes(R.string.time_out)
                message.contains("NetworkError") -> message.replace(
                    "NetworkError",
                    getStringRes(R.string.network_error)
                )

                else -> message
            }, reqdata = null
        )
    }
    // A missing code is set to 0 so callers can read it without a null check.
    api.code = api.code ?: 0
    return api
}
