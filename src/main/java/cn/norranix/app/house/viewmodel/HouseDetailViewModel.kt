/*
 * Loads one house's details through a cache keyed by its id. On the first successful load, it also
 * builds a browsing-history row from those details and inserts it into the local database. The row
 * is written as a side effect, and the API result is returned unchanged.
 */
package cn.norranix.app.house.viewmodel

import android.app.Application
import android.os.Bundle

import cn.norranix.coresdk.baseui.presenter.withRefreshCache

import cn.norranix.app.house.R
import cn.norranix.app.house.entity.HouseHistoryList
import cn.norranix.app.house.entity.HouseInfo
import cn.norranix.app.house.service.HouseService
import cn.norranix.app.house.service.sqlite.houseDatabase
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import cn.norranix.coresdk.baseui.util.getStringRes

import app.navigator.BundleSource
import app.cache.storage.CacheProvider
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData

class HouseDetailViewModel(
    val bundle: Bundle?, application: Application
) : ArgsViewModel(bundle, application), BundleSource, CacheProvider {

    private val houseService = HouseService()

    override fun getArguments(): Bundle? = bundle

    /**
     * Delegated to the Lazy, so the argument is resolved once and reused on every later read.
     */
    private val houseId: Int by observeResult<Int>()

    // 获取房源详情，首次加载成功时写入浏览记录
    val houseInfo = ApiLiveData<HouseInfo> {
        // The view model itself acts as the CacheProvider; for id 42 the key is
        // "cache_house_info_id-42".
        val api = this@HouseDetailViewModel.withRefreshCache(
            "cache_house_info_id-$houseId",
            HouseInfoTypeToken().type,
            true,
            false,
            { houseService.getHouseInfo(houseId) },
            null,
            false
        )
        // The insert runs only when no earlier result is held, so reloads add no further history
        // rows.
        if (api.success && api.data != null && this.data == null) {
            val info = api.data!!
            // The picture falls back to daibiaotu when the list is null or empty. Floors 5 and 18
            // become "5/18" plus the floor unit, and area gets the ㎡ sign.
            val history = HouseHistoryList(
                info.id,
                info.fangjianpic?.getOrNull(0)?.url ?: info.daibiaotu,
                info.biaoti,
                "${info.louceng}/${info.lougao}${getStringRes(R.string.ceng)}",
                "${info.mianji}\u33a1",
                getStringRes(R.string.oriented) + info.chaoxiang,
                if (info.status == 1) {
                    // A status of 1 shows the rented text; any other status shows "¥", zujin and
                    // the monthly unit.
                    getStringRes(R.string.rented)
                } else {
                    "\u00a5${info.zujin}${getStringRes(R.string.yuan_month_2)}"
                },
                info.guanjia?.mobile ?: getStringRes(R.string.service_phone),
                info.id,
                info.status,
                System.currentTimeMillis()
            )
            // houseDatabase is opened on its first use here.
            houseDatabase.value.houseHistoryDao().insert(history)
        }
        api
    }

    /**
     * Starts true until the view updates it.
     */
    val isFavorite = ObservableLiveData(true)

    val isLoading = ObservableLiveData(false)

    val toolbarTransparent = ObservableLiveData(true)

}
