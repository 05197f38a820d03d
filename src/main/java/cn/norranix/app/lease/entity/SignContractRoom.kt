package cn.norranix.app.lease.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 房间信息
 * Parcelable:用Kotlin编译器内置的Parcelize注解实现Java的Parcelable特性
 */
@Parcelize
data class SignContractRoom(
        // 主图片
        val daiBiaoTu: String,
        // 标题
        val title: String,
        // 租金
        val zuJin: String,
        // 楼栋楼层
        val louCeng: String,
        // 面积
        val mianJi: String,
        // 朝向
        val chaoXiang: String
): Parcelable {}
