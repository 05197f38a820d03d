/*
 * Wraps the house endpoints and the local browsing-history store behind suspend functions. Each
 * network method builds a POST from mainRequest's postExecutor, sets a URL path, a request-type
 * tag via setReqType and form params, then executes it with a TypeToken subclass so the nested
 * generic response type is kept at runtime. The body is returned with !!, so a response without a
 * body throws instead of returning null. Browsing history never touches the network; it goes
 * through the DAO from getHouseDatabase. No state is kept between calls, so the methods can be
 * called in any order.
 */
package cn.norranix.app.house.service

import app.http.param
import app.http.url
import app.http.TypeToken
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import app.house.component.HouseByMapType
import cn.norranix.app.house.entity.HouseArea
import cn.norranix.app.house.entity.HouseByMap
import cn.norranix.app.house.entity.HouseHistoryList
import cn.norranix.app.house.entity.HouseInfo
import cn.norranix.app.house.service.entity.HouseList
import cn.norranix.app.house.service.sqlite.getHouseDatabase
import kotlin.math.ceil

class HouseService {

  /** 设置房源收藏 */
  suspend fun collectHouse(
    houseId: Int,
    houseNo: String
  ): NorranixApi<*> {
    // The payload is left untyped as NorranixApi<*>, and a response without a body throws at the !!
    // below.
    return mainRequest()
      .postExecutor
      .apply {
        url("v6/fangjian/setshoucang")
        setReqType("set-shoucang")
        param("fangjian_id", houseId)
        param("fangjian_bianhao", houseNo)
      }
      .execute<NorranixApi<*>>(CollectHouseResultType().type)
      .body!!
  }

  /**
   * Deletion works on entities, not ids, so the ids are first resolved to stored rows by findByIds
   * and only those rows are handed to deleteAll.
   */
  suspend fun deleteBrowsingHistory(ids: IntArray) {
    val dao = getHouseDatabase().houseHistoryDao()
    dao.deleteAll(dao.findByIds(ids))
  }

  suspend fun getAreas(): NorranixApi<List<HouseArea>> {
    return mainRequest()
      .postExecutor
      .apply {
        url("v6/area/getAreas")
        setReqType("get-areas")
      }
      .execute<NorranixApi<List<HouseArea>>>(AreaListType().type)
      .body!!
  }

  suspend fun getBrowsingHistory(
    page: Int,
    pageSize: Int
  ): NorranixPage<HouseHistoryList> {
    val dao = getHouseDatabase().houseHistoryDao()
    // The total is counted separately from the page query, so it covers every stored row, not just
    // the rows returned for this page.
    val total = dao.countAll().toInt()
    // Rounds up so a partial last page still counts: 23 rows with pageSize 10 gives 2.3, which
    // becomes 3 pages. pageSize is expected to be positive.
    val pages = ceil(total.toFloat() / pageSize).toInt()
    // Pages are 1-based: page 3 with pageSize 10 skips 20 rows, while page 1 starts at offset 0.
    val offset = (page - 1) * pageSize
    val data = dao.findPage(pageSize, offset)
    // The second argument is the number of rows actually returned, which can be below pageSize on
    // the last page: 23 rows, page 3 gives 3.
    return NorranixPage(page, data.size, total, pages, data.toMutableList())
  }

  suspend fun getFeatureHouseList(
    type: Int,
    ditieNum: String?,
    page: Int,
    row: Int
  ): NorranixApi<NorranixPage<HouseList>> {
    return mainRequest()
      .postExecutor
      .apply {
        url("v6/home/getjingxuan")
        param("ditieNum", ditieNum)
        param("type", type)
        param("page", page)
        param("row", row)
        setReqType("get-jingxuan")
      }
      .execute<NorranixApi<NorranixPage<HouseList>>>(FeatureHouseListPageType().type)
      .body!!
  }

  suspend fun getHouseInfo(id: Int): NorranixApi<HouseInfo> {
    return mainRequest()
      .postExecutor
      .apply {
        url("v6/fangjian/getFangJianInfo")
        setReqType("fangjian-info")
        param("id", id)
      }
      .execute<NorranixApi<HouseInfo>>(HouseInfoType().type)
      .body!!
  }

