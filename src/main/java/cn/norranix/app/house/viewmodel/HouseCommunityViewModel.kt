/*
 * Loads the details of one community, whose id comes from the arguments, through withCache. It
 * also holds two plain view-state values.
 */
package cn.norranix.app.house.viewmodel

import android.app.Application
import android.os.Bundle

import cn.norranix.app.house.entity.HouseCommunityInfo
import cn.norranix.app.house.service.GetCommunityInfoBlock
import cn.norranix.coresdk.baseui.presenter.withCache
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

import app.house.component.HouseCommunityInfoType
import app.house.component.PresenterAutoKeyConfig
import app.navigator.BundleSource
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData

class HouseCommunityViewModel(
    private val savedState: Bundle?,
    application: Application
) : ArgsViewModel(savedState, application), BundleSource {

    override fun getArguments(): Bundle? = savedState

    private val communityRepository = PresenterAutoKeyConfig()

    /**
     * Lazy, so the id is read from the arguments on first access, which happens when communityInfo
     * first runs.
     */
    val communityId: Lazy<Int> = observeResult<Int>()
    
    // 获取小区详情
    val communityInfo = ApiLiveData<HouseCommunityInfo> {
        communityRepository.withCache(-1L, null, HouseCommunityInfoType().type, true, false) {
            // The id is read each time the block runs, so every reload fetches the same community.
            GetCommunityInfoBlock(communityId.value).run()
        }
    }

    val ratio = ObservableLiveData(0f)
    
    /**
     * The view starts out expanded.
     */
    val expanded = ObservableLiveData(true)
}
