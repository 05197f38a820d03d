package cn.norranix.app.common.entity

//首页弹窗Banner对象
data class MainTips(
    val msg: String = "",
    val cancel: Int = 1,
    val close: Int = 1
)
