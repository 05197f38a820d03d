package cn.norranix.app.house.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @Description  : 房间历史列表
 */
@Entity
data class HouseHistoryList (
    @PrimaryKey val id: Int,
    val images: String = "",
    val title: String = "",
    val louCeng: String = "",
    val mianJi: String = "",
    val chaoXiang: String = "",
    val zuJin: String = "",
    val guanjiaMobile: String = "",
    /**
     * 房间ID
     */
    val fangJianID: Int,
    val status:Int?=null,
    /**
     * 浏览时间
     */
    var browsingTime: Long = 0,
)
