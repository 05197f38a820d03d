package cn.norranix.app.mine.wallet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.StartFlow
import cn.norranix.app.mine.R
import cn.norranix.app.mine.ui.activity.WalletActivity
import cn.norranix.app.mine.ui.activity.WithdrawHistoryActivity
import cn.norranix.app.mine.ui.activity.withdraw.RentOutWithdrawActivity
import cn.norranix.app.mine.ui.activity.withdraw.WithdrawActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {

    @After
    fun tearDown() = WalletTestSupport.signOut()

    /**
     * J42: the wallet lists the user's withdrawals, and a withdrawal waits for the identity check
     * (the account module's temp token) before anything else.
     */
    @Test
    fun withdrawalsAreListedAndANewOneNeedsTheIdentityCheck() {
        WalletTestSupport.signIn(uid = "wallet-42")
        val wallet = StartFlow.launch(WalletActivity::class.java)
        val records = wallet.findViewById<TextView>(R.id.tv_withdraw_list)
        StartFlow.idleUntil("the withdrawals row") { records.visibility == View.VISIBLE }

        records.performClick()
        val history = WalletTestSupport.follow(wallet, WithdrawHistoryActivity::class.java)
        val rows = history.findViewById<RecyclerView>(R.id.rv_content)
        StartFlow.idleUntil("the withdrawals") { WalletTestSupport.rows(rows) == 2 }
        assertTrue(WalletTestSupport.texts(rows).containsAll(listOf("100.00", "提现成功", "招商银行", "提现失败")))

        // a failed one is sent again from its row, with the reason it failed
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val again = WalletTestSupport.follow(history, RentOutWithdrawActivity::class.java)
        assertEquals("提现失败, 失败原因:\t银行卡号有误", again.findViewById<TextView>(R.id.tv_top_tips).text.toString())

        wallet.findViewById<TextView>(R.id.txt_tixian).performClick()
        val form = WalletTestSupport.follow(wallet, WithdrawActivity::class.java)
        form.findViewById<TextView>(R.id.tv_confrim).performClick()
        assertEquals("请先验证身份", ShadowToast.getTextOfLatestToast())
    }
}