  /**
   * Only row and the tongqin parameters have defaults, so every filter, even an empty string or
   * null, must be supplied explicitly by callers.
   */
  suspend fun getHouseList(
    /** 房源类型 */
    houseType: Int?,
    /** 居室 */
    roomNo: Int?,
    /** 关键词 */
    searchText: String,
    /** 区域 ID */
    areaId: Int?,
    /** 小区 ID */
    xiaoquId: Int?,
    /** 纬度 */
    lat: Double?,
    /** 经度 */
    lng: Double?,
    /** 最低租金 */
    minRent: String,
    /** 最高租金 */
    maxRent: String,
    /** 特色标签 */
    special: String,
    /** 状态 */
    status: Int?,
    /** 排序规则 */
    sortOrder: String,
    /** 地铁线路 */
    subwayName: String,
    /** 地铁站点 */
    subwayNo: String,
    /** 在我附近 */
    nearby: String,
    /** 页码 */
    page: Int,
    /** 单页条数 */
    row: Int = 10,
    /** 通勤地址 */
    tongqinAddr: String = "",
    /** 通勤纬度 */
    tongqinLat: Double? = null,
    /** 通勤经度 */
    tongqinLng: Double? = null,
    /** 通勤方式 */
    tongqinType: Int? = null,
    /** 通勤时间 */
    tongqinTime: String = ""
  ): NorranixApi<NorranixPage<HouseList>> {
    return mainRequest()
      .postExecutor
      .apply {
        url("v6/fangjian/getFangJianList")
        setReqType("fangjian-list")
        param("fangshi", houseType)
        param("room_no", roomNo)
        param("searchtxt", searchText)
        param("areaid", areaId)
        param("xiaoqu_id", xiaoquId)
        param("lat", lat)
        param("lng", lng)
        param("minzujin", minRent)
        param("maxzujin", maxRent)
        param("tese", special)
        param("zhuangtai", status)
        param("px", sortOrder)
        param("ditieName", subwayName)
        param("ditieNum", subwayNo)
        param("fujin", nearby)
        // The tongqin group is sent on every call, even when left at its defaults of an empty
        // string or null.
        param("tongqin_addr", tongqinAddr)// 地址
        param("tongqin_lat", tongqinLat)// 纬度
        param("tongqin_lng", tongqinLng)// 经度
        param("tongqin_type", tongqinType)
        param("tongqin_time", tongqinTime)// 时间
        param("page", page)
        param("row", row)// 一页
      }
      .execute<NorranixApi<NorranixPage<HouseList>>>(HouseListPageType().type)
      .body!!
  }

  /** 地图找房：按区域（areaLevel）或小区聚合的房源数与位置，筛选同房源列表 */
  suspend fun getMapHouses(
    areaLevel: Boolean,
    houseType: Int?,
    searchText: String,
    areaId: Int?,
    lat: Double?,
    lng: Double?,
    minRent: String,
    maxRent: String,
    special: String,
    status: Int?,
    subwayName: String,
    subwayNo: String
  ): NorranixApi<HouseByMap> {
    return mainRequest()
      .postExecutor
      .apply {
        url("v6/fangjian/getFangJianMap")
        setReqType("fangjian-map")
        // The Boolean is sent as a number: true becomes 1 and false becomes 2.
        param("type", if (areaLevel) 1 else 2)
        // Shares the filter params of getHouseList, but sends no room_no, sort order, fujin,
        // tongqin or paging params.
        param("fangshi", houseType)
        param("searchtxt", searchText)
        param("areaid", areaId)
        param("lat", lat)
        param("lng", lng)
        param("minzujin", minRent)
        param("maxzujin", maxRent)
        param("tese", special)
        param("zhuangtai", status)
        param("ditieName", subwayName)
        param("ditieNum", subwayNo)
      }
      .execute<NorranixApi<HouseByMap>>(HouseByMapType().type)
      .body!!
  }

  /**
   * Each subclass fixes one full generic response type for execute. FeatureHouseListPageType and
   * HouseListPageType describe the same type but are separate classes. HouseByMapType is imported
   * from app.house.component instead of being declared here.
   */
  class CollectHouseResultType : TypeToken<NorranixApi<*>>()
  class AreaListType : TypeToken<NorranixApi<List<HouseArea>>>()
  class FeatureHouseListPageType : TypeToken<NorranixApi<NorranixPage<HouseList>>>()
  class HouseInfoType : TypeToken<NorranixApi<HouseInfo>>()
  class HouseListPageType : TypeToken<NorranixApi<NorranixPage<HouseList>>>()
}
