package cn.norranix.app.mine.wallet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.navigator.Route
import app.navigator.RouteManager
import cn.norranix.app.StartFlow
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.util.mustLoginCanToAccessNavInterceptor
import cn.norranix.app.common.util.mustSelectLeaseCanToAccessNavInterceptor
import cn.norranix.app.mine.ui.activity.contract.AddCotenantActivity
import cn.norranix.app.mine.ui.activity.contract.ContractPersonActivity
import cn.norranix.app.mine.ui.activity.contract.MyContractActivity
import cn.norranix.app.mine.ui.activity.credit.UserCreditActivity
import cn.norranix.app.mine.ui.activity.credit.UserCreditDetailActivity
import cn.norranix.app.mine.ui.activity.credit.UserCreditJobActivity
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.app.mine.ui.activity.CouponActivity
import cn.norranix.app.mine.ui.activity.ModouActivity
import cn.norranix.app.mine.ui.activity.ModouDetailActivity
import cn.norranix.app.mine.ui.activity.StudentCertApplyActivity
import cn.norranix.app.mine.ui.activity.WalletActivity
import cn.norranix.app.mine.ui.activity.WithdrawHistoryActivity
import cn.norranix.app.mine.ui.activity.withdraw.RentOutWithdrawActivity
import cn.norranix.app.mine.ui.activity.withdraw.WithdrawActivity
import cn.norranix.app.mine.ui.activity.balance.BalanceInfoActivity
import cn.norranix.app.mine.ui.activity.balance.BalanceListActivity

/**
 * The mine module's route table (const_/Route.kt) also names the account screens, which come in on
 * their own branch; until both are in, this matcher stands for its wallet rows, with the same
 * interceptor.
 */
object WalletTestSupport {
    private val routes: (String) -> Route? = {
        when (it) {
            "mine/wallet" -> Route(WalletActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "mine/user/balance" -> Route(BalanceListActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "mine/user/balance/info" -> Route(BalanceInfoActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "mine/coupon/list" -> Route(CouponActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "mine/modou" -> Route(ModouActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "mine/withdraw" -> Route(WithdrawActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "mine/user/withdraw/list" -> Route(WithdrawHistoryActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "mine/rentout/withdraw" -> Route(RentOutWithdrawActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "mine/student/credit/apply" -> Route(StudentCertApplyActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "mine/user/credit/index" -> Route(UserCreditActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "mine/user/credit/detail" -> Route(UserCreditDetailActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "mine/user/credit/job" -> Route(UserCreditJobActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "mine/contract/info" -> Route(MyContractActivity::class.java, mustSelectLeaseCanToAccessNavInterceptor)
            "mine/contract/person" -> Route(ContractPersonActivity::class.java)
            "mine/contract/person/add" -> Route(AddCotenantActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "mine/modou/detail" -> Route(ModouDetailActivity::class.java, mustLoginCanToAccessNavInterceptor)
            else -> null
        }
    }

    fun signIn(uid: String = "10001", yue: String = "579.50", mobile: String = "13800000000") {
        if (routes !in RouteManager.routeMatchers) RouteManager.INSTANCE.addRouteMatcher(routes)
        globalViewModel.userLiveData.value = User(
            uid, "123456", "", mobile, 1, "", "tenant", 0, "", 0, 0, "", "", 0, "", 0, 1, 0,
            yue, yue, 1, 0, "10", "100"
        )
    }

    fun signOut() {
        if (globalViewModel.userLiveData.value != null) globalViewModel.userLiveData.value = null
        RouteManager.routeMatchers.remove(routes)
    }

    /** Opens the screen the given one started last, as the system would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        StartFlow.idle()
        val intent: Intent = StartFlow.nextStarted(from)
        check(intent.component!!.className == type.name) { "started ${intent.component}" }
        return StartFlow.launch(type, intent)
    }

    /** Taps the view that shows the given text. */
    fun click(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        (find(root) ?: throw AssertionError("no view shows $text")).performClick()
    }

    /** The rows a list's adapter holds (its load-more footer aside). */
    fun rows(list: RecyclerView): Int = (list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
