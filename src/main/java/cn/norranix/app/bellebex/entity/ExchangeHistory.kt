/*
 * Immutable record of one exchange history row, with status code and name.
 */
package cn.norranix.app.bellebex.entity

data class ExchangeHistory(
    val id:Int,
    val title:String,
    val status:Int,//状态
    val statusName:String,//状态名
    val jifen:String,
    val money:String,
    val images:String,
    val date:String
)
