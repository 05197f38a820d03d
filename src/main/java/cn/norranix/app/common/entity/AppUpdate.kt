/*
 * Update description with download URL, file hash and change notes; every field defaults to empty
 * or zero.
 */
package cn.norranix.app.common.entity

data class AppUpdate(
    val version: String = "",
    val versionCode: Int = 0,
    val appsize: String = "",
    val updateurl: String = "",
    val showTips: Int = 0,
    val hash: String = "",              //文件校验hash
    val content: List<String> = mutableListOf()  //更新信息

)
