package cn.norranix.app.lease.bill

import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import cn.norranix.app.common.ui.dialog.LeaseContractSelectDialog
import android.view.ViewGroup
import app.navigator.Route
import app.navigator.RouteManager
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.util.mustLoginCanToAccessNavInterceptor
import cn.norranix.app.common.util.mustSelectLeaseCanToAccessNavInterceptor
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.app.lease.ui.activity.bill.BepaidBillActivity
import cn.norranix.app.lease.ui.activity.bill.BillCouponSelectActivity
import cn.norranix.app.lease.ui.activity.bill.BillPayInfoActivity
import cn.norranix.app.lease.ui.activity.bill.BillPaySucceedActivity
import cn.norranix.app.lease.ui.activity.bill.MyBillActivity
import cn.norranix.app.lease.ui.activity.bill.PayBillActivity
import cn.norranix.app.lease.ui.activity.recharge.PayRechargeActivity
import cn.norranix.app.lease.ui.activity.recharge.RechargeSucceedActivity
import cn.norranix.app.lease.ui.activity.bill.PaidBillActivity
import cn.norranix.app.lease.ui.activity.bill.UnpayBillActivity
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.platform.PushClickHandler
import cn.norranix.app.StartFlow
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.idle
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.lease.R
import com.umeng.message.entity.UMessage
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL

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
            "lease/bill/bepaid" -> Route(BepaidBillActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/bill/coupon/select" -> Route(BillCouponSelectActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/bill/pay/info" -> Route(BillPayInfoActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/bill/pay" -> Route(PayBillActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/bill/pay/succeed" -> Route(BillPaySucceedActivity::class.java)
            "lease/recharge/pay" -> Route(PayRechargeActivity::class.java, mustLoginCanToAccessNavInterceptor)
            "lease/recharge/succeed" -> Route(RechargeSucceedActivity::class.java)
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
        StartFlow.leasesSettled()
    }

    private val shown = mutableListOf<ActivityController<*>>()

    /** Shows a screen as the system would, to be closed again at sign-out. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        shown += controller
        idle()
        return controller.get()
    }

    /** Opens my bills from the program's start: the main screen, then a bill push. */
    fun openMyBills(): MyBillActivity {
        val main = open(MainActivity::class.java)
        StartFlow.leasesSettled()
        PushClickHandler(RuntimeEnvironment.getApplication())
            .dealWithCustomAction(main, UMessage().apply { custom = """{"type":2}""" })
        // a user who rents two rooms picks one: the bills are those of room 101
        idleUntil("the bills or the lease choice") {
            ShadowDialog.getLatestDialog() is LeaseContractSelectDialog || shadowOf(main).peekNextStartedActivity() != null
        }
        (ShadowDialog.getLatestDialog() as? LeaseContractSelectDialog)?.let { dialog ->
            val leases = dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
            leases.measure(0, 0)
            leases.layout(0, 0, 1080, 1000)
            leases.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        val bills = open(MyBillActivity::class.java, nextStarted(main))
        idleUntil("the bills") { (bills.findViewById<RecyclerView>(R.id.rv_content).adapter?.itemCount ?: 0) >= 6 }
        return bills
    }

    /** The list's rows, laid out on a tall screen. */
    fun rows(list: RecyclerView): List<View> {
        val exactly = View.MeasureSpec.EXACTLY
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(6000, exactly))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Tells the server stand-in, as WeChat Pay's server would, that the user's WeChat order is paid. */
    fun wechatPaid(uid: String): Boolean {
        val url = URL(System.getProperty("app.server.url").trimEnd('/') + "/v6_1/chongzhi/wxNotify")
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write("uid=$uid&result_code=SUCCESS".toByteArray()) }
        return connection.inputStream.bufferedReader().use { it.readText() }.contains("\"retsuces\":1")
    }

    fun signOut() {
        shown.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shown.clear()
        globalViewModel.userLiveData.value = null
        RouteManager.routeMatchers.remove(leaseRoutes)
    }
}
