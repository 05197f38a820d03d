/*
 * Groups the mall main data; lunbotu may be null, and only top is reassignable.
 */
package cn.norranix.app.bellebex.entity

data class MallMain(
    val dongtai: List<MallNews>,
    val xinshangxian: List<MallGoods>,
    val douzaidui: List<MallGoods>,
    val lunbotu: List<MallAd>?,
    var top: MallSign
)
