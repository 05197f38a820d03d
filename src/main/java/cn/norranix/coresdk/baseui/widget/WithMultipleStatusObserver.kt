/*
 * Maps an ApiLiveData's state onto StatusLayoutApi calls, checked in this order: loading calls
 * showNoNetwork, success calls showCustom, and a non-null code calls showMessage. Any other state
 * calls nothing.
 */
package cn.norranix.coresdk.baseui.widget

import cn.norranix.coresdk.baseui.livedata.ApiLiveData

import app.status.StatusLayoutApi

class WithMultipleStatusObserver(private val multipleStatus: StatusLayoutApi):(ApiLiveData<*>)->Unit{
  override fun invoke(liveData: ApiLiveData<*>) {
    if (liveData.loading){
      // 显示加载中
      multipleStatus.showNoNetwork()
    }else if (liveData.success){
      // 显示成功（有数据直接显示正文、无数据显示空）
      multipleStatus.showCustom()
    }else if (liveData.code != null){
      // 显示错误信息
      multipleStatus.showMessage(liveData.message)
    }
  }
}
