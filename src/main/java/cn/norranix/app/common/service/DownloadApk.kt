package cn.norranix.app.common.service

import androidx.appcompat.app.AppCompatDelegateImpl
import cn.norranix.app.common.entity.AppUpdate
import core.app.CoreApplication
import app.http.FileDownloadRequest
import app.http.HttpOptions
import app.http.OkHttpRequestFactory
import app.update.UpdateCache
import java.io.File

suspend fun downloadApk(
  updateCache: UpdateCache,
  updateDownloadProgressListener: (progress: Int) -> Unit,
  update: AppUpdate,
): File? {
  updateDownloadProgressListener(0)
  val downloaded = updateCache.getApkFile(update)
  if (downloaded != null) {
    updateDownloadProgressListener(100)
    return downloaded
  }

  val request = FileDownloadRequest(OkHttpRequestFactory(HttpOptions(timeout = 1000 * 60L)))
  AppCompatDelegateImpl.i.C1(request, update.updateurl)
  request.setTargetFile(
    File(CoreApplication.instance.cacheDir, "${update.version}.apk")
  )
  request.progressListener = { current, total ->
    updateDownloadProgressListener((current * 100 / total).toInt())
  }

  val r = request.execute(FileTypeToken().getType())
  return r.body
}
