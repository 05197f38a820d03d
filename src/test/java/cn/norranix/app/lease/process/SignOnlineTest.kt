package cn.norranix.app.lease.process

import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.lease.R
import cn.norranix.app.lease.ui.activity.MyReservationActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignChargeInfoActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignRentInfoActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignUserInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J29: sign a lease online, from "sign online" on a viewing appointment. */
@RunWith(RobolectricTestRunner::class)
class SignOnlineTest {

    @Before
    fun setUp() = LeaseFlow.login()

    @After
    fun tearDown() = LeaseFlow.logout()

    @Test
    fun signingOnlineFromAnAppointmentWalksTheSigningSteps() {
        val list = LeaseFlow.open("lease/reservation/list", MyReservationActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.rv_content)
        LeaseFlow.waitFor("the appointments") { list.adapter.data.size == 2 && rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tv_online_sub).performClick()

        val rent = LeaseFlow.next(list, SignRentInfoActivity::class.java)
        LeaseFlow.waitFor("the lease terms") { LeaseFlow.text(rent, R.id.tv_info_title).isNotEmpty() }
        assertEquals("星河湾 1号楼 E301", LeaseFlow.text(rent, R.id.tv_info_title))
        LeaseFlow.tap(rent, R.id.tv_confrim)
        LeaseFlow.waitFor("the signing record") { shadowOf(rent).peekNextStartedActivity() != null }

        val charge = LeaseFlow.next(rent, SignChargeInfoActivity::class.java)
        assertEquals(3, charge.findViewById<RecyclerView>(R.id.rv_content).adapter!!.itemCount)
        LeaseFlow.tap(charge, R.id.tv_confrim)

        val user = LeaseFlow.next(charge, SignUserInfoActivity::class.java)
        LeaseFlow.waitFor("the signer form") { user.findViewById<android.view.View>(R.id.tv_name)?.isShown == true }
        LeaseFlow.tap(user, R.id.tv_confrim)
        assertEquals(user.getString(R.string.sign_user_name_hint), LeaseFlow.lastToast())
    }
}
