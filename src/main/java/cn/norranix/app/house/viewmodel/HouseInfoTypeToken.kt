package cn.norranix.app.house.viewmodel

import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.house.entity.HouseInfo

import com.google.gson.reflect.TypeToken

/**
 * 房源信息类型令牌
 */
internal class HouseInfoTypeToken : TypeToken<NorranixApi<HouseInfo>>()
