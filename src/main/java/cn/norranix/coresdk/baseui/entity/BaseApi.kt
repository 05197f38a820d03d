package cn.norranix.coresdk.baseui.entity

/**
 * Response envelope; ApiLiveData exposes these fields and blanks them while a request is loading.
 */
interface BaseApi<T> {

    /**
     * 返回码
     */
    val code: Int?

    /**
     * 信息
     */
    val message: String

    /**
     * 是否成功
     */
    val success: Boolean

    /**
     * real data
     */
    val data: T?
}
