package cn.norranix.app.common.entity

import cn.norranix.app.house.service.entity.HouseList

//顶部轮播 合租 整租 栏目精选 精彩活动 大事记
data class HomeInfo(
    val dingbulunbo: List<HomeList> = mutableListOf(),
    val hezu: List<HouseList> = mutableListOf(),
    val zhengzu: List<HouseList> = mutableListOf(),
    val lanmujingxuan: List<JingXuan> = mutableListOf(),
    val jingcaihuodong: List<HomeList> = mutableListOf(),
    val dashiji: List<HomeList> = mutableListOf(),
)
