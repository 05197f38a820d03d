/*
 * Uploads images through ImageService and reports both transfer progress and the final result
 * through this LiveData. The list upload is the core path: it sets loading, stores each progress
 * step and notifies observers, then publishes the api result. The single-image upload reuses it
 * and unwraps the first entry.
 */
package cn.norranix.app.common.livedata

import androidx.lifecycle.LifecycleOwner
import cn.norranix.app.common.entity.ImageEntity
import cn.norranix.app.common.service.ImageService
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.coresdk.baseui.entity.BaseApi
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class ImageUploadLiveData : ApiLiveData<Any>(false) {
    private val imageService = ImageService()
    private var current = 0L
    private var total = 0L
    private var progress = 0
    fun observeProgress(
        lifecycleOwner: LifecycleOwner,
        observer: (current: Long, total: Long, progress: Int) -> Unit
    ): ImageUploadLiveData {
        observe(lifecycleOwner) {
            // Progress is passed on only while loading is set, so emissions outside an upload do
            // not reach this callback.
            if (loading) {
                observer(current, total, progress)
            }
        }
        return this
    }

    suspend fun upload(image: ImageEntity): BaseApi<ImageEntity> {
        val api = upload(listOf(image))
        // Null when the response has no data or an empty list.
        val imageUri = api.data?.getOrNull(0)
        return NorranixApi<ImageEntity>(
            retsuces = api.code,
            retmsg = api.message,
            reqdata = imageUri
        )
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun upload(images: List<ImageEntity>): BaseApi<List<ImageEntity>> {
        loading = true
        val api = imageService.uploadImages(images) { current, total, progress ->
            this@ImageUploadLiveData.current = current
            this@ImageUploadLiveData.total = total
            this@ImageUploadLiveData.progress = progress
            notifyObservers()
        }
        // The cast is needed because this LiveData is typed Any, while the result holds a list.
        notifyObserversWithApi(api as BaseApi<Any>)
        return api
    }

}
