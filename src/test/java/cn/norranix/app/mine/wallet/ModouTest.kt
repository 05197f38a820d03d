/*
 * Follows the wallet's Modou row to the bean count and then to its history, and narrows the
 * history with the filter popup. The history rows and the filter choices arrive after the screen
 * opens, so each step idles until the list's adapter holds the expected rows.
 */
package cn.norranix.app.mine.wallet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.StartFlow
import cn.norranix.app.mine.R
import cn.norranix.app.mine.ui.activity.ModouActivity
import cn.norranix.app.mine.ui.activity.ModouDetailActivity
import cn.norranix.app.mine.ui.activity.WalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModouTest {

    @After
    fun tearDown() = WalletTestSupport.signOut()

    /** J44: Modou shows the user's beans and their worth, and its history filters by flow. */
    @Test
    fun modouShowsItsWorthAndFiltersItsHistory() {
        WalletTestSupport.signIn(uid = "wallet-44")
        val wallet = StartFlow.launch(WalletActivity::class.java)
        wallet.findViewById<TextView>(R.id.tv_modou).performClick()
        val modou = WalletTestSupport.follow(wallet, ModouActivity::class.java)
        // This text is read right after launch with no wait, and it holds both the bean count and
        // its worth in yuan.
        assertEquals("40个 (约0.40元)", modou.findViewById<TextView>(R.id.tv_dou_count_tips).text.toString())

        modou.findViewById<TextView>(R.id.tv_detail).performClick()
        val detail = WalletTestSupport.follow(modou, ModouDetailActivity::class.java)
        val rows = detail.findViewById<RecyclerView>(R.id.rv_content)
        // two months: each a header row and its entries
        StartFlow.idleUntil("the Modou history") { WalletTestSupport.rows(rows) == 5 }

        // the filter shows once its choices have come
        StartFlow.idleUntil("the filter") { detail.popupWindow.contentView != null }
        WalletTestSupport.click(detail.window.decorView, "筛选")
        // Lets the popup show before its content is searched for the spending choice.
        StartFlow.idle()
        WalletTestSupport.click(detail.popupWindow.contentView, "支出")
        // With spending only, two rows remain: a month header and its one entry. That entry's
        // amount text is a minus sign, a tab and 10.
        StartFlow.idleUntil("the spending only") { WalletTestSupport.rows(rows) == 2 }
        assertTrue(WalletTestSupport.texts(rows).contains("-\t10"))
    }
}
