/*
 * Collects a move-out application: reasons come from RentOutService, and the chosen reason,
 * description, extra note and images sit in observable holders. applyLiveData submits them with
 * leaseContract's fangjian_id, which is sent as null while leaseContract is unset.
 */
package cn.norranix.app.lease.viewmodel

import android.app.Application
import android.text.format.DateFormat

import androidx.lifecycle.MutableLiveData

import app.cache.livedata.BaseViewModel
import app.cache.livedata.ObservableLiveData

import cn.norranix.app.common.entity.ImageEntity
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.common.service.ImageService
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.lease.entity.RentReason
import cn.norranix.app.lease.service.RentOutService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

/**
 * 退房申请
 */
class RentOutApplyViewModel(application: Application) : BaseViewModel(application) {

    private val rentOutService = RentOutService()
    private val imageService = ImageService()

    var leaseContract: LeaseContract? = null

    /**
     * 编辑多张图片
     */
    val selectedImages = ObservableLiveData(listOf<ImageEntity>())


    /**
     * 申请退房日期
     */
    val applyDate = ObservableLiveData(DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString())

    /**
     * 获取退房原因
     */
    val allReasons = ApiLiveData(false) {
        rentOutService.getRentOutReason()
    }

    /**
     * 退房原因-选中
     */
    val selectedReason = MutableLiveData<RentReason>()

    /**
     * 描述
     */
    val descriptionText = ObservableLiveData("")


    val extraNote = ObservableLiveData("")

    /**
     * Runs two steps in order: the image upload, then the application. Upload URLs are joined with
     * commas, so URLs a and b become "a,b". An upload failure returns its code and message as a
     * NorranixApi without calling applyRentOut. With no reason selected, type and title are sent
     * as null.
     */
    val applyLiveData = ApiLiveData(false) {
        val imagesUpload = imageService.uploadImages(selectedImages.value, null)
        if (imagesUpload.success) {
            rentOutService.applyRentOut(
                leaseContract?.fangjian_id,
                descriptionText.value,
                selectedReason.value?.type,
                selectedReason.value?.title,
                extraNote.value,
                imagesUpload.data!!.joinToString(",") { it.url!! }
            )
        } else {
            NorranixApi(imagesUpload.code, imagesUpload.message)
        }
    }


}
