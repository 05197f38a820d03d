/*
 * Holds one house record as an immutable value that can be passed through Android parcels: scalar
 * fields, optional coordinates, a nested keeper, and lists of pictures, payment details,
 * name-value pairs, room statuses and nested listing entries. Strings default to empty and lists
 * to empty ArrayLists, but the list fields are nullable, so readers must still handle null.
 */
package cn.norranix.app.house.entity

import android.os.Parcelable
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.house.service.entity.HouseList
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores every primary-constructor property, so each nested type must
 * itself be parcel-supported. Only isshoucang is a var, so changing it later also changes equals
 * and hashCode results.
 */
@Parcelize
data class HouseInfo(
    val id: Int,
    val fangyuan_id: Int,
    val bianhao: String = "",
    val chaoxiang: String = "",
    val mianji: String = "",
    val zujin: String = "",
    val miaoshu: String = "",
    val daibiaotu: String = "",
    val status: Int? = null,
    val room_type:Int? = null,
    val yushou:Int? = null,
    val yushou_date:String = "",
    val biaoti:String = "",
    val louceng:String = "",
    val lougao:String = "",
    val house_type:Int? = null,
    val dizhi:String = "",
    val xiaoquname:String = "",
    val tejia_lx:Int? = null,
    val xiaoqu_id:Int? = null,
    val esdname:String = "",
    val xiaoqulvhualv:String = "",
    val xiaoqujungong:String = "",
    val lat:Double? = null,
    val lng:Double? = null,
    val guanjia: HouseKeeper? = null,
    val url:String = "",
    val mini_url:String = "",
    var isshoucang :Int? = null,
    val service: Int? = null,
    val sheshi: List<NameValue>? = arrayListOf(),
    val fuwu: List<NameValue>? = arrayListOf(),
    val biaoqian:List<String>? = arrayListOf(),
    val huxingpic:List<HousePicture>? = arrayListOf(),
    val fangjianpic: List<HousePicture>? = arrayListOf(),
    val fangyuanpic:List<HousePicture>? = arrayListOf(),
    val xiaoqupic:List<HousePicture>? = arrayListOf(),
    val zhifu:List<HousePayDetail>? = arrayListOf(),
    val fangyuansheshi:List<NameValue>? = arrayListOf(),
    val list:List<HouseRoomStatus>? = arrayListOf(),
    val xiaoqupeitao:List<List<String>>? = arrayListOf(),
    val tuijians:List<HouseList>? = arrayListOf()
) : Parcelable
