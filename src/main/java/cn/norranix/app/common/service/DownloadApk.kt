/*
 * Fetches the APK for an update and reports progress as a percentage. A file that getApkFile
 * already finds is returned at once with 100. Otherwise the APK is downloaded into the cache
 * directory, and the response body is returned, which can be null.
 */
package cn.norranix.app.common.service

import cn.norranix.app.common.entity.AppUpdate
import core.app.CoreApplication
import app.http.FileDownloadRequest
import app.http.HttpOptions
import app.http.OkHttpRequestFactory
import app.http.url
import app.update.UpdateCache
import java.io.File

suspend fun UpdateCache.downloadApk(
  updateDownloadProgressListener: (progress: Int) -> Unit,
  update: AppUpdate,
): File? {
  updateDownloadProgressListener(0)
  val downloaded = getApkFile(update)
  if (downloaded != null) {
    updateDownloadProgressListener(100)
    return downloaded
  }

  val request = FileDownloadRequest(OkHttpRequestFactory(HttpOptions(null, null, null, 1000 * 60L, null, null, null, null, 247)))
  request.url(update.updateurl)
  request.setTargetFile(
    File(CoreApplication.instance.cacheDir, "${update.version}.apk")
  )
  request.setProgressListener { current, total ->
    updateDownloadProgressListener((current * 100 / total).toInt())
  }

  return request.execute<File>(FileTypeToken().getType()).body
}
