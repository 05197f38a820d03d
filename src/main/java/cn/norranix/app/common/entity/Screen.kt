/*
 * Holds four fields, each defaulting to an empty string or zero.
 */
package cn.norranix.app.common.entity

data class Screen(val title:String = "", val url:String= "", val picture: String = "", val addtime:Int = 0)
