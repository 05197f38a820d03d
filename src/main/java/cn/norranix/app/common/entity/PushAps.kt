package cn.norranix.app.common.entity

//推送消息对象
data class PushAps(
        val alert: String
)
