/*
 * Holds one user record as a value object; only yue, modou and the three wx_ properties are var
 * and can be reassigned after construction, while all others stay fixed.
 */
package cn.norranix.app.common.entity

/**
 * As a data class, equals, hashCode and copy cover every constructor property; temp_token defaults
 * to the text "null" rather than a Kotlin null, temp_token_expiration defaults to 0, and the wx_
 * fields and fid default to null.
 */
data class User(
    val uid: String,
    val password: String,
    val yijia_openid: String,
    val mobile: String,
    val status: Int,
    val touxiang: String,
    val nicheng: String,
    val xingbie: Int,
    val xingbie_zh: String,
    val shengri: Int,
    val xingzuo: Int,
    val xingzuo_zh: String,
    val zhiye: String,
    val edu: Int,
    val edu_zh: String,
    val jifen: Int,
    val is_zuke: Int,
    val fangjian_id: Int,
    var yue: String, // 余额
    val tixian_jine: String,
    val shiming_status: Int,
    val hide_info_status: Int,
    var modou: String,//魔豆
    val modou_rule: String,//魔豆规则
    val temp_token: String = "null",
    val temp_token_expiration: Long = 0L,
    var wx_id: String? = null,
    var wx_notify: Int? = null,
    var wx_nickname: String? = null,
    val fid: String? = null,
)
