package app.http

import java.lang.reflect.Type

interface HttpExecutor {

    /**
     * The request path, joined to the options' baseUrl; a value starting with http is the whole URL.
     */
    var baseUrl: String

    val params: MutableMap<String, Any?>

    fun setTag(tag: String)

    fun setHeaders(headers: Map<String, String>)

    /**
     * Suspend-style call: from Java the response arrives through the continuation, and the
     * returned Object may be a suspension marker.
     */
    suspend fun <T> execute(type: Type): Response<T>
}
