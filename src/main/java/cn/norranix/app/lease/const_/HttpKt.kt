/*
 * Signs each request sent through requestClient with a date-based code parameter, and rewrites any
 * response whose body is not a ShareHomeApi so that callers always receive that wrapper.
 */
package cn.norranix.app.lease.const_

import app.http.HttpClient
import app.http.HttpOptions
import app.http.InterceptorChainBuilder
import app.http.Request
import app.http.Response
import app.nav.md5
import cn.norranix.coresdk.http.HttpInterceptorChain
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap

private val interceptorBuilder = InterceptorChainBuilder().apply {
    // 以当天日期加盐生成 code 参数，并保证响应体为 ShareHomeApi
    addInterceptor { request: Request, chain: HttpInterceptorChain ->
        val params = LinkedHashMap(request.params)
        val nowMs = System.currentTimeMillis()
        val nowSimpleDate = SimpleDateFormat("yyyyMMdd").format(Date(nowMs))
        // The code is the MD5 of the current date as yyyyMMdd, in the default time zone, followed
        // by a fixed salt, so it changes at local midnight.
        val code = "${nowSimpleDate}YOUR_API_SALT".md5()
        params["code"] = code
        val signedRequest = Request.copy(request, null, null, params, null, 0)
        val response: Response<Any> = chain.proceed(signedRequest)
        // Any other body type is replaced with an empty ShareHomeApi whose data is null.
        if (response.body is ShareHomeApi<*>) response else Response.copy(response, null, ShareHomeApi<Any>(data = null), null, null, null, null, 0)
    }
}
val requestConfig = HttpOptions(interceptorBuilder, System.getProperty("app.server.url", "https://api.lease.example/"), false, null, null, null, null, null, 248)
val requestClient = HttpClient(requestConfig)
