/*
 * Captcha response whose fields all have defaults, so any may be left out.
 */
package cn.norranix.app.mine.entity

data class Captcha(
    val yzm: String = "",
    val mobile: String = "",
    val expired_time: Int? = null,
    val is_user: Int? = null
)
