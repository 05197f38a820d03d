/*
 * Fetches the current user's info with a POST to "v6/user/info/" through mainRequest, tagged
 * "get-userinfo", and returns the parsed NorranixApi<User>; a missing response body throws.
 */
package cn.norranix.app.common.service

import app.http.url
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType

class UserService {

    suspend fun getUserInfo(): NorranixApi<User> {
        val request = mainRequest()
        val executor = request.postExecutor
        executor.url("v6/user/info/")
        executor.setReqType("get-userinfo")
        return executor.execute<NorranixApi<User>>(UserInfoTypeToken().type).body!!
    }
}
