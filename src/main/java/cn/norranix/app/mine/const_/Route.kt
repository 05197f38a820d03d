/*
 * Maps path strings under "mine/" to Route objects for the account, contract, credit, phone,
 * wallet, message and withdrawal activities. generateMineRoute is a single when expression over
 * exact strings. Each of the 29 known paths yields a Route naming its activity class, and some
 * also pass an interceptor. Of those paths, 21 attach mustLoginCanToAccessNavInterceptor, one
 * ("mine/contract/info") attaches mustSelectLeaseCanToAccessNavInterceptor, and 7 pass none. Any
 * other string yields null, so the caller decides what to do with an unknown path.
 */
package cn.norranix.app.mine.const_

import app.navigator.Route
import cn.norranix.app.common.util.mustLoginCanToAccessNavInterceptor
import cn.norranix.app.common.util.mustSelectLeaseCanToAccessNavInterceptor
import cn.norranix.app.mine.ui.activity.AboutActivity
import cn.norranix.app.mine.ui.activity.CouponActivity
import cn.norranix.app.mine.ui.activity.FindPasswordActivity
import cn.norranix.app.mine.ui.activity.MessageActivity
import cn.norranix.app.mine.ui.activity.ModouActivity
import cn.norranix.app.mine.ui.activity.ModouDetailActivity
import cn.norranix.app.mine.ui.activity.SettingActivity
import cn.norranix.app.mine.ui.activity.StudentCertApplyActivity
import cn.norranix.app.mine.ui.activity.UserInfoActivity
import cn.norranix.app.mine.ui.activity.UserLoginActivity
import cn.norranix.app.mine.ui.activity.WalletActivity
import cn.norranix.app.mine.ui.activity.WithdrawHistoryActivity
import cn.norranix.app.mine.ui.activity.WxNotifyActivity
import cn.norranix.app.mine.ui.activity.balance.BalanceInfoActivity
import cn.norranix.app.mine.ui.activity.balance.BalanceListActivity
import cn.norranix.app.mine.ui.activity.contract.AddCotenantActivity
import cn.norranix.app.mine.ui.activity.contract.ContractPersonActivity
import cn.norranix.app.mine.ui.activity.contract.MyContractActivity
import cn.norranix.app.mine.ui.activity.credit.UserCreditActivity
import cn.norranix.app.mine.ui.activity.credit.UserCreditAuthActivity
import cn.norranix.app.mine.ui.activity.credit.UserCreditDetailActivity
import cn.norranix.app.mine.ui.activity.credit.UserCreditEduActivity
import cn.norranix.app.mine.ui.activity.credit.UserCreditJobActivity
import cn.norranix.app.mine.ui.activity.phone.BindPhoneActivity
import cn.norranix.app.mine.ui.activity.phone.UserPhoneActivity
import cn.norranix.app.mine.ui.activity.phone.UserPhoneAuthActivity
import cn.norranix.app.mine.ui.activity.withdraw.RentOutWithdrawActivity
import cn.norranix.app.mine.ui.activity.withdraw.WithdrawActivity
import cn.norranix.app.mine.ui.activity.withdraw.WithdrawSucceedActivity

/**
 * Matching is whole-string equality, with no prefix or segment matching. For example,
 * "mine/user/balance/info" is its own branch, not a child of "mine/user/balance", and
 * "mine/wallet/" with a trailing slash falls through to else and returns null. A differently cased
 * path also returns null. A new Route is constructed on every call. Adding a path means adding a
 * branch here. A repeated string would never be reached, because when takes the first matching
 * branch. Since the value is a lambda held in a val of type (String) -> Route?, it can be passed
 * wherever such a function is expected.
 */
val generateMineRoute: (String) -> Route? = {
    when (it) {
        "mine/setting" -> Route(SettingActivity::class.java)
        "mine/user/login" -> Route(UserLoginActivity::class.java)
        "mine/user/password" -> Route(FindPasswordActivity::class.java)
        "mine/contract/info" -> Route(MyContractActivity::class.java, mustSelectLeaseCanToAccessNavInterceptor)
        "mine/contract/person" -> Route(ContractPersonActivity::class.java)
        "mine/contract/person/add" -> Route(AddCotenantActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/coupon/list" -> Route(CouponActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/user/info" -> Route(UserInfoActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/user/credit/index" -> Route(UserCreditActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/user/credit/auth" -> Route(UserCreditAuthActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/user/credit/edu" -> Route(UserCreditEduActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/user/credit/job" -> Route(UserCreditJobActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/user/credit/detail" -> Route(UserCreditDetailActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/user/phone/index" -> Route(UserPhoneActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/user/phone/modify" -> Route(UserPhoneAuthActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/user/bindphone" -> Route(BindPhoneActivity::class.java)
        "mine/about" -> Route(AboutActivity::class.java)

        // wallet
        "mine/wallet" -> Route(WalletActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/message/list" -> Route(MessageActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/modou" -> Route(ModouActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/modou/detail" -> Route(ModouDetailActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/rentout/withdraw" -> Route(RentOutWithdrawActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/user/balance" -> Route(BalanceListActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/user/balance/info" -> Route(BalanceInfoActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/withdraw" -> Route(WithdrawActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/user/withdraw/list" -> Route(WithdrawHistoryActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/withdraw/succeed" -> Route(WithdrawSucceedActivity::class.java)
        "mine/wx/notify" -> Route(WxNotifyActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/student/credit/apply" -> Route(StudentCertApplyActivity::class.java, mustLoginCanToAccessNavInterceptor)
        else -> null
    }
}
