package cn.norranix.app.lease.service

import app.http.param
import app.http.url
import app.http.MultipartUploadRequest
import app.http.TypeToken
import cn.norranix.app.lease.const_.ShareHomeApi
import cn.norranix.app.lease.const_.requestClient
import cn.norranix.app.lease.entity.IdcardIdentify
import java.io.File

class IdcardService {

  /**
   * Uses requestClient and ShareHomeApi rather than mainRequest() and NorranixApi, and sends the
   * image as multipart field "file".
   */
  suspend fun identify(type: Int, imgFile: File): IdcardIdentify {
    val request = MultipartUploadRequest(requestClient.okHttp)
    request.url("v1/PictureRecognition/recognition")
    request.param("type", type)
    request.addFile("file", imgFile)
    // A missing body throws here; only missing data falls back below.
    val result = request.execute<ShareHomeApi<IdcardIdentify>>(IdcardResultType().type)
    // Without recognition data, an empty result carrying the requested type is returned
    return result.body!!.data ?: IdcardIdentify(type = type)
  }

  class IdcardResultType :
    TypeToken<ShareHomeApi<IdcardIdentify>>()
}
