/*
 * Plain, non-Parcelable record with three nullable fields and no defaults, so every construction
 * must pass all three.
 */
package cn.norranix.app.common.entity

data class HttpsCer(
    val error: Int?,
    val md5_str: String?,
    val download_url: String?,
)
