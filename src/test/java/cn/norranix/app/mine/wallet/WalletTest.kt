/*
 * Covers the wallet's balance and its history. The first test waits for the balance refreshed from
 * the server and then routes the wallet to the balance list. The second opens the list directly,
 * filters it through its popup and opens one record. Every list check waits until the adapter
 * holds the expected number of rows.
 */
package cn.norranix.app.mine.wallet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.StartFlow
import cn.norranix.app.mine.R
import cn.norranix.app.mine.ui.activity.WalletActivity
import cn.norranix.app.mine.ui.activity.balance.BalanceInfoActivity
import cn.norranix.app.mine.ui.activity.balance.BalanceListActivity
import cn.norranix.coresdk.router.findNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @After
    fun tearDown() = WalletTestSupport.signOut()

    /** J40: the wallet shows the user's balance and leads on to the balance history. */
    @Test
    fun walletShowsTheBalanceAndOpensItsHistory() {
        WalletTestSupport.signIn(uid = "wallet-40")
        val host = StartFlow.launch(WalletActivity::class.java)
        // the balance the app refreshes from the server, the sum of the user's ledger below
        StartFlow.idleUntil("the ledger's balance") { host.findViewById<TextView>(R.id.txt_money).text.toString() == "479.50" }

        host.findNavigator().withPath("mine/user/balance").navigate(null)
        val list = WalletTestSupport.follow(host, BalanceListActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.rv_content)
        // Four rows, one per ledger entry.
        StartFlow.idleUntil("the balance ledger") { WalletTestSupport.rows(rows) == 4 }
    }

    /** J41: the history's filter asks the server for one category, and a row opens its detail. */
    @Test
    fun balanceHistoryFiltersByCategoryAndOpensADetail() {
        WalletTestSupport.signIn(uid = "wallet-41")
        val list = StartFlow.launch(BalanceListActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.rv_content)
        StartFlow.idleUntil("the balance ledger") { WalletTestSupport.rows(rows) == 4 }

        WalletTestSupport.click(list.window.decorView, "筛选")
        // The popup must show before its category list is read.
        StartFlow.idle()
        (list.popupWindow.contentView as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Choosing the popup's second category leaves two rows, the top-ups, and the first of
        // these is opened next.
        StartFlow.idleUntil("the top-ups") { WalletTestSupport.rows(rows) == 2 }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val info = WalletTestSupport.follow(list, BalanceInfoActivity::class.java)
        // The detail shows the record's amount with two decimals, and its texts include the
        // payment channel.
        assertEquals("200.00", info.findViewById<TextView>(R.id.txt_money).text.toString())
        assertTrue(WalletTestSupport.texts(info.window.decorView).contains("微信"))
    }
}
