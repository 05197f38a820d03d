package cn.norranix.app.mine.service

import androidx.appcompat.app.AppCompatDelegateImpl
import app.core.base.http.TypeToken
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.NorranixPage
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.mine.entity.BalancePage
import cn.norranix.app.mine.service.entity.WithdrawList

// Request helpers: AppCompatDelegateImpl.i.C1 sets the request path, AppCompatDelegateImpl.i.L0 adds a request parameter.
class UserService {
    /**
     * Each response type is a subclass so that its full generic type is kept in the supertype
     * despite erasure, and can be handed to execute.
     */
    class ResetPasswordType : TypeToken<NorranixApi<Any>>()

    suspend fun findPassword(mobile: String, code: String, password: String): NorranixApi<Any> {
        val executor =
            mainRequest()
                .postExecutor
        AppCompatDelegateImpl.i.C1(executor, "v6/User/getBackPassword")
        /**
         * All three values are trimmed, so leading or trailing spaces are also dropped from the
         * password before it is sent.
         */
        AppCompatDelegateImpl.i.L0(executor, "mobile", mobile.trim())
        AppCompatDelegateImpl.i.L0(executor, "password", password.trim())
        AppCompatDelegateImpl.i.L0(executor, "yzm", code.trim())
        executor.setReqType("get-back-password")
        /**
         * The !! throws NullPointerException when the response has no body instead of returning
         * null. Every method in these services does the same.
         */
        return executor.execute(ResetPasswordType().type()).body!!
    }


    class BalanceDetailType : TypeToken<NorranixApi<BalancePage>>()

    suspend fun getBalanceDetail(catid: Int?, page: Int, row: Int): NorranixApi<BalancePage> {
        val executor =
            mainRequest()
                .postExecutor
        AppCompatDelegateImpl.i.C1(executor, "v6/money/mingxi")
        /**
         * catid is nullable and is passed on as given, without a default.
         */
        AppCompatDelegateImpl.i.L0(executor, "catid", catid)
        AppCompatDelegateImpl.i.L0(executor, "page", page)
        AppCompatDelegateImpl.i.L0(executor, "row", row)
        executor.setReqType("get-my-yue-mingxi")
        return executor.execute(BalanceDetailType().type()).body!!
    }

    class WithdrawListType : TypeToken<NorranixApi<NorranixPage<WithdrawList>>>()

    suspend fun getWithdrawList(
        page: Int,
        row: Int
    ): NorranixApi<NorranixPage<WithdrawList>> {
        val executor =
            mainRequest()
                .postExecutor
        AppCompatDelegateImpl.i.C1(executor, "v6_1/Tixian/getTixianList")
        AppCompatDelegateImpl.i.L0(executor, "page", page)
        AppCompatDelegateImpl.i.L0(executor, "row", row)
        executor.setReqType("get-tixian-list")
        return executor.execute(WithdrawListType().type()).body!!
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
        AppCompatDelegateImpl.i.C1(executor, "v6/user/updateUserInfo")
        AppCompatDelegateImpl.i.L0(executor, "nicheng", nickname)
        /**
         * birthday is sent as the raw Long it arrives as, with no conversion here.
         */
        AppCompatDelegateImpl.i.L0(executor, "shengri", birthday)
        AppCompatDelegateImpl.i.L0(executor, "xingzuo", constellation)
        AppCompatDelegateImpl.i.L0(executor, "touxiang", avatar)
        /**
         * The flag is inverted when sent: hideInfo true sends 0, and false sends 1.
         */
        AppCompatDelegateImpl.i.L0(executor, "hide_info_status", if (hideInfo) 0 else 1)
        executor.setReqType("update-userinfo")
        return executor.execute(UpdateUserInfoType().type()).body!!
    }
}
