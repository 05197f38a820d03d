/*
 * Base for a request wrapper whose subclasses supply a URL, a parameter builder and a response
 * parser. Parameters passed through b collect in a map. a runs the request on a GlobalScope
 * coroutine, sending those parameters as the body to getUrl. On the main thread it hands the
 * result, or null on failure, to parseResponse. The parsed value goes to the callback stored by c,
 * so b and c should run before a.
 */
package cn.norranix.app.mine.util

import cn.norranix.app.common.util.mainRequest
import k.k.c.c.g.a
import k.k.c.c.g.b
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.http.bodyParams
import app.http.url
import java.lang.reflect.ParameterizedType

abstract class BaseSoterNetWrapper<E, request, response> : a<request, response> {

    /**
     * Accumulates across calls to b: putAll keeps earlier keys, overwrites duplicates, and nothing
     * clears the map between requests.
     */
    private val headers = mutableMapOf<String, String>()
    private var callback: b<response>? = null

    override fun a() {
        GlobalScope.launch {
            // The response type is the first type argument given by the concrete subclass
            val superClass = this@BaseSoterNetWrapper.javaClass.genericSuperclass as ParameterizedType
            val dataClazz = superClass.actualTypeArguments[0]

            // A failed request or a null data field yields null, which is passed to parseResponse.
            val res = try {
                val executor = mainRequest().newRequest()
                executor.url(getUrl())
                executor.bodyParams(headers)
                // The response is decoded into the type read from the subclass's declaration, then
                // its body field is taken.
                executor.execute<Any>(dataClazz).body
            } catch (e: Exception) {
                null
            }
            // Parsing and the callback both run on the main thread.
            withContext(Dispatchers.Main) {
                val actRes = parseResponse(res as E)
                // If c was never called, the parsed result is dropped.
                callback?.a(actRes)
            }
        }
    }

    override fun b(req: request) {
        headers.putAll(buildParams(req))
    }

    override fun c(callback: b<response>) {
        this.callback = callback
    }

    /**
     * Implementations must handle a null input, since failed requests arrive here as null.
     */
    abstract fun parseResponse(response: E?): response
    abstract fun buildParams(req: request): Map<String, String>
    abstract fun getUrl(): String
}
