/*
 * Submits an evaluation built from the editable rating, content and images fields. evaluteParams
 * gives the evaluation type, room and related id. The ApiLiveData then picks the EvaluationService
 * call that matches that type.
 */
package cn.norranix.app.service.viewmodel

import android.app.Application
import android.os.Bundle
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData
import app.navigator.BundleSource
import cn.norranix.app.common.entity.ImageEntity
import cn.norranix.app.service.service.EvaluationService
import cn.norranix.app.service.service.entity.EvaluteParams
import cn.norranix.app.service.service.const_.EvaluteType
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class EvaluationViewModel(private val bundle: Bundle?, application: Application) : ArgsViewModel(bundle, application),
    BundleSource {
    override fun getArguments() = bundle

    private val evaluteParams: EvaluteParams by observeResult()

    private val evaluationService: EvaluationService = EvaluationService()

    // 评价好评度
    val rating = ObservableLiveData(5)

    // 评价内容
    val content = ObservableLiveData("")

    // 评价图片数据集
    val images = ObservableLiveData<List<ImageEntity>>(emptyList())

    // 添加评价
    val addEvaluationLiveData: ApiLiveData<Any> = ApiLiveData<Any>(
        false
    ) {
        // Clean and repair evaluations send the room id and images. Online-sign and reserve
        // evaluations send only the related id, rating and content.
        when(evaluteParams.type) {
            EvaluteType.CLEAN -> evaluationService.addCleanEvaluation(
                evaluteParams.fangjianId, evaluteParams.relateId, rating.value, content.value, images.value.joinToString(separator = ",") {
                    it.url ?: ""
                })
            EvaluteType.REPAIR -> evaluationService.addRepairEvaluation(
                evaluteParams.fangjianId, evaluteParams.relateId, rating.value, content.value, images.value.joinToString(separator = ",") {
                    it.url ?: ""
                })
            EvaluteType.ONLINE_SIGN -> evaluationService.addOnlinesignEvaluation(evaluteParams.relateId, rating.value, content.value)
            EvaluteType.RESERVE -> evaluationService.addReserveEvaluation(evaluteParams.relateId, rating.value, content.value)
        }
    }
}
