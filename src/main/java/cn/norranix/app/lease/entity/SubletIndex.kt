/*
 * Immutable pair of an integer status and a url; it is not Parcelable.
 */
package cn.norranix.app.lease.entity

data class SubletIndex(
    val status: Int,
    val url: String
)
