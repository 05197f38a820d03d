package cn.norranix.app.service.entity

/**
 * 投诉记录
 */
data class ComplaintHistory(
    val id: Int, val uid: Int, val fenlei: Int, val fenlei_zh: String,
    val neirong: String, val tupian: String, val addtime: String, val status: Int, val status_zh: String
)
