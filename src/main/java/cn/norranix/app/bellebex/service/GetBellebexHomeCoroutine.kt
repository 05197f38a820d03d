/*
 * Requests the bellebex home data with a POST that has no parameters, tagged get-bellebex-home,
 * parses it through BellebexHomeTypeToken and throws if the body is null.
 */
package cn.norranix.app.bellebex.service

import app.http.param
import app.http.url
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.bellebex.entity.BellebexHome

suspend fun getBellebexHomeCoroutine(): NorranixApi<BellebexHome> {
    val executor = mainRequest().postExecutor
    executor.run {
        url("v6_1/Bellebex/home")
        setReqType("get-bellebex-home")
    }

    return executor.execute<NorranixApi<BellebexHome>>(BellebexHomeTypeToken().type).body!!
}
