package cn.norranix.app.common.livedata

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.lifecycle.MutableLiveData
import c0.a.x0
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.service.UserService
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.coresdk.baseui.util.fromJson
import cn.norranix.coresdk.baseui.util.toJson
import com.tencent.mmkv.MMKV
import core.app.base.prefs.SharedPreferencesHelper

class UserLiveData : MutableLiveData<User?>() {

  private val globalViewModel by AppCompatDelegateImpl.i.f0<GlobalViewModel>()
  private val userService: UserService

  init {
    // Falls back to the default shared preferences when MMKV is unavailable
    val preferences: SharedPreferences =
      MMKV.b(1, null) ?: SharedPreferencesHelper.with("auto_default_sp_name")
    value = preferences.getString("SP_KEY_CURRENT_USER", null)?.fromJson(User::class)
    userService = UserService()
  }

  fun refreshFromServer() {
    value?.let {
      AppCompatDelegateImpl.i.n0(x0.a) {
        val r = userService.getUserInfo()
        globalViewModel.serviceIndexLiveData.notifyObserversWithRequestApi()
        if (r.success) value = r.data
        else if (r.userAuthFailed) value = null
      }
    }
  }

  override fun setValue(value: User?) {
    super.setValue(value)
    val preferences: SharedPreferences =
      MMKV.b(1, null) ?: SharedPreferencesHelper.with("auto_default_sp_name")
    when (value) {
      null -> {
        val editor = preferences.edit()
        editor.remove("SP_KEY_CURRENT_USER")
        editor.apply()
      }
      else -> {
        AppCompatDelegateImpl.i.S0(preferences, "SP_KEY_CURRENT_USER", value.toJson())
      }
    }
    AppCompatDelegateImpl.i.n0(x0.a) {
      globalViewModel.serviceIndexLiveData.notifyObserversWithApi(NorranixApi())
      globalViewModel.serviceIndexLiveData.notifyObserversWithRequestApi()
    }
  }
}
