package cn.norranix.app.lease.process

import cn.norranix.app.lease.R
import cn.norranix.app.lease.ui.activity.renewal.RenewalActivity
import cn.norranix.app.lease.ui.activity.renewal.RenewalKeeperActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J30: renew a lease online. */
@RunWith(RobolectricTestRunner::class)
class RenewalTest {

    @Before
    fun setUp() = LeaseFlow.login()

    @After
    fun tearDown() = LeaseFlow.logout()

    @Test
    fun applyingShowsTheRenewalTermsAndWaitsForTheKeeper() {
        val index = LeaseFlow.open("lease/renewal/index", RenewalActivity::class.java)
        LeaseFlow.waitFor("the renewal terms") { index.findViewById<android.widget.TextView>(R.id.tv_info_title)?.text?.isNotEmpty() == true }
        assertEquals("阳光花园 3号楼 1单元 A101", LeaseFlow.text(index, R.id.tv_info_title))
        assertEquals("2027-02-01", LeaseFlow.text(index, R.id.tv_relet_date))

        LeaseFlow.tap(index, R.id.tv_apply)
        LeaseFlow.waitFor("the keeper page") { shadowOf(index).peekNextStartedActivity() != null }
        val keeper = LeaseFlow.next(index, RenewalKeeperActivity::class.java)
        assertEquals("续租申请已提交", LeaseFlow.text(keeper, R.id.tv_status))
        assertEquals("王管家", LeaseFlow.text(keeper, R.id.tv_name))
    }
}
