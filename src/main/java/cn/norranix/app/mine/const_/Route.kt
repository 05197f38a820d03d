package cn.norranix.app.mine.const_

import app.navigator.Route
import cn.norranix.app.common.util.mustLoginCanToAccessNavInterceptor
import cn.norranix.app.common.util.mustSelectLeaseCanToAccessNavInterceptor
import cn.norranix.app.mine.ui.activity.AboutActivity
// not built yet: import cn.norranix.app.mine.ui.activity.CouponActivity
import cn.norranix.app.mine.ui.activity.FindPasswordActivity
import cn.norranix.app.mine.ui.activity.MessageActivity
// not built yet: import cn.norranix.app.mine.ui.activity.ModouActivity
// not built yet: import cn.norranix.app.mine.ui.activity.ModouDetailActivity
import cn.norranix.app.mine.ui.activity.SettingActivity
// not built yet: import cn.norranix.app.mine.ui.activity.StudentCertApplyActivity
import cn.norranix.app.mine.ui.activity.UserInfoActivity
import cn.norranix.app.mine.ui.activity.UserLoginActivity
// not built yet: import cn.norranix.app.mine.ui.activity.WalletActivity
// not built yet: import cn.norranix.app.mine.ui.activity.WithdrawHistoryActivity
import cn.norranix.app.mine.ui.activity.WxNotifyActivity
// not built yet: import cn.norranix.app.mine.ui.activity.balance.BalanceInfoActivity
// not built yet: import cn.norranix.app.mine.ui.activity.balance.BalanceListActivity
// not built yet: import cn.norranix.app.mine.ui.activity.contract.AddCotenantActivity
// not built yet: import cn.norranix.app.mine.ui.activity.contract.ContractPersonActivity
// not built yet: import cn.norranix.app.mine.ui.activity.contract.MyContractActivity
// not built yet: import cn.norranix.app.mine.ui.activity.credit.UserCreditActivity
// not built yet: import cn.norranix.app.mine.ui.activity.credit.UserCreditAuthActivity
// not built yet: import cn.norranix.app.mine.ui.activity.credit.UserCreditDetailActivity
// not built yet: import cn.norranix.app.mine.ui.activity.credit.UserCreditEduActivity
// not built yet: import cn.norranix.app.mine.ui.activity.credit.UserCreditJobActivity
import cn.norranix.app.mine.ui.activity.phone.BindPhoneActivity
import cn.norranix.app.mine.ui.activity.phone.UserPhoneActivity
import cn.norranix.app.mine.ui.activity.phone.UserPhoneAuthActivity
// not built yet: import cn.norranix.app.mine.ui.activity.withdraw.RentOutWithdrawActivity
// not built yet: import cn.norranix.app.mine.ui.activity.withdraw.WithdrawActivity
// not built yet: import cn.norranix.app.mine.ui.activity.withdraw.WithdrawSucceedActivity

/**
 * Maps a path to its screen, matching the whole string exactly, so "mine/user/balance/info" never
 * falls through to "mine/user/balance". Any unlisted path returns null. Callers must handle that
 * case, since no default screen exists.
 */
val generateMineRoute: (String) -> Route? = {
    when (it) {
        "mine/setting" -> Route(SettingActivity::class.java)
        "mine/user/login" -> Route(UserLoginActivity::class.java)
        "mine/user/password" -> Route(FindPasswordActivity::class.java)
        // not built yet: "mine/contract/info" -> Route(MyContractActivity::class.java, mustSelectLeaseCanToAccessNavInterceptor)
        // not built yet: "mine/contract/person" -> Route(ContractPersonActivity::class.java)
        // not built yet: "mine/contract/person/add" -> Route(AddCotenantActivity::class.java, mustLoginCanToAccessNavInterceptor)
        // not built yet: "mine/coupon/list" -> Route(CouponActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/user/info" -> Route(UserInfoActivity::class.java, mustLoginCanToAccessNavInterceptor)
        // not built yet: "mine/user/credit/index" -> Route(UserCreditActivity::class.java, mustLoginCanToAccessNavInterceptor)
        // not built yet: "mine/user/credit/auth" -> Route(UserCreditAuthActivity::class.java, mustLoginCanToAccessNavInterceptor)
        // not built yet: "mine/user/credit/edu" -> Route(UserCreditEduActivity::class.java, mustLoginCanToAccessNavInterceptor)
        // not built yet: "mine/user/credit/job" -> Route(UserCreditJobActivity::class.java, mustLoginCanToAccessNavInterceptor)
        // not built yet: "mine/user/credit/detail" -> Route(UserCreditDetailActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/user/phone/index" -> Route(UserPhoneActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/user/phone/modify" -> Route(UserPhoneAuthActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/user/bindphone" -> Route(BindPhoneActivity::class.java)
        "mine/about" -> Route(AboutActivity::class.java)

        // wallet
        // not built yet: "mine/wallet" -> Route(WalletActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "mine/message/list" -> Route(MessageActivity::class.java, mustLoginCanToAccessNavInterceptor)
        // not built yet: "mine/modou" -> Route(ModouActivity::class.java, mustLoginCanToAccessNavInterceptor)
        // not built yet: "mine/modou/detail" -> Route(ModouDetailActivity::class.java, mustLoginCanToAccessNavInterceptor)
        // not built yet: "mine/rentout/withdraw" -> Route(RentOutWithdrawActivity::class.java, mustLoginCanToAccessNavInterceptor)
        // not built yet: "mine/user/balance" -> Route(BalanceListActivity::class.java, mustLoginCanToAccessNavInterceptor)
        // not built yet: "mine/user/balance/info" -> Route(BalanceInfoActivity::class.java, mustLoginCanToAccessNavInterceptor)
        // not built yet: "mine/withdraw" -> Route(WithdrawActivity::class.java, mustLoginCanToAccessNavInterceptor)
        // not built yet: "mine/user/withdraw/list" -> Route(WithdrawHistoryActivity::class.java, mustLoginCanToAccessNavInterceptor)
        // not built yet: "mine/withdraw/succeed" -> Route(WithdrawSucceedActivity::class.java)
        "mine/wx/notify" -> Route(WxNotifyActivity::class.java, mustLoginCanToAccessNavInterceptor)
        // not built yet: "mine/student/credit/apply" -> Route(StudentCertApplyActivity::class.java, mustLoginCanToAccessNavInterceptor)
        else -> null
    }
}
