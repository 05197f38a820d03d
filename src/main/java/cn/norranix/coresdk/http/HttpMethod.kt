package cn.norranix.coresdk.http

/**
 * The name of each constant is the method name sent on the wire.
 */
enum class HttpMethod {
    GET,
    POST
}
