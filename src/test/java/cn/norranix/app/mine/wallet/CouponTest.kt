/*
 * Checks the coupon screen reached from the wallet. First a bill is paid through the lease
 * services using one coupon, so that coupon leaves the unused state. Then the test reads the tab
 * labels, the unused list and the answer to a tap on an unused coupon. runBlocking makes both
 * server calls finish before the wallet opens.
 */
package cn.norranix.app.mine.wallet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.norranix.app.StartFlow
import cn.norranix.app.lease.service.BillService
import cn.norranix.app.lease.service.RechargeService
import cn.norranix.app.mine.R
import cn.norranix.app.mine.ui.activity.CouponActivity
import cn.norranix.app.mine.ui.activity.WalletActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CouponTest {

    @After
    fun tearDown() = WalletTestSupport.signOut()

    /** J43: the wallet's coupon row opens the coupons, counted per state (one used on a bill); an unused one says where it is used. */
    @Test
    fun couponsAreListedAndCountedByState() {
        WalletTestSupport.signIn(uid = "wallet-43")
        // a bill of 30.00 paid with one of the user's coupons (10.00 off) and 20.00 of balance
        runBlocking {
            assertTrue(BillService().createBillOrder(5001, 4, """{"6":{"youhuiquan_bianhao":"YHQ003"}}""", "A101", "[]").success)
            assertTrue(RechargeService().createOrder("20.00", 3, true, 4, "A101", false).success)
        }
        val wallet = StartFlow.launch(WalletActivity::class.java)
        wallet.findViewById<TextView>(R.id.tv_daijinquan).performClick()
        val coupons = WalletTestSupport.follow(wallet, CouponActivity::class.java)

        val pager = coupons.findViewById<ViewPager>(R.id.vp_content)
        StartFlow.idleUntil("both coupon counts") {
            // The tab labels carry their counts: five unused, and one used or expired, which is
            // the coupon spent on the bill.
            WalletTestSupport.texts(coupons.getBinding().tabView).containsAll(listOf("未使用(5)", "已使用/过期(1)"))
        }
        val unused = pager.getChildAt(0).findViewById<RecyclerView>(R.id.rv_content)
        // The row count of the unused page must match the count shown on its tab.
        assertEquals(5, WalletTestSupport.rows(unused))
        assertEquals(true, WalletTestSupport.texts(unused).contains("房租立减50元"))

        unused.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The toast is read with no idle, so the tap is answered by the screen itself.
        assertEquals("请在支付账单时使用", ShadowToast.getTextOfLatestToast())
    }
}
