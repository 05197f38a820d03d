/*
 * Polls the app update endpoint until it reports success and returns that response. The loop has
 * no limit, so the caller stays suspended for as long as the server keeps failing.
 */
package cn.norranix.app.common.service

import cn.norranix.app.common.const_.CommonRequestUrlConst
import cn.norranix.app.common.entity.AppUpdate
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import app.http.HttpClient
import app.http.url
import app.update.UpdateCache
import kotlinx.coroutines.delay

// Retries every 30 seconds until the server reports success
suspend fun UpdateCache.getUpdate(): NorranixApi<AppUpdate> {
  while (true) {
    val request = (mainRequest() as HttpClient).getExecutor
    request.url(CommonRequestUrlConst.appUpdateUrl)

    // A missing body throws here instead of retrying.
    val api = request.execute<NorranixApi<AppUpdate>>(ApiUpdateTypeToken().getType()).body!!
    if (api.success) {
      return api
    } else {
      delay(1000 * 30)
    }
  }
}
