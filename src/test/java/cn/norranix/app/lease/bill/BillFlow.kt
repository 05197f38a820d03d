package cn.norranix.app.lease.bill

import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import cn.norranix.app.common.ui.dialog.LeaseContractSelectDialog
import android.view.ViewGroup
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.app.lease.ui.activity.bill.MyBillActivity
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

/** Signing in a test user and opening the bill and pay screens as the program does. */
object BillFlow {

    /** Signs in a fresh test user (its own bills and money on the server) with the lease list loaded. */
    fun signIn(uid: String) {
        StartFlow.signIn(User(
            uid, "123456", "", "13800000000", 1, "", "tenant", 0, "", 0, 0, "", "", 0, "", 0, 1, 101,
            "50.00", "0.00", 0, 0, "500", "100"
        ))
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

    /** Tells the server stand-in, as WeChat Pay's server would, that the user's WeChat order is paid (or failed). */
    fun wechatPaid(uid: String, resultCode: String = "SUCCESS"): Boolean {
        val url = URL(System.getProperty("app.server.url").trimEnd('/') + "/v6_1/chongzhi/wxNotify")
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write("uid=$uid&result_code=$resultCode".toByteArray()) }
        return connection.inputStream.bufferedReader().use { it.readText() }.contains("\"retsuces\":1")
    }

    fun signOut() {
        shown.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shown.clear()
        StartFlow.signOut()
    }
}
