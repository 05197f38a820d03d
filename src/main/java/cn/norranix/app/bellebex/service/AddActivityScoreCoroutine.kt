package cn.norranix.app.bellebex.service

import androidx.appcompat.app.AppCompatDelegateImpl
import app.http.HttpClient
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType

/**
 * Unlike the other calls, the parsed result is dropped and its data is never read, so a missing
 * payload is not checked.
 */
suspend fun addActivityScoreCoroutine(haiwanId: String) {
    val executor = (mainRequest() as HttpClient).postExecutor
    executor.run {
        AppCompatDelegateImpl.i.C1(this, "v6/Userjifen/shareActivitiesGiveJifen")
        AppCompatDelegateImpl.i.L0(this, "haiwanid", haiwanId)
        setReqType("share-activities-jifen")
    }
    executor.executeCo<NorranixApi<Any>>(ShareActivityTypeToken().type)
}
