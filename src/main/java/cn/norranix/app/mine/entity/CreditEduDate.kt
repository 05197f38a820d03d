package cn.norranix.app.mine.entity

import cn.norranix.app.common.entity.NameValue

//入学时间/毕业时间 data
data class CreditEduDate(
    val year: List<NameValue> = mutableListOf(),
    val month: List<NameValue> = mutableListOf()
)
