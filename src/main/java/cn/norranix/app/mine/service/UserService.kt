/*
 * Wraps four user-account endpoints as suspend calls. Each builds a POST request from
 * mainRequest(), sets its path, adds form parameters and a setReqType tag, then executes it. A
 * nested TypeToken subclass gives execute the full response type to parse into a NorranixApi
 * wrapper. No state is shared, so the calls can run in any order, and each throws if the response
 * body is null.
 */
package cn.norranix.app.mine.service

import app.http.param
import app.http.url
import app.http.TypeToken
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.mine.entity.BalancePage
import cn.norranix.app.mine.service.entity.WithdrawList

// Request helpers: url sets the request path, param adds a request parameter.
class UserService {
    /**
     * Subclassing keeps the generic argument NorranixApi<Any> available at runtime, so the
     * response parses as a wrapper with an untyped payload.
     */
    class ResetPasswordType : TypeToken<NorranixApi<Any>>()

    suspend fun findPassword(mobile: String, code: String, password: String): NorranixApi<Any> {
        val executor =
            mainRequest()
                .postExecutor
        executor.url("v6/User/getBackPassword")
        /**
         * All three inputs are trimmed before sending, so " 138 " goes out as "138"; the code
         * argument is sent under the key yzm.
         */
        executor.param("mobile", mobile.trim())
        executor.param("password", password.trim())
        executor.param("yzm", code.trim())
        executor.setReqType("get-back-password")
        /**
         * A null body makes !! throw NullPointerException out of this suspend call instead of
         * returning a NorranixApi.
         */
        return executor.execute<NorranixApi<Any>>(ResetPasswordType().type()).body!!
    }


    class BalanceDetailType : TypeToken<NorranixApi<BalancePage>>()

    suspend fun getBalanceDetail(catid: Int?, page: Int, row: Int): NorranixApi<BalancePage> {
        val executor =
            mainRequest()
                .postExecutor
        executor.url("v6/money/mingxi")
        /**
         * catid may be null and is handed to param without a default, unlike page and row.
         */
        executor.param("catid", catid)
        executor.param("page", page)
        executor.param("row", row)
        executor.setReqType("get-my-yue-mingxi")
        return executor.execute<NorranixApi<BalancePage>>(BalanceDetailType().type()).body!!
    }

    class WithdrawListType : TypeToken<NorranixApi<NorranixPage<WithdrawList>>>()

    suspend fun getWithdrawList(
        page: Int,
        row: Int
    ): NorranixApi<NorranixPage<WithdrawList>> {
        val executor =
            mainRequest()
                .postExecutor
        executor.url("v6_1/Tixian/getTixianList")
        executor.param("page", page)
        executor.param("row", row)
        executor.setReqType("get-tixian-list")
        return executor.execute<NorranixApi<NorranixPage<WithdrawList>>>(WithdrawListType().type()).body!!
    }

    class UpdateUserInfoType : TypeToken<NorranixApi<User>>()

    suspend fun updateUserInfo(
        nickname: String,
        birthday: Long,
        constellation: Int,
        avatar: String,
        hideInfo: Boolean
    ): NorranixApi<User> {
        val executor =
            mainRequest()
                .postExecutor
        executor.url("v6/user/updateUserInfo")
        executor.param("nicheng", nickname)
        executor.param("shengri", birthday)
        executor.param("xingzuo", constellation)
        executor.param("touxiang", avatar)
        /**
         * The flag is inverted on the wire: hideInfo = true sends 0 and false sends 1.
         */
        executor.param("hide_info_status", if (hideInfo) 0 else 1)
        executor.setReqType("update-userinfo")
        return executor.execute<NorranixApi<User>>(UpdateUserInfoType().type()).body!!
    }
}
