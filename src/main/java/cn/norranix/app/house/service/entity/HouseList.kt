/*
 * Holds one record of plain values (integers, strings, two doubles and a list of strings) as an
 * immutable data class that implements Serializable, so Java serialization can write it out whole.
 */
package cn.norranix.app.house.service.entity

import java.io.Serializable

/**
 * Every property has a default, so a no-argument instance is possible; tejia_lx is the only
 * nullable one, and biaoqian is typed read-only although its default is a mutable list.
 */
data class HouseList(
    val id:Int=0,
    val tejia_lx:Int?=null,
    val fangyuan_id:Int=0,
    val bianhao:String="",
    val chaoxiang:String="",
    val mianji:String="",
    val fangjianhao:String="",
    val zujin:String="",
    val zhuciwo:String="",
    val yangtai:Int=0,
    val weishengjian:Int=0,
    val piaochuang:Int=0,
    val daibiaotu:String="",
    val liangren:Int=0,
    val fengge_num:Int=0,
    val status:Int=0,
    val yushou:String="",
    val yushou_date:String="",
    val rent_persons:Int=0,
    val persons:Int=0,
    val lougao:Int=0,
    val louceng:Int=0,
    val lat:Double=0.0,
    val lng:Double=0.0,
    val type:Int=0,
    val gongnuaning:Int=0,
    val xiaoqu_id:Int=0,
    val fangjianshu:Int=0,
    val ketingshu:Int=0,
    val house_type:Int=0,
    val doorNo:String="",
    val juli:String="",
    val biaoti:String="",
    val fengge:String="",
    val kongfang:Int=0,
    val xiaoqu_name:String="",
    val cuxiao:Int = 0,
    val juliInfo:String="",
    val biaoqian:List<String> = mutableListOf(),
    val tongqin_juliInfo:String="",
    val dizhi:String="",

) : Serializable
