package cn.norranix.app.lease.process

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.StartFlow
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.common.entity.User
import cn.norranix.app.lease.R
import cn.norranix.app.lease.bill.BillFlow
import cn.norranix.app.wxapi.WXPayEntryActivity
import cn.norranix.coresdk.router.findNavigator
import com.tencent.mm.opensdk.modelpay.PayResp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Drives the lease processes as the service tab starts them: a logged-in tenant (the shared test
 * user 10001) opens a lease route with the lease already chosen, and each screen a step starts is
 * launched from the intent it sent.
 */
object LeaseFlow {

    class Host : FragmentActivity()

    /** The tenant's two rented rooms of seed-lease.json; each job works on one so their state stays apart. */
    val lease = LeaseContract(fangjian_id = 101, hetong_id = 1, biaoti = "阳光花园 3号楼 1单元 A101")
    val secondLease = LeaseContract(fangjian_id = 102, hetong_id = 2, biaoti = "阳光花园 5号楼 2单元 B202")

    /** Signs the user in. */
    fun login(uid: String = "10001") = StartFlow.signIn(User(
        uid, "123456", "", "13800000000", 1, "", "tenant", 0, "", 0, 0, "", "", 0, "", 0, 1, 101,
        "0.00", "0.00", 0, 0, "0", "100"
    ))

    fun logout() {
        StartFlow.signOut()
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

    /**
     * Pays on the pay screen that [confirm]'s 支付 opens, by WeChat: [beforeOrder] answers what the
     * app asks first, the test sends WeChat Pay's notice for [uid] and hands the app WeChat's answer,
     * and the pay screen's result goes back to [confirm].
     */
    fun <T : Activity> payByWeChat(confirm: Activity, type: Class<T>, uid: String, beforeOrder: () -> Unit = {}) {
        tap(confirm, R.id.tv_pay)
        val payIntent = StartFlow.nextStarted(confirm)
        val pay = StartFlow.launch(type, payIntent)
        waitFor("the pay types") { (pay.findViewById<RecyclerView>(R.id.rv_pay).adapter?.itemCount ?: 0) >= 4 }
        BillFlow.rows(pay.findViewById(R.id.rv_pay))[1].performClick()
        pay.findViewById<View>(R.id.btn_confirm_pay).performClick()
        beforeOrder()
        waitFor("the WeChat order") { BillFlow.wechatPaid(uid) }
        val weChat = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
        waitFor("the payment") {
            weChat.onResp(PayResp().apply { errCode = 0 })
            pay.isFinishing
        }
        shadowOf(confirm).receiveResult(payIntent, Activity.RESULT_OK, shadowOf(pay).resultIntent)
    }

    /** The web view that a web page's screen shows. */
    fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
