/*
 * Serializable record whose default title is looked up from string resources each time one is
 * built.
 */
package cn.norranix.app.common.entity

import cn.norranix.app.common.R
import cn.norranix.coresdk.baseui.util.getStringRes
import java.io.Serializable

data class Shareable(
    val title: String = getStringRes(R.string.app_name),
    val picture: String = "http://images.example/public/images/app-icon2.png",
    val bellebexId: Int? = null,
) : Serializable
