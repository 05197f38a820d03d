package cn.norranix.app.mine.entity

import cn.norranix.app.common.entity.NameValue

//教育经历
data class CreditEdu(
    val school: String = "",//学校名称
    val type: String = "",//学校类别
    val xueli: String = "",//学历
    val ruxiaoTime: String = "",//入校时间
    val biyeTime: String = "",//毕业时间
    val ruxiao_biye_time: CreditEduDate = CreditEduDate(),//入学时间/毕业时间
    val xueli_sl: List<NameValue> = mutableListOf(),//学历配置
    val school_type: List<NameValue> = mutableListOf()//学校类别配置
)
