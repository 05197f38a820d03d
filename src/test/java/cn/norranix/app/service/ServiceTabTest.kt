package cn.norranix.app.service

import android.view.View
import app.repair.adapter.ServiceRemindAdapter2
import cn.norranix.app.ServiceHomeFragment
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.app.service.ui.activity.remind.RemindListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The service tab, reached from the home page's "more" button, as the shared test user. */
@RunWith(RobolectricTestRunner::class)
class ServiceTabTest {

    @Before
    fun logIn() {
        globalViewModel.userLiveData.value = testUser()
    }

    @After
    fun logOut() {
        globalViewModel.userLiveData.value = null
    }

    @Test
    fun moreOnTheHomePageOpensTheServiceTabWithTheOpenRemindersAndTheirList() {
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(cn.norranix.app.common.R.id.click_more).performClick()
        idleUntil("the service tab") { main.supportFragmentManager.fragments.any { it is ServiceHomeFragment && it.isVisible } }
        val tab = main.supportFragmentManager.fragments.filterIsInstance<ServiceHomeFragment>().single()
        val strip = tab.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.yvp_bill_tips)
        // the seed's paid-up renewal (status 1) is left out; the bill and the open renewal stay
        idleUntil("the reminders") { (strip.adapter as ServiceRemindAdapter2).data.size == 2 }
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.clicker_bill_tips).visibility)

        tab.requireView().findViewById<View>(R.id.clicker_bill_tips).performClick()
        val list = launch(RemindListActivity::class.java, nextStarted(main))
        idleUntil("the reminder list") { list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_content).adapter!!.itemCount == 3 }
    }
}

fun testUser() = User(
    "10001", "123456", "", "13800000000", 1, "", "tenant", 0, "", 0, 0, "", "", 0, "", 0, 1, 101,
    "0.00", "0.00", 0, 0, "0", ""
)
