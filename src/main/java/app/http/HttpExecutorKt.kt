@file:JvmName("HttpExecutorKt")

package app.http

/**
 * Sets the request path; see [HttpExecutor.baseUrl].
 */
fun <H : HttpExecutor> H.url(path: String): H = apply { baseUrl = path }

/**
 * Adds one request parameter; a null value is kept and left out when the body is built.
 */
fun <H : HttpExecutor> H.param(key: String, value: Any?): H = apply { params[key] = value }

fun <H : HttpExecutor> H.bodyParams(values: Map<String, Any?>): H = apply { params.putAll(values) }
