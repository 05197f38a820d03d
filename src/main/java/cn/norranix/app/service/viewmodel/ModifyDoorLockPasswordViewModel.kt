/*
 * Holds the state of a screen that changes a door-lock password for the lease passed in the
 * argument bundle, and sends the lock-status and password-edit requests through DoorLockService.
 * Both requests take the room id from the lease stored under "user_lease". The edit request
 * combines the selected radio button, the typed password, and the code and token held in
 * tempToken, so tempToken should be set before it runs.
 */
package cn.norranix.app.service.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData
import app.mine.bridge.TokenProvider
import app.navigator.BundleSource
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.mine.service.entity.TempToken
import cn.norranix.app.service.R
import cn.norranix.app.service.service.DoorLockService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import cn.norranix.coresdk.component.ComponentHelper

class ModifyDoorLockPasswordViewModel(
        private val bundle: Bundle?,
        application: Application
) : ArgsViewModel(bundle, application), BundleSource {
    override fun getArguments() = bundle

    private val userLease by observeResult<LeaseContract>("user_lease")
    private val doorLockService = DoorLockService()


    val mainComponent by lazy { ComponentHelper.getService(TokenProvider::class.java, "main") }

    //选中的门
    val selectedDoorType = MutableLiveData<Int>()

    //密码
    val password = ObservableLiveData("")


    /**
     * 用于密码修改的token
     */
    val tempToken = MutableLiveData<TempToken>()

    /***
     * 门锁状态
     */
    val doorLockStatus = ApiLiveData {
        doorLockService.getLockStatus(userLease.fangjian_id)
    }
    /**
     * 修改门锁密码
     * */
    val modifyResult = ApiLiveData(false) {
        // A selection other than the two radio button ids, or no selection, sends a null door
        // type.
        val doorType = when (selectedDoorType.value) {
            R.id.rb_room_door -> 1
            R.id.rb_house_door -> 2
            else -> null
        }
        doorLockService.editLockPassword(userLease.fangjian_id, doorType, tempToken.value?.yzm?.trim(), password.value.trim(), tempToken.value?.temp_token)
                .also {
                    // Result code -10 drops the stored token, so later edits send a null code and
                    // token until tempToken is set again.
                    if (it.code == -10) {
                        tempToken.value = null
                    }
                }
    }


}
