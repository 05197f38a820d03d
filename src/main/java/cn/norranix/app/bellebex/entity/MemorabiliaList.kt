/*
 * Holds seven string fields for one entry, each defaulting to an empty string.
 */
package cn.norranix.app.bellebex.entity

data class MemorabiliaList(
    val id: String = "",
    val biaoti: String = "",
    val tupian: String = "",
    val addtime: String = "",
    val catid: String = "",
    val cat_text: String = "",
    val url: String = ""
)
