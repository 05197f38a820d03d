package cn.norranix.app.lease.bill

import app.navigator.Route
import app.navigator.RouteManager
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.util.mustLoginCanToAccessNavInterceptor
import cn.norranix.app.common.util.mustSelectLeaseCanToAccessNavInterceptor
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.app.lease.ui.activity.bill.MyBillActivity
import cn.norranix.app.lease.ui.activity.bill.PaidBillActivity
import cn.norranix.app.lease.ui.activity.bill.UnpayBillActivity
import kotlinx.coroutines.runBlocking

/**
 * The lease module's route table (RouteKt) needs the signing, renewal and move-out screens, which
 * are not in this build yet; this matcher stands for its bill and pay entries, with the same
 * screens and access checks, until it is.
 */
object BillFlow {

    val leaseRoutes: (String) -> Route? = { path ->
        when (path) {
            "lease/bill/list" -> Route(MyBillActivity::class.java, mustSelectLeaseCanToAccessNavInterceptor)
            "lease/bill/unpay" -> Route(UnpayBillActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/bill/paid" -> Route(PaidBillActivity::class.java, mustLoginCanToAccessNavInterceptor)
            else -> null
        }
    }

    /** Signs in a fresh test user (its own bills and money on the server) with the lease list loaded. */
    fun signIn(uid: String) {
        RouteManager.INSTANCE.addRouteMatcher(leaseRoutes)
        globalViewModel.userLiveData.value = User(
            uid, "123456", "", "13800000000", 1, "", "tenant", 0, "", 0, 0, "", "", 0, "", 0, 1, 101,
            "50.00", "0.00", 0, 0, "500", "100"
        )
        runBlocking { globalViewModel.serviceIndexLiveData.notifyObserversWithRequestApi() }
    }

    fun signOut() {
        globalViewModel.userLiveData.value = null
        RouteManager.routeMatchers.remove(leaseRoutes)
    }
}
