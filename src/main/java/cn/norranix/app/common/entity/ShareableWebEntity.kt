/*
 * WebEntity that also carries a Shareable; url and title go to the parent constructor.
 */
package cn.norranix.app.common.entity

import cn.norranix.coresdk.baseui.entity.WebEntity
import java.io.Serializable

class ShareableWebEntity(
    url: String,
    val shareable: Shareable,
    title: String = "",
) : WebEntity(url, title), Serializable
