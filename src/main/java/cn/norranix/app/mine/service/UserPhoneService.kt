/*
 * Reads and changes the account's mobile number with two POST requests, both parsed into the
 * untyped NorranixApi<Any>. Each call builds its own executor, tags it with setReqType and
 * executes it. A null response body throws NullPointerException through body!!.
 */
package cn.norranix.app.mine.service

import app.http.TypeToken
import app.http.param
import app.http.url
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType

class UserPhoneService {
    /**
     * 获取修改手机号状态
     */
    class ModifyStatusToken : TypeToken<NorranixApi<Any>>()

    /**
     * No params are sent, so the result depends only on the request itself.
     */
    suspend fun getModifyStatus(): NorranixApi<Any> {
        val executor =
            mainRequest().getPostExecutor().url("v6_2/Modifymobile/getModifyMobileStatus")
        executor.setReqType("get-modify-mobile-status")
        return executor.execute<NorranixApi<Any>>(ModifyStatusToken().type).body!!
    }

    /**
     * 修改新手机号
     */
    class ModifyNewMobileToken : TypeToken<NorranixApi<Any>>()

    suspend fun modifyNewMobile(
        mobile: String,
        yzm: String,
        roomNo: String,
        tempToken: String,
    ): NorranixApi<Any> {
        /**
         * Unlike the login service, no value is trimmed; roomNo is sent as fangjian_bianhao and
         * tempToken as temp_token.
         */
        val executor =
            mainRequest().getPostExecutor().url("v6_2/Modifymobile/modifyNewMobile")
                .param("mobile", mobile).param("yzm", yzm).param("fangjian_bianhao", roomNo)
                .param("temp_token", tempToken)
        executor.setReqType("modify-new-mobile")
        return executor.execute<NorranixApi<Any>>(ModifyNewMobileToken().type).body!!
    }
}
