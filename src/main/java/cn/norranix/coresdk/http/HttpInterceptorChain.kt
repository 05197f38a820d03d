/*
 * Singly linked node of an interceptor chain that passes the request forward. Each interceptor
 * holds its node and calls proceed to run the following node's interceptor, which fails once no
 * node or no response remains.
 */
package cn.norranix.coresdk.http

import app.http.Request
import app.http.Response

class HttpInterceptorChain(
    val interceptor: suspend (Request, HttpInterceptorChain) -> Response<Any>?,
    var next: HttpInterceptorChain? = null
) {

    suspend fun proceed(request: Request): Response<Any> {
        val next = next ?: error("the interceptor chain has reached the end")
        return next.interceptor(request, next) ?: error("the interceptor chain has reached the end")
    }
}
