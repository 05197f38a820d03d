/*
 * Message record where only id and type are required; is_read alone is a nullable var, so it can
 * change in place.
 */
package cn.norranix.app.mine.entity

data class MessageList(
    val id: Int,
    var is_read: Int? = null,
    val addtime: String = "",
    val title: String = "",
    val content: String = "",
    val type: Int,
    val url: String = "",
    val picture: String = "",
    val extra: Map<String, Any?> = emptyMap()
)
