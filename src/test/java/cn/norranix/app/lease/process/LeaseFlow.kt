package cn.norranix.app.lease.process

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.norranix.app.StartFlow
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.common.entity.User
import cn.norranix.coresdk.router.findNavigator
import org.robolectric.Robolectric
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
}
