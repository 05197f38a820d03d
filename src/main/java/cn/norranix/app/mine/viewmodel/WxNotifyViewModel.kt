/*
 * Binds or unbinds the user's WeChat account and toggles WeChat notification through two
 * ApiLiveData requests. Each request reads the current user from the global view model to pick its
 * action, then calls WxNotifyService. The view model is its own LifecycleOwner and passes itself
 * to awaitAuth.
 */
package cn.norranix.app.mine.viewmodel

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.cache.livedata.BaseViewModel
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.mine.R
import cn.norranix.app.mine.service.WxNotifyService
import cn.norranix.app.wxapi.awaitAuth
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.app.common.viewmodel.globalViewModels

internal class WxNotifyViewModel(application: Application) : BaseViewModel(application), LifecycleOwner {
    /**
     * The state starts at CREATED and changes only in onCleared.
     */
    private val lifecycleRegistry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.CREATED }
    val globalViewModel = globalViewModels()
    private val wxNotifyService = WxNotifyService()

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    // Unbinds WeChat when already bound, otherwise requests WeChat auth and binds with the returned code
    val bindLiveData = ApiLiveData<User>(false) {
        val userInfo = globalViewModel.value.userLiveData.value
        val wxId = userInfo?.wx_id

        // A missing user, or a null or empty wx_id, counts as unbound and goes to WeChat auth.
        if (wxId?.isNotEmpty() == true) {
            wxNotifyService.unbindWx()
        } else {
            val resp = awaitAuth(this@WxNotifyViewModel)
            // Without an auth code, bindWx is skipped and a NorranixApi with 0 and the failure tip is
            // returned.
            val code = resp.code ?: return@ApiLiveData NorranixApi(0, getStringRes(R.string.wx_oauth_fail_tips))

            wxNotifyService.bindWx(code)
        }
    }

    // Toggles the WeChat notification status
    val changeStatusLiveData = ApiLiveData<User>(false) {
        val userInfo = globalViewModel.value.userLiveData.value
        val wxStatus = userInfo?.wx_notify
        // Any value other than 1, including null when no user is loaded, turns notification on;
        // only 1 turns it off.
        if (wxStatus != 1) {
            wxNotifyService.changeWxNotifyStatus(1)
        } else {
            wxNotifyService.changeWxNotifyStatus(0)
        }
    }

    override fun onCleared() {
        // The lifecycle is set to DESTROYED before the base cleanup, so observers of this owner
        // get the destroy event.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        super.onCleared()
    }
}
