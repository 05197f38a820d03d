/*
 * Tests the login interceptor on a route. A matcher put at the front of RouteManager's list maps
 * two paths to empty activities, one of them guarded by mustLoginCanToAccessNavInterceptor. A
 * navigation made with no user is sent to the login path. After the user is set and the
 * "on_finish_user_login" event is posted, the held navigation goes on to its target. tearDown
 * signs out and removes the matcher, since both the route list and the user are app-wide and
 * outlive a test.
 */
package cn.norranix.app.common.util

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.navigator.Route
import app.navigator.RouteManager
import cn.norranix.app.StartFlow
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.coresdk.router.findNavigator
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The application registers its route matchers at start; the matcher below, put before them, stands
 * for the mine module's: a route it guards with the real interceptor, and the login path on a page
 * of its own.
 */
@RunWith(RobolectricTestRunner::class)
class LoginGuardTest {

    /**
     * Empty activities are enough, since only the class name of the started intent is checked.
     */
    class LoginPage : Activity()
    class UserInfoPage : Activity()
    /**
     * The host is a FragmentActivity because findNavigator is called on it.
     */
    class HostPage : FragmentActivity()

    /**
     * The lambda is kept in a field so tearDown removes this same object from the list; an
     * equal-looking new lambda would not match.
     */
    private val mineRoutes: (String) -> Route? = { path ->
        when (path) {
            "mine/user/login" -> Route(LoginPage::class.java)
            "mine/user/info" -> Route(UserInfoPage::class.java, mustLoginCanToAccessNavInterceptor)
            else -> null
        }
    }

    @Before
    fun setUp() {
        // Index 0 puts this matcher ahead of the ones the application registered, so these paths
        // resolve here first.
        RouteManager.routeMatchers.add(0, mineRoutes)
    }

    @After
    fun tearDown() {
        // Clears the user the second test set, as it would otherwise stay signed in for later
        // tests.
        StartFlow.signOut()
        RouteManager.routeMatchers.remove(mineRoutes)
    }

    @Test
    fun guardedRouteWithNoUserReachesTheLoginRoute() {
        // setup() runs the host through create, start and resume.
        val host = Robolectric.buildActivity(HostPage::class.java).setup().get()

        host.findNavigator().withPath("mine/user/info").navigate(null)

        assertEquals(LoginPage::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // nextStartedActivity consumes each intent, so null here shows that only the login page
        // was started and not the guarded one.
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }

    @Test
    fun guardedRouteGoesOnOnceTheLoginSucceeds() {
        val host = Robolectric.buildActivity(HostPage::class.java).setup().get()
        host.findNavigator().withPath("mine/user/info").navigate(null)
        // Consumes the login page's intent so that the next read returns the page started after
        // login.
        shadowOf(host).nextStartedActivity

        globalViewModel.userLiveData.value = user()
        // The interceptor goes on only on this event; the user must already be set when it
        // arrives.
        LiveEventBus.get("on_finish_user_login", Boolean::class.java).post(true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(UserInfoPage::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    private fun user() = User(
        "7", "token", "", "13800000000", 1, "", "tenant", 0, "", 0, 0, "", "", 0, "", 0, 1, 0,
        "0.00", "0.00", 0, 0, "0", ""
    )
}
