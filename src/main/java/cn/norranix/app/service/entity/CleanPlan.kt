package cn.norranix.app.service.entity

/**
 * 保洁计划
 */
data class CleanPlan(
    val id: Int,
    val week: String,
    val date: String,
    var status: Int,
    var status_zh: String
)
