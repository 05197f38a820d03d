/*
 * Posts a haiwanid to the share-activities score endpoint on the main request executor and parses
 * the reply as an untyped NorranixApi, then drops the result.
 */
package cn.norranix.app.bellebex.service

import app.http.param
import app.http.url
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType

suspend fun addActivityScoreCoroutine(haiwanId: String) {
    val executor = mainRequest().postExecutor
    executor.run {
        url("v6/Userjifen/shareActivitiesGiveJifen")
        param("haiwanid", haiwanId)
        setReqType("share-activities-jifen")
    }
    executor.execute<NorranixApi<Any>>(ShareActivityTypeToken().type)
}
