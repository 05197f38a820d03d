package cn.norranix.app.common.entity

//图片对象
data class PictureEntity(
    val uid: Int? = null,
    val picture: String = ""
)
