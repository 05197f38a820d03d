/*
 * Immutable record of one exchange order's detail: review status, avatar, NameValue info rows, a
 * numeric status with its display name, and jifen and money kept as strings.
 */
package cn.norranix.app.bellebex.entity

import cn.norranix.app.common.entity.NameValue

data class ExchangeDetail(
    val orderId: Int,
    val pingjiaStatus:Int,//评价状态
    val touxiang: String,//头像
    val name: String,
    val score: Int,
    val neirong: String,
    val info: List<NameValue>,
    val date: String,
    val title: String,
    val status:Int,//状态类型
    val statusName: String,
    val jifen: String,
    val money: String,
    val images: String
)
