/*
 * Fetches the reservation list with one parameterless request through mainRequest().postExecutor.
 * It parses the response with the nested ReservationListType token and unwraps the body with !!,
 * which throws if the body is absent.
 */
package cn.norranix.app.lease.service

import app.http.url
import app.http.TypeToken
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.lease.entity.ReservationList

class ReservationService {

    suspend fun getMyReservationList(): NorranixApi<List<ReservationList>> {
        val builder = mainRequest().postExecutor.also {
            it.url("v6/Yuyue/getYuYue")
            it.setReqType("get-yuyue")
        }

        return builder.execute<NorranixApi<List<ReservationList>>>(ReservationListType().type).body!!
    }

    class ReservationListType : TypeToken<NorranixApi<List<ReservationList>>>()
}
