/*
 * Plain schedule entry with an integer status and image strings; not Parcelable.
 */
package cn.norranix.app.service.entity

data class RepairSchedule(
    val title: String,
    val date: String,
    val content: String,
    val status: Int,
    val images: List<String>
)
