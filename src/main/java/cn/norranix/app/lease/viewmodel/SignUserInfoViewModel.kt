/*
 * Backs the form where the signer enters a name, an ID number, three ID photos, a marital status
 * and bank details. infoLiveData loads the saved data for signInfo's qianyue_id and, on success,
 * copies each value into the observable fields. submitLiveData reads those same fields back, trims
 * the text, turns the marital radio-button id into a code, and sends them along with the
 * reservation's room number and id. Sign, reservation and rent info come from the arguments
 * through observeResult delegates keyed by name.
 */
package cn.norranix.app.lease.viewmodel

import android.app.Application
import android.os.Bundle

import cn.norranix.coresdk.baseui.util.withMainContext
import androidx.lifecycle.MutableLiveData

import cn.norranix.app.common.entity.ImageEntity
import cn.norranix.app.common.entity.SignInfo
import cn.norranix.app.lease.R
import cn.norranix.app.lease.entity.ReservationList
import cn.norranix.app.lease.service.OnlineSignService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData
import app.navigator.BundleSource

/**
 * 签名过程数据类
 */
class SignUserInfoViewModel(
    private val arguments: Bundle?,
    application: Application
) : ArgsViewModel(arguments, application), BundleSource {

    override fun getArguments(): Bundle? {
        return arguments
    }

    override fun <T> observeResult(key: String) = super.observeResult<T>(key)

    private val signService = OnlineSignService()

    /**
     * These values come from the arguments by key. Both request blocks dereference signInfo, and
     * the submit block also dereferences reservationInfo, so those keys need to be set before the
     * requests run.
     */
    val rentInfo by observeResult<Any>("sign_rent_info")
    private val signInfo by observeResult<SignInfo>("sign_info")
    private val reservationInfo by observeResult<ReservationList>("sign_reservation_info")

    val signerName = ObservableLiveData("")
    val signerId = ObservableLiveData("")

    val frontPhotoLiveData = MutableLiveData<ImageEntity>()
    val backPhotoLiveData = MutableLiveData<ImageEntity>()
    val handheldPhotoLiveData = MutableLiveData<ImageEntity>()

    /**
     * Holds the id of the checked radio button rather than a code, and starts on the spinsterhood
     * option.
     */
    val maritalStatus = ObservableLiveData(R.id.rb_spinsterhood)

    val bankName = ObservableLiveData("")
    val bankCard = ObservableLiveData("")
    val bankMobile = ObservableLiveData("")
    val bankPicLiveData = MutableLiveData<ImageEntity>()


    val infoLiveData = ApiLiveData {
        val it = signService.getSignUserInfo(signInfo.qianyue_id)
        if (it.success) {
            // LiveData values may only be set on the main thread, so the results are copied into
            // the fields inside the main context.
            withMainContext {
                it.data!!.apply {
                    signerName.value = qyr_name ?: ""
                    signerId.value = qyr_ID ?: ""

                    // A photo becomes an ImageEntity only when its URL is non-null; a missing
                    // picture leaves the field null.
                    frontPhotoLiveData.value = qyr_pic?.zhengmian?.let(::ImageEntity)
                    backPhotoLiveData.value = qyr_pic?.fanmian?.let(::ImageEntity)
                    handheldPhotoLiveData.value = qyr_pic?.shouchi?.let(::ImageEntity)


                    // hunyin 1 selects spinsterhood; any other value, null included, selects
                    // married. For example, hunyin 2 gives rb_married.
                    maritalStatus.value = if (hunyin == 1)
                        R.id.rb_spinsterhood
                    else
                        R.id.rb_married

                    bankName.value = bankInfo?.bankName ?: ""
                    bankCard.value = bankInfo?.bankCard ?: ""
                    bankMobile.value = bankInfo?.bankMobile ?: ""
                    bankPicLiveData.value = bankInfo?.bankPic?.let(::ImageEntity)

                }
            }

        }
        // The response is returned whether or not it succeeded; the fields are filled only on
        // success.
        it
    }

    fun getReservation() = reservationInfo

    val submitLiveData = ApiLiveData(false) {
        return@ApiLiveData signService.doSignUserInfo(
            getReservation().fangjianBianhao,
            getReservation().id,
            signInfo.qianyue_id,
            signerName.value.trim(),
            signerId.value.trim(),
            frontPhotoLiveData.value?.url,
            backPhotoLiveData.value?.url,
            handheldPhotoLiveData.value?.url,
            when (maritalStatus.value) {
                // This reverses the load mapping: spinsterhood sends 1 and married sends 2. Any
                // other id sends null, and the cast gives the when the type Int?.
                R.id.rb_spinsterhood -> 1
                R.id.rb_married -> 2
                else -> null
            } as Int?,
            bankName.value.trim(),
            bankCard.value.trim(),
            bankMobile.value.trim(),
            bankPicLiveData.value?.url
        )
    }
}
