/*
 * Invoking it launches a coroutine in the live data's scope that calls
 * notifyObserversWithRequestApi.
 */
package cn.norranix.coresdk.baseui.widget

import cn.norranix.coresdk.baseui.livedata.ApiLiveData

import kotlinx.coroutines.launch

/**
 * 带多种状态请求回调
 * @property data ApiLiveData
 */
class WithMultipleStatusLaunch(private val data: ApiLiveData<*>) :()-> Unit{
  override fun invoke() {
    data.launch {
      data.notifyObserversWithRequestApi()
    }
  }
}
