package cn.norranix.app.mine.entity

import cn.norranix.app.common.entity.NameValue

//职业经历
data class CreditJob(
    val company: String = "",//公司名称
    val jobTime: String = "",//起始时间
    val jobName: String = "" ,//职位名称
    val hangye: String = "",//所属行业
    val xinzi: String = "",//月收入
    val xinzi_sj: List<NameValue> = mutableListOf(),//月收入配置
    val hangye_sj: List<NameValue> = mutableListOf()//所属行业配置
)
