/*
 * Builds and runs one HTTP call with OkHttp for a fixed method. Callers fill baseUrl, params,
 * headers and tag, then call execute. That merges default and local headers into a Request and
 * sends it through a per-call copy of the registered interceptor chain, whose last link performs
 * the real call. The response body is then parsed with Gson into the requested type. Transport
 * failures and unparsable bodies come back as a Response carrying a code and message rather than
 * as an exception.
 */
package cn.norranix.coresdk.http

import android.net.Uri

import app.http.HttpExecutor
import app.http.OkHttpRequestFactory
import app.http.Request
import app.http.Response

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Suppress("SpellCheckingInspection", "MemberVisibilityCanBePrivate", "unused", "UNCHECKED_CAST", "PrivatePropertyName")
open class OkHttpExecutor(
    private val okHttp: OkHttpRequestFactory,
    private val method: HttpMethod
) : HttpExecutor {

    /**
     * Request path; when it does not begin with http, it is appended to the factory's base URL.
     */
    override var baseUrl: String = "/"

    override val params: MutableMap<String, Any?> = mutableMapOf()

    private val headers: MutableMap<String, String> = mutableMapOf()

    private var tag: String? = null

    /**
     * The String adapter lets a String field receive a nested JSON object or array as raw text
     * instead of failing.
     */
    @JvmField
    protected val gson: Gson = GsonBuilder()
        .registerTypeAdapter(String::class.java, JsonElementSerializer)
        .create()

    override fun setTag(tag: String) {
        this.tag = tag
    }

    override fun setHeaders(headers: Map<String, String>) {
        this.headers.putAll(headers)
    }

    /**
     * Runs on the IO dispatcher because the OkHttp call below blocks the thread.
     */
    override suspend fun <T> execute(type: Type): Response<T> = withContext(Dispatchers.IO) {
        val client = okHttp.client
        // Terminal step of the chain: builds the OkHttp request and runs it. Any thrown error
        // becomes a Response with code 0 and message TimeOut or NetworkError[...] instead of
        // propagating.
        val realHttpExecutor: (Request) -> Response<Any> = { req ->
            val url = if (req.url.startsWith("http", true)) req.url else okHttp.options.baseUrl + req.url

            runCatching {
            val request = okhttp3.Request.Builder().apply {
                // GET sends params in the query string and no body; other methods keep the URL as
                // is and put params in the body.
                this.url(if (req.params.isNotEmpty() && req.method == HttpMethod.GET) {
                    val newUrl = Uri.parse(url).buildUpon()
                    // The return value is unused; buildQuery appends to newUrl in place.
                    buildQuery(req.params, newUrl)
                    newUrl.toString()
                } else url)
                method(
                    req.method.toString(),
                    if (req.method == HttpMethod.GET)
                        null else toRequestBody(req.params)
                )
                req.headers.forEach { header ->
                    addHeader(header.key, header.value)
                }
                tag(tag)
            }.build()

            val call = client.newCall(request)
                parseResponse(call.execute(), req, type)
            }.getOrElse { e ->
                Response(
                    LinkedHashMap(),
                    null, 0,
                    if (e is SocketTimeoutException) "TimeOut" else "NetworkError[${e.message}]",
                    req,
                    emptyMap<String, Any>()
                )
            }
        }

        // Default headers from the options are copied first and the executor's own headers put on
        // top, so a repeated name takes the local value.
        val request = Request(
            baseUrl, method,
            params,
            okHttp.options.headers.toMutableMap().also { headers.let(it::putAll) }
        )

        val interceptors = okHttp.options.interceptors
        val result: Response<Any>? = when {
            // The registered list is copied node by node, so appending this call's terminal
            // network link never alters the shared chain.
            interceptors.tail != null -> {
                // 复制已注册的拦截器链，并在末尾接上真正发起请求的拦截器
                var source = interceptors.head!!
                val chain = HttpInterceptorChain(source.interceptor)
                var last = chain
                while (true) {
                    source = source.next ?: break
                    val copy = HttpInterceptorChain(source.interceptor)
                    last.next = copy
                    last = copy
                }
                last.next = HttpInterceptorChain({ req, _ -> realHttpExecutor(req) })
                // The first interceptor starts the walk; each proceed moves one node on until the
                // terminal link performs the call.
                chain.interceptor(request, chain)
            }
            else -> realHttpExecutor(request)
        }
        // Unchecked: the payload was parsed with type, so the caller must choose T to match it.
        result as Response<T>
    }

    /**
     * Appends every non-null param to builder and returns the encoded query. Iterables and arrays
     * expand to repeated key[] entries, so ids=[1,2] with q=a gives ids%5B%5D=1&ids%5B%5D=2&q=a.
     * Null values and null items are dropped, and an empty map gives an empty string.
     */
    fun buildQuery(params: Map<String, Any?>, builder: Uri.Builder): String {
        params.forEach { (key, value) ->
            val list = when (value) {
                is Iterable<*> -> value.iterator()
                is Array<*> -> value.iterator()
                else -> null
            }
            if (list != null) {
                while (list.hasNext()) {
                    val item = list.next()
                    if (item != null) {
                        builder.appendQueryParameter(
                            "$key[]", item.toString()
                        )
                    }
                }
            } else {
                if (value != null)
                    builder.appendQueryParameter(key, value.toString())
            }
        }
        return builder.build().encodedQuery ?: ""
    }

    /**
     * Returns true when any non-null item, at any depth inside arrays or iterables, is something
     * other than a String, Number, Boolean, array or iterable. A Map value or data object
     * therefore forces a JSON body, while a list of numbers stays form-encoded.
     */
    fun needsJsonBody(iterator: Iterator<*>?): Boolean {
        if (iterator == null) return false
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item != null &&
                item !is String &&
                item !is Number &&
                item !is Boolean &&
                item !is Array<*> &&
                item !is Iterable<*>
            ) return true
            if (needsJsonBody(
                    when (item) {
                        is Iterable<*> -> item.iterator()
                        is Array<*> -> item.iterator()
                        else -> null
                    }
                )
            ) return true
        }
        return false
    }

    open fun toRequestBody(params: Map<String, Any?>): RequestBody {
        val converted = okHttp.options.stringRequestBodySerializer?.invoke(params)
        return when {
            converted != null -> throw NullPointerException()
            // JSON is used only when a value cannot be written as flat or repeated form fields;
            // otherwise the params become a urlencoded form.
            needsJsonBody(params.values.iterator()) -> {
                createBody(gson.toJson(params), "application/json")
            }
            else -> createBody(buildQuery(params, Uri.Builder()), "application/x-www-form-urlencoded")
        }
    }

    /**
     * 根据媒体类型创建请求体
     */
    private fun createBody(text: String, mediaType: String): RequestBody {
        // When the media type declares no charset, utf-8 is added to the header and used for the
        // bytes; a declared charset is used as given.
        val mt = mediaType.toMediaType()
        val charset = mt.charset()
        val newMt = if (charset == null) {
            "$mediaType; charset=utf-8".toMediaTypeOrNull()
        } else mt

        return text.toByteArray(charset ?: Charsets.UTF_8).toRequestBody(newMt)
    }

    /**
     * 根据响应体解析返回一个响应
     *
     * @param bodyType 期望响应的数据类型
     */
    @Throws(IOException::class)
    open fun parseResponse(response: okhttp3.Response, request: Request, bodyType: Type): Response<Any> {
        // Status 500 to 599 yields ServerError[code]; other codes keep OkHttp's reason phrase,
        // such as OK[200].
        var code = response.code
        var message = if (code in 500..599) {
            "ServerError[$code]"
        } else {
            "${response.message}[$code]"
        }

        // The body is read fully as text here, so it cannot be read again afterwards.
        val body = response.body?.string()
        val result = runCatching {
            // A null or empty body makes Gson return null, and the cast to Any then throws, so it
            // is handled like malformed data.
            gson.fromJson<Any?>(body, bodyType) as Any
        }
        val e = result.exceptionOrNull()
        var data: Any? = result.getOrNull()

        // On a parse failure the data is dropped. A 200 with bad JSON becomes code 0 and
        // DataError[...], while a 503 keeps code 503 and ServerError[503].
        if (e != null) {
            if (code !in 500..599) {
                code = 0
                message = "DataError[${e.message}]"
            }
            data = null
        }

        return Response(response.headers.toMap(), data, code, message, request, emptyMap<String, Any>())
    }
}
