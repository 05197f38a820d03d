/*
 * Groups four mutable lists of HomeList entries, each defaulting to a new empty ArrayList, so an
 * instance can be built with no arguments.
 */
package cn.norranix.app.bellebex.entity

import cn.norranix.app.common.entity.HomeList

data class BellebexHome(
    val dingbulunbo: MutableList<HomeList> = ArrayList(),
    val jingcaihuodong: MutableList<HomeList> = ArrayList(),
    val hezuofuli: MutableList<HomeList> = ArrayList(),
    val haoliduihuan: MutableList<HomeList> = ArrayList()
)
