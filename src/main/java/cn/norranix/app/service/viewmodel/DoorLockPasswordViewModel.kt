/*
 * Loads two door-lock passwords for the leased room: type 1 for the room door and type 2 for the
 * house door. Each ApiLiveData first fetches a temporary token from the TokenProvider component
 * service on the top activity. It then calls DoorLockService with the lease's fangjian_id, the
 * type and that token. Both start with an empty Password of their own type, so observers get a
 * value before any request runs.
 */
package cn.norranix.app.service.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.cache.livedata.ArgsViewModel
import app.navigator.BundleSource
import app.log.ActivityStack
import app.mine.bridge.TokenProvider
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.mine.service.const_.TokenSuffix
import cn.norranix.app.service.entity.Password
import cn.norranix.app.service.service.DoorLockService
import cn.norranix.coresdk.baseui.entity.BaseApi
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import cn.norranix.coresdk.component.ComponentHelper

class DoorLockPasswordViewModel(private val bundle: Bundle?, application: Application) : ArgsViewModel(bundle, application),
    BundleSource {
    override fun getArguments() = bundle

    private val doorLockService: DoorLockService = DoorLockService()

    val userLease: Lazy<LeaseContract> = observeResult("user_lease")

    /**
     * The TokenProvider service is looked up only on the first password request, not when the view
     * model is built.
     */
    private val componentServiceLazy = lazy {
        ComponentHelper.getService(TokenProvider::class.java,
            "main"
        )
    }

    // 门锁密码（入间密码）
    val roomDoorPasswordLiveData: ApiLiveData<Password> = ApiLiveData<Password>(false) {
        getLockPassword(this, 1)
    }.apply {
        notifyObserversWithApi(NorranixApi(1, reqdata = Password("", "", 1)))
    }

    // 门锁密码（入户密码）
    val houseDoorPasswordLiveData: ApiLiveData<Password> = ApiLiveData<Password>(false) {
        getLockPassword(this, 2)
    }.apply {
        notifyObserversWithApi(NorranixApi(1, reqdata = Password("", "", 2)))
    }

    private suspend fun getLockPassword(liveData: ApiLiveData<Password>, type: Int): BaseApi<Password> {
        // 获取临时令牌期间不显示加载状态
        liveData.loading = false
        val tempTokenData = componentServiceLazy.value.fetchTempToken(
            ActivityStack.getInstance().topActivity() as FragmentActivity,
            TokenSuffix.GET_LOCK_PASSWORD)
        liveData.loading = true
        // userLease is read here, so the lease result must already exist when a request runs.
        return doorLockService.getLockPassword(userLease.value.fangjian_id, type, tempTokenData.temp_token)
    }
}
