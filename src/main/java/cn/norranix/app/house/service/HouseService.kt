package cn.norranix.app.house.service

import androidx.appcompat.app.AppCompatDelegateImpl
import app.sdk.net.http.TypeToken
import b0.m.f
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.house.entity.HouseArea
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
      .postExecutor()
      .apply {
        AppCompatDelegateImpl.i.C1(this, "v6/fangjian/setshoucang")
        setReqType("set-shoucang")
        AppCompatDelegateImpl.i.L0(this, "fangjian_id", houseId)
        AppCompatDelegateImpl.i.L0(this, "fangjian_bianhao", houseNo)
      }
      .execute(CollectHouseResultType().type)
      .body!!
  }

  /**
   * Browsing history is local database data only, with no network request.
   */
  suspend fun deleteBrowsingHistory(ids: IntArray) {
    val dao = getHouseDatabase().houseHistoryDao()
    // Rows are looked up by id first, and deleteAll gets whatever findByIds returns rather than
    // the raw ids.
    dao.deleteAll(dao.findByIds(ids))
  }

  suspend fun getAreas(): NorranixApi<List<HouseArea>> {
    return mainRequest()
      .postExecutor()
      .apply {
        AppCompatDelegateImpl.i.C1(this, "v6/area/getAreas")
        setReqType("get-areas")
      }
      .execute(AreaListType().type)
      .body!!
  }

  suspend fun getBrowsingHistory(
    page: Int,
    pageSize: Int
  ): NorranixPage<HouseHistoryList> {
    val dao = getHouseDatabase().houseHistoryDao()
    val total = dao.countAll().toInt()
    // Rounds up so a partial last page still counts, e.g. 25 rows with pageSize 10 give 3 pages. A
    // pageSize of 0 makes the float division infinite, so pages becomes Int.MAX_VALUE, or NaN
    // (pages 0) when total is also 0.
    val pages = ceil(total.toFloat() / pageSize).toInt()
    // Pages are 1-based: page 3 with pageSize 10 skips 20 rows. Page 0 gives a negative offset.
    val offset = (page - 1) * pageSize
    val data = dao.findPage(pageSize, offset)
    // The size reported is the rows actually read, so the last page can report fewer than
    // pageSize.
    return NorranixPage(page, data.size, total, pages, f.D(data))
  }

  suspend fun getFeatureHouseList(
    type: Int,
    ditieNum: String?,
    page: Int,
    row: Int
  ): NorranixApi<NorranixPage<HouseList>> {
    return mainRequest()
      .postExecutor()
      .apply {
        AppCompatDelegateImpl.i.C1(this, "v6/home/getjingxuan")
        AppCompatDelegateImpl.i.L0(this, "ditieNum", ditieNum)
        AppCompatDelegateImpl.i.L0(this, "type", type)
        AppCompatDelegateImpl.i.L0(this, "page", page)
        AppCompatDelegateImpl.i.L0(this, "row", row)
        setReqType("get-jingxuan")
      }
      .execute(FeatureHouseListPageType().type)
      .body!!
  }

  suspend fun getHouseInfo(id: Int): NorranixApi<HouseInfo> {
    return mainRequest()
      .postExecutor()
      .apply {
        AppCompatDelegateImpl.i.C1(this, "v6/fangjian/getFangJianInfo")
        setReqType("fangjian-info")
        AppCompatDelegateImpl.i.L0(this, "id", id)
      }
      .execute(HouseInfoType().type)
      .body!!
  }

  /**
   * row and the commute fields have defaults, so callers without a commute search can leave them
   * out.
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
      .postExecutor()
      .apply {
        AppCompatDelegateImpl.i.C1(this, "v6/fangjian/getFangJianList")
        setReqType("fangjian-list")
        AppCompatDelegateImpl.i.L0(this, "fangshi", houseType)
        AppCompatDelegateImpl.i.L0(this, "room_no", roomNo)
        AppCompatDelegateImpl.i.L0(this, "searchtxt", searchText)
        AppCompatDelegateImpl.i.L0(this, "areaid", areaId)
        AppCompatDelegateImpl.i.L0(this, "xiaoqu_id", xiaoquId)
        AppCompatDelegateImpl.i.L0(this, "lat", lat)
        AppCompatDelegateImpl.i.L0(this, "lng", lng)
        AppCompatDelegateImpl.i.L0(this, "minzujin", minRent)
        AppCompatDelegateImpl.i.L0(this, "maxzujin", maxRent)
        AppCompatDelegateImpl.i.L0(this, "tese", special)
        AppCompatDelegateImpl.i.L0(this, "zhuangtai", status)
        AppCompatDelegateImpl.i.L0(this, "px", sortOrder)
        AppCompatDelegateImpl.i.L0(this, "ditieName", subwayName)
        AppCompatDelegateImpl.i.L0(this, "ditieNum", subwayNo)
        AppCompatDelegateImpl.i.L0(this, "fujin", nearby)
        AppCompatDelegateImpl.i.L0(this, "tongqin_addr", tongqinAddr)// 地址
        AppCompatDelegateImpl.i.L0(this, "tongqin_lat", tongqinLat)// 纬度
        AppCompatDelegateImpl.i.L0(this, "tongqin_lng", tongqinLng)// 经度
        AppCompatDelegateImpl.i.L0(this, "tongqin_type", tongqinType)
        AppCompatDelegateImpl.i.L0(this, "tongqin_time", tongqinTime)// 时间
        AppCompatDelegateImpl.i.L0(this, "page", page)
        AppCompatDelegateImpl.i.L0(this, "row", row)// 一页
      }
      .execute(HouseListPageType().type)
      .body!!
  }

  /**
   * Each subclass fixes the full generic response type passed to execute() for parsing the body.
   */
  class CollectHouseResultType : TypeToken<NorranixApi<*>>()
  class AreaListType : TypeToken<NorranixApi<List<HouseArea>>>()
  class FeatureHouseListPageType : TypeToken<NorranixApi<NorranixPage<HouseList>>>()
  class HouseInfoType : TypeToken<NorranixApi<HouseInfo>>()
  class HouseListPageType : TypeToken<NorranixApi<NorranixPage<HouseList>>>()
}
