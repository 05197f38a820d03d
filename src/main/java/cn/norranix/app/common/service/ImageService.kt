/*
 * Uploads image entities that carry a local file, one multipart request per file, and returns a
 * NorranixApi whose list keeps the input order. Uploaded entries are replaced by entities holding
 * the returned picture url; other entries stay as given. The single-item methods wrap
 * uploadImages, which runs uploadAll through switchContext. With exactly one file, that response's
 * code, message and request fields are passed on. Otherwise the files upload in turn, each failure
 * shows a toast, and the code is 0 if any failed, else 1.
 */
package cn.norranix.app.common.service

import android.widget.Toast
import app.http.HttpClient
import app.http.HttpOptions
import app.http.url
import cn.norranix.app.common.R
import cn.norranix.app.common.entity.ImageEntity
import cn.norranix.app.common.entity.PictureEntity
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.secondaryConfig
import cn.norranix.app.common.util.setReqType
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.obtainContext
import cn.norranix.coresdk.baseui.util.switchContext
import cn.norranix.coresdk.baseui.util.withMainContext
import java.io.File

class ImageService {

    suspend fun uploadImageFile(
        file: File,
        onProgress: ((loaded: Long, total: Long, progress: Int) -> Unit)? = null
    ) =
        uploadImage(ImageEntity(file = file), onProgress)

    suspend fun uploadImage(
        entity: ImageEntity,
        onProgress: ((loaded: Long, total: Long, progress: Int) -> Unit)? = null
    ): NorranixApi<ImageEntity> {
        // The batch result is narrowed to its first element, or null when the list is empty or
        // data is null.
        val result = uploadImages(listOf(entity), onProgress)
        return NorranixApi(
            result.code,
            result.message,
            result.reqtype,
            result.reqtime,
            result.data?.getOrNull(0)
        )
    }

    suspend fun uploadImages(
        list: List<ImageEntity>,
        onProgress: ((loaded: Long, total: Long, progress: Int) -> Unit)? = null
    ): NorranixApi<List<ImageEntity>> {
        val images = list.toTypedArray()
        return switchContext { uploadAll(images, onProgress) }
    }

    private suspend fun uploadAll(
        images: Array<ImageEntity>,
        onProgress: ((loaded: Long, total: Long, progress: Int) -> Unit)?
    ): NorranixApi<List<ImageEntity>> {
        val http = HttpClient(
            secondaryConfig.merge(
                HttpOptions(
                    null,
                    null,
                    false,
                    30 * 1000L,
                    null,
                    null,
                    null,
                    null,
                    243
                )
            )
        )
        // This starts as a copy of the input, so entries without a file, or whose upload failed,
        // come back unchanged at their index.
        val resultImages = images.toMutableList()
        // Each file keeps its index in the input list so its result goes back to the right slot.
        val files = images
            .withIndex()
            .filter { item -> item.value.file != null }
            .map { IndexedValue(it.index, it.value.file!!) } // filter 筛选过了，必有值
        val fileLengths = files.map { it.value.length() }
        val allFileLength = fileLengths.sum()
        if (onProgress != null) {
            // Progress is reported once before any upload, so with no files the caller sees only
            // (0, 0, 0).
            onProgress(0L, allFileLength, 0)
        }
        val context = obtainContext()
        suspend fun uploadPicture(file: IndexedValue<File>, position: Int): NorranixApi<PictureEntity> {
            val request = http.newRequest().apply {
                url("v1/uploadPicture.php")
                setReqType("upload-picture")
            }
            val multipart = request.addFile("filedata", file.value).apply {
                setProgressListener { loaded, total ->
                    if (onProgress != null) {
                        // offset is the byte count of the files before this one. With lengths 100
                        // and 300 and 150 bytes of the second sent, this reports 250 of 400. The
                        // percent is 150/300/2 + 1/2 = 75, because each file counts equally,
                        // whatever its size.
                        val offset = fileLengths.take(position).sum()
                        // 总进度 = 当前文件进度 / 文件数 + 已上传文件数 / 文件数
                        val fileProgress =
                            (loaded.toDouble() / total / files.size).plus(1.0 / files.size * position)
                        onProgress(offset + loaded, allFileLength, (fileProgress * 100).toInt())
                    }
                }
            }

            val response = multipart.execute<NorranixApi<PictureEntity>>(PictureResultType().type)
            val api = response.body!!
            if (api.success) {
                val picture = api.data?.picture
                resultImages[file.index] = ImageEntity(url = picture)
            }
            return api
        }
        // An empty file list skips this branch, so the else branch returns code 1 with the input
        // unchanged.
        if (files.size == 1) {
            val first = files[0]
            val api = uploadPicture(first, 0)
            return NorranixApi(
                retsuces = api.code,
                retmsg = api.message,
                reqtype = api.reqtype,
                reqtime = api.reqtime,
                reqdata = resultImages
            )
        } else {
            var errors = false
            // Uploads run one after another, and a failure does not stop the later files.
            files.forEachIndexed { index, file ->
                val api = uploadPicture(file, index)
                if (!api.success) {
                    errors = true
                    // The toast names the failed image by its 1-based position in the input list.
                    withMainContext {
                        Toast.makeText(
                            context,
                            String.format(
                                getStringRes(R.string.di_n_zhang),
                                file.index + 1
                            ) + getStringRes(R.string.image_upload_failed_tips) + api.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            val code = if (errors) 0 else 1
            // Only the code and data are set here, so the message and request fields keep their
            // defaults.
            return NorranixApi(code, reqdata = resultImages)
        }
    }

}
