/*
 * Loads the area list through a refresh cache whose key includes autoSelect, so the "no limit" and
 * "near" variants are cached separately.
 */
package cn.norranix.app.house.ui.view

import cn.norranix.coresdk.baseui.presenter.withRefreshCache
import cn.norranix.app.house.R
import cn.norranix.app.house.entity.HouseArea
import cn.norranix.coresdk.baseui.util.getStringRes
import app.house.filter.LocationFilterView

/**
 * 获取房源地址信息
 */
internal suspend fun LocationFilterView.loadHouseAreas() = withRefreshCache(
    "presenter_autokey__HouseArea_mapMode-$autoSelect",
    HouseAreaListType().type,
    true,
    true,
    {
        // The synthetic entry is added only to a successful, non-null response, and always at
        // index 0.
        houseService.getAreas().apply {
            // The cast requires the parsed list to be mutable; if it is not, add throws.
            if (success && data != null) {
                (data as MutableList<HouseArea>).add(0, HouseArea(getStringRes(if (autoSelect) R.string.no_limite else R.string.near)))
            }
        }
    },
    null,
    true
)
