/*
 * Builds a singly linked chain of interceptor nodes, keeping both ends so each addition links in
 * at the tail without walking the list.
 */
package app.http

import cn.norranix.coresdk.http.HttpInterceptorChain

class InterceptorChainBuilder {
    @JvmField
    var head: HttpInterceptorChain? = null
    @JvmField
    var tail: HttpInterceptorChain? = null

    fun addInterceptor(interceptor: suspend (Request, HttpInterceptorChain) -> Response<Any>?): InterceptorChainBuilder {
        val curr = HttpInterceptorChain(interceptor)
        val t = tail
        if (t == null) {
            head = curr
            tail = curr
        } else {
            t.next = curr
            tail = curr
        }
        return this
    }

    /**
     * Links the other builder's nodes in place without copying them, so both builders then share
     * those nodes. An empty other changes nothing.
     */
    fun merge(other: InterceptorChainBuilder): InterceptorChainBuilder {
        val tt = tail
        if (tt == null) {
            head = other.head
            tail = other.tail
        } else {
            val oh = other.head
            if (oh != null) {
                tt.next = oh
                tail = other.tail
            }
        }
        return this
    }
}
