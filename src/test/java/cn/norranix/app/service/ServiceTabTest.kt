/*
 * Checks the service tab's reminder strip, the list it opens, signing in from the tab, and two web
 * entries. Most tests start from ServiceFlow.serviceTab, which logs the shared user in. The
 * sign-in test starts signed out instead, logs in through the login page that the repair entry
 * opens, and expects the same strip to fill. Data arrives asynchronously, so each check first
 * waits for the strip's adapter or a list to reach its expected size.
 */
package cn.norranix.app.service

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.repair.adapter.BillTipsAdapter
import cn.norranix.app.ServiceHomeFragment
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.mine.ui.activity.UserLoginActivity
import cn.norranix.app.service.entity.ServiceRemind
import cn.norranix.app.service.ui.activity.MyWebActivity
import cn.norranix.app.service.ui.activity.remind.RemindListActivity
import cn.norranix.coresdk.baseui.activity.WebActivity
import cn.norranix.coresdk.baseui.entity.WebEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The service tab, reached from the home page's "more" button, as the shared test user. */
@RunWith(RobolectricTestRunner::class)
class ServiceTabTest {

    @After
    fun logOut() = ServiceFlow.logOut()

    @Test
    fun theTabShowsTheOpenRemindersAndTheRowOpensTheirList() {
        val main = ServiceFlow.serviceTab()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<ServiceHomeFragment>().single()
        val strip = tab.requireView().findViewById<ViewPager2>(R.id.yvp_bill_tips)
        // the seed's confirmed renewal (status 1) is left out; the bill and the open renewal stay
        idleUntil("the reminders") { (strip.adapter as BillTipsAdapter).data.size == 2 }
        // Once the reminders are there, the row over the strip is visible and can be tapped.
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.clicker_bill_tips).visibility)

        tab.requireView().findViewById<View>(R.id.clicker_bill_tips).performClick()
        // launch builds the list screen from the intent that the tap recorded on main.
        val list = launch(RemindListActivity::class.java, nextStarted(main))
        val rows = list.findViewById<RecyclerView>(R.id.rv_content)
        // The list holds three, one more than the strip: the confirmed renewal that the strip
        // leaves out.
        idleUntil("the reminder list") { ServiceFlow.count(rows) == 3 }
        // The bill reminder is expected first.
        assertEquals("账单提醒", (ServiceFlow.row(rows, 0).findViewById<android.widget.TextView>(R.id.tv_title)).text)
    }

    /** J56: signed out, the tab's 报修 opens the login page; signed in there, the strip shows the user's reminders. */
    @Test
    fun signingInFromTheTabFillsTheStrip() {
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(cn.norranix.app.common.R.id.click_more).performClick()
        idleUntil("the service tab") { main.supportFragmentManager.fragments.any { it is ServiceHomeFragment && it.isVisible } }
        // While signed out, the repair entry starts the login page instead of the repair screen.
        ServiceFlow.tab(main).requireView().findViewById<View>(R.id.iv_fix).performClick()
        val login = launch(UserLoginActivity::class.java, nextStarted(main))
        (login.binding.switchTab.getTabView(1)!!.parent as View).performClick()
        // Tab 1 of the switch was tapped through its parent, the view that listens, before the
        // test user's phone number and password are typed.
        login.binding.usernameEdit.setText("13800000000")
        login.binding.passwordEdit.setText("123456")
        login.binding.submitButton.performClick()
        // The login page finishing is the sign of success, and the tab stays in place behind it.
        idleUntil("the login page to close") { login.isFinishing }
        // The strip is looked up again after the login, not kept from before it.
        val strip = ServiceFlow.tab(main).requireView().findViewById<ViewPager2>(R.id.yvp_bill_tips)
        idleUntil("the reminders") { (strip.adapter as BillTipsAdapter).data.size == 2 }
    }

    @Test
    fun aReminderOfTheStripOpensTheListWithTheRemindersShown() {
        val main = ServiceFlow.serviceTab()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<ServiceHomeFragment>().single()
        val strip = tab.requireView().findViewById<ViewPager2>(R.id.yvp_bill_tips)
        idleUntil("the reminders") { (strip.adapter as BillTipsAdapter).data.size == 2 }
        val adapter = strip.adapter as BillTipsAdapter
        // The item click listener is called directly with position 0, as a tap on the first page
        // would call it.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, strip, 0)

        val shown = nextStarted(main).extras!!.getParcelableArrayList<ServiceRemind>("navigator_transmit_data_auto_key")!!
        // The started intent carries the strip's reminders in order, types 1 and 2, not only the
        // tapped one.
        assertEquals(listOf(1, 2), shown.map { it.type })
    }

    @Test
    fun keeperOpensTheLifeKeeperPageOfTheChosenRoomAndConsultingTheOnlineService() {
        val main = ServiceFlow.serviceTab()
        val web = ServiceFlow.openEntry(main, R.id.iv_keeper, WebActivity::class.java, leasePosition = 1)
        val page = web.intent.extras!!.get("activity_transmit_data") as WebEntity
        // The keeper page's URL must end with the second lease's room-number parameter, since
        // leasePosition = 1 was chosen.
        assertTrue(page.url, page.url.endsWith("fangjian_bianhao=NX-B-102"))

        ServiceFlow.tab(main).requireView().findViewById<View>(R.id.iv_consulting).performClick()
        val kefu = launch(MyWebActivity::class.java, nextStarted(main))
        // The web view is found by walking the view tree, and its url must be the configured
        // online-service address.
        val kefuPage = ServiceFlow.find(kefu.window.decorView) { it is WebView } as WebView
        assertEquals(CommonWebUrlConst.onlineKefu, kefuPage.url)
    }
}
