package cn.norranix.app.house.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegateImpl

import cn.norranix.app.house.entity.HouseCommunityInfo
import cn.norranix.app.house.service.HouseCommunityServiceGetCommunityInfo2
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

import app.house.component.HouseCommunityInfoType
import app.house.component.PresenterAutoKeyConfig
import app.navigator.BundleSource
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData

class HouseCommunityViewModel(
    override val bundle: Bundle?,
    application: Application
) : ArgsViewModel(bundle, application), BundleSource {

    private val communityRepository = PresenterAutoKeyConfig()

    /**
     * Lazy, read only inside the loader, so the id is resolved on the first communityInfo load.
     */
    val communityId: Lazy<Int> = AppCompatDelegateImpl.i.z0(this)
    
    // 获取小区详情
    val communityInfo = ApiLiveData<HouseCommunityInfo> {
        // Each load builds a new getCommunityInfo$2 from the current communityId.
        AppCompatDelegateImpl.i.F1(
            communityRepository,
            HouseCommunityInfoType().type,
            HouseCommunityServiceGetCommunityInfo2(communityId.value, null),
            true,
            false,
            null,
            -1L
        )
    }

    val ratio = ObservableLiveData(0f)
    
    val expanded = ObservableLiveData(true)
}
