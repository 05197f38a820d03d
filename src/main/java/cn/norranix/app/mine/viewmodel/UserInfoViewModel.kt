/*
 * Holds the editable profile fields as observable values and sends them together in one user
 * update request. Views write the avatar, nickname, birthday, sex and privacy flag. The
 * updateUserLiveData block reads their current values only when it runs, and converts the birthday
 * text to seconds before calling the service.
 */
package cn.norranix.app.mine.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData
import app.nav.DateSerializer
import cn.norranix.app.common.entity.ImageEntity
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.livedata.ImageUploadLiveData
import cn.norranix.app.mine.service.UserService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * 用户信息ViewModel
 */
class UserInfoViewModel(application: Application) : BaseViewModel(application) {

    private val userService = UserService()
    val avatar = ObservableLiveData(ImageEntity())
    val nickname = ObservableLiveData("")
    val birthday = ObservableLiveData("")
    /**
     * Index -1 with an empty label marks that no sex has been chosen yet; only the index is sent
     * to the service.
     */
    val sex = ObservableLiveData(IndexedValue(-1, ""))

    val privacyEnabled = ObservableLiveData(true)

    val imageUploadLiveData: ImageUploadLiveData = ImageUploadLiveData()

    val updateUserLiveData: ApiLiveData<User> = ApiLiveData(false) {
        DateSerializer.get()
        // 生日转换为秒级时间戳，解析失败时为0
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date = try {
            sdf.parse(birthday.value)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        // Date.time is in milliseconds, so a parsed value of 946684800000 becomes 946684800. The
        // text is parsed in the device's default time zone, and a failed parse sends 0.
        val birthdayTime = date?.time?.div(1000) ?: 0L

        // An avatar without a URL is sent as an empty string.
        userService.updateUserInfo(
            nickname.value,
            birthdayTime,
            sex.value.index,
            avatar.value.url ?: "",
            privacyEnabled.value
        )
    }

}
