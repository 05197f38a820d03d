package cn.norranix.app.house.ui.view

import androidx.appcompat.app.AppCompatDelegateImpl
import cn.norranix.app.house.R
import cn.norranix.app.house.entity.HouseArea
import cn.norranix.coresdk.baseui.util.getStringRes
import app.house.filter.LocationFilterView

/**
 * 获取房源地址信息
 */
internal suspend fun LocationFilterView.loadHouseAreas() = AppCompatDelegateImpl.i.K1(
    this,
    HouseAreaListType().type,
    {
        houseService.getAreas().apply {
            if (success && data != null) {
                // Only on success with data, an entry labelled no_limite or near (by autoSelect)
                // is put first, so the real areas start at index 1.
                data?.add(0, HouseArea(getStringRes(if (autoSelect) R.string.no_limite else R.string.near)))
            }
        }
    },
    true,
    true,
    "presenter_autokey__HouseArea_mapMode-$autoSelect",
    true,
    null
)
