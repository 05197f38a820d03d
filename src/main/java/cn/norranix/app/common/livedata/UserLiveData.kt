/*
 * Holds the current user as observable state backed by a JSON entry in MMKV or shared preferences.
 * Construction restores the stored user, and refresh re-fetches it from UserService when one is
 * set. Every assignment saves or clears the entry and then has the global view model's service
 * index data notify its observers from a background coroutine.
 */
package cn.norranix.app.common.livedata

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.service.UserService
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.coresdk.baseui.util.fromJson
import cn.norranix.coresdk.baseui.util.toJson
import com.tencent.mmkv.MMKV
import cn.norranix.app.util.SharedPreferencesHelper
import app.nav.put
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserLiveData : MutableLiveData<User?>() {

  private val globalViewModel: GlobalViewModel by globalViewModels()
  private val userService: UserService

  init {
    // Falls back to the default shared preferences when MMKV is unavailable
    val preferences: SharedPreferences =
      MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, null) ?: SharedPreferencesHelper.with("auto_default_sp_name")
    // This assignment already runs the overridden setValue, so during construction the entry is
    // written back (or removed when absent) and observers are notified.
    value = preferences.getString("SP_KEY_CURRENT_USER", null)?.fromJson(User::class)
    userService = UserService()
  }

  fun refresh() {
    value?.let {
      // The result is set on the main thread: LiveData.setValue throws on any other.
      GlobalScope.launch(Dispatchers.Main) {
        val r = userService.getUserInfo()
        globalViewModel.serviceIndexLiveData.notifyObserversWithRequestApi()
        // An auth failure clears the user and, through setValue, its stored entry; any other
        // failure keeps the cached user.
        if (r.success) value = r.data
        else if (r.userAuthFailed) value = null
      }
    }
  }

  override fun setValue(value: User?) {
    super.setValue(value)
    val preferences: SharedPreferences =
      MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, null) ?: SharedPreferencesHelper.with("auto_default_sp_name")
    when (value) {
      null -> {
        val editor = preferences.edit()
        editor.remove("SP_KEY_CURRENT_USER")
        editor.apply()
      }
      else -> {
        preferences.put("SP_KEY_CURRENT_USER", value.toJson())
      }
    }
    // No dispatcher is given, so these notifications run on GlobalScope's default dispatcher
    // rather than the caller's thread.
    GlobalScope.launch {
      globalViewModel.serviceIndexLiveData.notifyObserversWithApi(NorranixApi())
      globalViewModel.serviceIndexLiveData.notifyObserversWithRequestApi()
    }
  }
}
