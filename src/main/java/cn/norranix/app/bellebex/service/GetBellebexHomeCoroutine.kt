package cn.norranix.app.bellebex.service

import androidx.appcompat.app.AppCompatDelegateImpl
import app.http.HttpClient
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.bellebex.entity.BellebexHome

/**
 * Sends no parameters besides the request type. A response without data throws
 * NullPointerException at the !!.
 */
suspend fun getBellebexHomeCoroutine(): NorranixApi<BellebexHome> {
    val executor = (mainRequest() as HttpClient).postExecutor
    executor.run {
        AppCompatDelegateImpl.i.C1(this, "v6_1/Bellebex/home")
        setReqType("get-bellebex-home")
    }

    return executor.executeCo<NorranixApi<BellebexHome>>(BellebexHomeTypeToken().type).data!!
}
