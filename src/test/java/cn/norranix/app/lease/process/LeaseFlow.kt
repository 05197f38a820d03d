package cn.norranix.app.lease.process

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.navigator.Route
import app.navigator.RouteManager
import cn.norranix.app.StartFlow
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.util.mustLoginCanToAccessNavInterceptor
import cn.norranix.app.common.util.mustSelectLeaseCanToAccessNavInterceptor
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.app.lease.ui.activity.changerent.CancelChangeRentActivity
import cn.norranix.app.lease.ui.activity.changerent.CancelChangeRentSucceedActivity
import cn.norranix.app.lease.ui.activity.changerent.ChangeRentActivity
import cn.norranix.app.lease.ui.activity.changerent.ChangeRentNoRoomActivity
import cn.norranix.app.lease.ui.activity.changerent.ChangeRentSelectRoomActivity
import cn.norranix.app.lease.ui.activity.changerent.ChangeRentStatusActivity
import cn.norranix.app.lease.ui.activity.MyReservationActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignChargeInfoActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignRentInfoActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignUserInfoActivity
import cn.norranix.app.lease.ui.activity.renewal.RenewalActivity
import cn.norranix.app.lease.ui.activity.renewal.RenewalKeeperActivity
import cn.norranix.app.lease.ui.activity.renewal.RenewalQualificationActivity
import cn.norranix.app.lease.ui.activity.renewal.RenewalConfirmContractActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignConfirmContractActivity
import cn.norranix.app.lease.ui.activity.onlinsign.IdcardTakeActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignQualificationActivity
import cn.norranix.app.lease.ui.activity.rentout.RentOutActivity
import cn.norranix.app.lease.ui.activity.rentout.RentOutDeliveryWaitActivity
import cn.norranix.app.lease.ui.activity.rentout.RentOutKeeperConfirmActivity
import cn.norranix.app.lease.ui.activity.rentout.RentOutSucceedActivity
import cn.norranix.app.lease.ui.activity.sublet.SubletActivity
import cn.norranix.app.lease.ui.activity.sublet.SubletEditActivity
import cn.norranix.app.lease.ui.activity.sublet.SubletListActivity
import cn.norranix.coresdk.router.findNavigator
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/**
 * Drives the lease processes as the service tab starts them: a logged-in tenant (the shared test
 * user 10001) opens a lease route with the lease already chosen, and each screen a step starts is
 * launched from the intent it sent. The lease module's route table (const_/RouteKt.kt) needs the
 * bill screens, which are not in this build yet, so [routes] stands for it with the same paths,
 * screens and guards.
 */
object LeaseFlow {

    class Host : FragmentActivity()

    /** The tenant's two rented rooms of seed-lease.json; each job works on one so their state stays apart. */
    val lease = LeaseContract(fangjian_id = 101, hetong_id = 1, biaoti = "阳光花园 3号楼 1单元 A101")
    val secondLease = LeaseContract(fangjian_id = 102, hetong_id = 2, biaoti = "阳光花园 5号楼 2单元 B202")

    private val routes: (String) -> Route? = { path ->
        when (path) {
            "lease/sublet/index" -> Route(SubletActivity::class.java, mustSelectLeaseCanToAccessNavInterceptor)
            "lease/sublet/edit" -> Route(SubletEditActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/sublet/list" -> Route(SubletListActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/changerent/index" -> Route(ChangeRentActivity::class.java, mustSelectLeaseCanToAccessNavInterceptor)
            "lease/changerent/room/select" -> Route(ChangeRentSelectRoomActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/changerent/room/non" -> Route(ChangeRentNoRoomActivity::class.java)
            "lease/changerent/status" -> Route(ChangeRentStatusActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/changerent/cancel" -> Route(CancelChangeRentActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/changerent/cancel/succeed" -> Route(CancelChangeRentSucceedActivity::class.java)
            "lease/reservation/list" -> Route(MyReservationActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/sign/rent/info" -> Route(SignRentInfoActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/sign/charge/info" -> Route(SignChargeInfoActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/sign/user/info" -> Route(SignUserInfoActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/rentout/index" -> Route(RentOutActivity::class.java, mustSelectLeaseCanToAccessNavInterceptor)
            "lease/rentout/keeper" -> Route(RentOutKeeperConfirmActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/rentout/delivery/wait" -> Route(RentOutDeliveryWaitActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/rentout/succeed" -> Route(RentOutSucceedActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/renewal/index" -> Route(RenewalActivity::class.java, mustSelectLeaseCanToAccessNavInterceptor)
            "lease/renewal/keeper" -> Route(RenewalKeeperActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/renewal/qualification/info" -> Route(RenewalQualificationActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/sign/qualification/info" -> Route(SignQualificationActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/idcard/take" -> Route(IdcardTakeActivity::class.java)
            "lease/sign/contract/confirm" -> Route(SignConfirmContractActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/renewal/contract/confirm" -> Route(RenewalConfirmContractActivity::class.java, mustLoginCanToAccessNavInterceptor)
            else -> null
        }
    }

    fun login() {
        if (routes !in RouteManager.routeMatchers) RouteManager.INSTANCE.addRouteMatcher(routes)
        globalViewModel.userLiveData.value = User(
            "10001", "123456", "", "13800000000", 1, "", "tenant", 0, "", 0, 0, "", "", 0, "", 0, 1, 101,
            "0.00", "0.00", 0, 0, "0", "100"
        )
    }

    fun logout() {
        if (globalViewModel.userLiveData.value != null) globalViewModel.userLiveData.value = null
        RouteManager.routeMatchers.remove(routes)
    }

    /** Opens a route the way the service tab does, with the chosen lease, and shows the screen it starts. */
    fun <T : Activity> open(path: String, type: Class<T>, chosen: LeaseContract = lease): T {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.findNavigator().withPath(path).putArg("user_lease", chosen).navigate(null)
        return next(host, type)
    }

    /** Shows the screen that the given one started last. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = StartFlow.nextStarted(from)
        check(intent.component?.className == type.name) { "started ${intent.component?.className}, not ${type.name}" }
        return StartFlow.launch(type, intent)
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        StartFlow.idle()
    }

    fun waitFor(what: String, condition: () -> Boolean) = StartFlow.idleUntil(what, condition)

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
}
