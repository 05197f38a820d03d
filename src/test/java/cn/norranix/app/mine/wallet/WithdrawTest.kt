/*
 * Tests withdrawals from the wallet. tapInDialog is the shared step: it waits for a showing dialog
 * that holds a given view, lets the caller fill the dialog, taps the view and idles. The first
 * test fills the withdrawal form, passes the SMS identity check and confirms. It then reads the
 * history twice and the wallet's balance. The second test lists past withdrawals, reopens a failed
 * one and shows that confirming without the identity check is refused.
 */
package cn.norranix.app.mine.wallet

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.StartFlow
import cn.norranix.app.mine.R
import cn.norranix.app.mine.ui.activity.WalletActivity
import cn.norranix.app.mine.ui.activity.WithdrawHistoryActivity
import cn.norranix.app.mine.ui.activity.withdraw.RentOutWithdrawActivity
import cn.norranix.app.mine.account.MineFlow
import cn.norranix.app.mine.ui.activity.withdraw.WithdrawActivity
import cn.norranix.app.mine.ui.activity.withdraw.WithdrawSucceedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {

    @After
    fun tearDown() = WalletTestSupport.signOut()

    /** Taps the given view of the dialog that shows it, once it shows. */
    private fun tapInDialog(id: Int, before: (android.app.Dialog) -> Unit = {}) {
        // Several dialogs can be in the shown list at once, so the wait looks for one that is
        // still showing and holds the wanted view.
        StartFlow.idleUntil("a dialog with $id") { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(id) != null } }
        // last takes the final match in the shown list, so an earlier matching dialog is not
        // tapped by mistake.
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }
        // before runs on the dialog ahead of the tap, so fields such as the SMS code can be filled
        // first.
        before(dialog)
        dialog.findViewById<View>(id).performClick()
        StartFlow.idle()
    }

    /**
     * J42: a withdrawal to a bank card, once the identity check (an SMS code) gave its temp token,
     * takes the money off the balance; its record is pending, then done.
     */
    @Test
    fun aWithdrawalPassesTheIdentityCheckAndLowersTheBalance() {
        // The mobile number is passed here so the SMS code can be looked up for the same number
        // below.
        WalletTestSupport.signIn(uid = "wallet-47", mobile = "13800000048")
        val wallet = StartFlow.launch(WalletActivity::class.java)
        val withdraw = wallet.findViewById<TextView>(R.id.txt_tixian)
        StartFlow.idleUntil("the balance") { withdraw.visibility == View.VISIBLE }
        withdraw.performClick()
        val form = WalletTestSupport.follow(wallet, WithdrawActivity::class.java)
        form.binding.jineEdit.setText("80")
        form.binding.bankNameText.performClick()
        // Accepts the bank picker's default choice, and the city picker below is handled the same
        // way.
        tapInDialog(R.id.tv_positive)
        form.binding.bankCardCityText.performClick()
        tapInDialog(R.id.tv_positive)
        form.binding.bankCardNameEdit.setText("示例支行")
        form.binding.accountNameEdit.setText("租客")
        form.binding.bankCardNumberEdit.setText("6225880000009999")
        // The same digits go into the card field and into its repeat field.
        form.binding.bankCardNumberRepayEdit.setText("6225880000009999")

        form.binding.userAuthText.performClick()
        tapInDialog(R.id.ltv_confirm) {
            // the dialog has its own background, so the form behind does not show through
            assertNotNull((it.findViewById<View>(R.id.tv_top_tips).parent as View).background)
            // Types the code MineFlow holds for this number before confirm is tapped.
            it.findViewById<EditText>(R.id.et_auth_code).setText(MineFlow.smsCode("13800000048"))
        }
        // The auth icon shows once the check has returned its temp token. Confirming earlier is
        // refused, as the second test shows.
        StartFlow.idleUntil("the identity check") { form.binding.authStateIcon.visibility == View.VISIBLE }
        form.binding.confirmButton.performClick()
        val done = WalletTestSupport.follow(form, WithdrawSucceedActivity::class.java)
        // The amount typed as 80 comes back with two decimals and the unit, and the card line
        // pairs the bank name with the card number.
        assertTrue(WalletTestSupport.texts(done.window.decorView).containsAll(listOf("80.00元", "招商银行 6225880000009999")))

        wallet.findViewById<TextView>(R.id.tv_withdraw_list).performClick()
        val history = WalletTestSupport.follow(wallet, WithdrawHistoryActivity::class.java)
        val rows = history.findViewById<RecyclerView>(R.id.rv_content)
        StartFlow.idleUntil("the withdrawals") { WalletTestSupport.rows(rows) == 3 }
        // Position 1 holds the new record, which is pending on the first load.
        assertTrue(WalletTestSupport.texts(rows.findViewHolderForAdapterPosition(1)!!.itemView).containsAll(listOf("80.00", "处理中")))
        // A fresh history screen loads the list again and finds the same record done, so its state
        // changed on the server between the two loads.
        val again = StartFlow.launch(WithdrawHistoryActivity::class.java).findViewById<RecyclerView>(R.id.rv_content)
        StartFlow.idleUntil("the withdrawals again") { WalletTestSupport.rows(again) == 3 }
        assertTrue(WalletTestSupport.texts(again.findViewHolderForAdapterPosition(1)!!.itemView).containsAll(listOf("80.00", "提现成功")))
        val money = StartFlow.launch(WalletActivity::class.java).findViewById<TextView>(R.id.txt_money)
        // A freshly launched wallet must show 399.50, not the 579.50 carried by the sign-in.
        StartFlow.idleUntil("the lowered balance") { money.text.toString() == "399.50" }
    }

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
        // There are two past withdrawals, one that succeeded and one that failed, and their texts
        // include the amount, both states and the bank name.
        StartFlow.idleUntil("the withdrawals") { WalletTestSupport.rows(rows) == 2 }
        assertTrue(WalletTestSupport.texts(rows).containsAll(listOf("100.00", "提现成功", "招商银行", "提现失败")))

        // a failed one is sent again from its row, with the reason it failed
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val again = WalletTestSupport.follow(history, RentOutWithdrawActivity::class.java)
        // The resend screen opens with the failure and its reason in its top tip.
        assertEquals("提现失败, 失败原因:\t银行卡号有误", again.findViewById<TextView>(R.id.tv_top_tips).text.toString())

        wallet.findViewById<TextView>(R.id.txt_tixian).performClick()
        val form = WalletTestSupport.follow(wallet, WithdrawActivity::class.java)
        form.findViewById<TextView>(R.id.tv_confrim).performClick()
        // Without the identity check, the refusal is a toast shown at once, read with no idle.
        assertEquals("请先验证身份", ShadowToast.getTextOfLatestToast())
    }
}
