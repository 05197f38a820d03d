/*
 * Drives the contract screens of the wallet module under Robolectric, and each test signs in its
 * own user and signs out afterwards. openContract starts a WalletActivity host, routes it to the
 * contract path with a lease object as its argument, follows the MyContractActivity that starts
 * and waits until the contract number is filled in. Each test therefore starts from a loaded
 * contract. One test walks the mail dialog through an empty, a malformed and a well-formed
 * address, and the other adds a co-tenant and opens that person's details from the people list.
 */
package cn.norranix.app.mine.wallet

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.StartFlow
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.mine.R
import cn.norranix.app.mine.ui.activity.WalletActivity
import cn.norranix.app.mine.ui.activity.contract.AddCotenantActivity
import cn.norranix.app.mine.ui.activity.contract.ContractPersonActivity
import cn.norranix.app.mine.ui.activity.contract.MyContractActivity
import cn.norranix.app.mine.ui.dialog.DownloadContractDialog
import cn.norranix.coresdk.router.findNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContractTest {

    @After
    fun tearDown() = WalletTestSupport.signOut()

    /** Opens the contract of the user's lease, handed on as a lease screen hands it (so no lease is to be picked). */
    private fun openContract(uid: String): MyContractActivity {
        WalletTestSupport.signIn(uid = uid)
        val host = StartFlow.launch(WalletActivity::class.java)
        // navigate(null) only starts the next screen. The next line follows it: it idles first,
        // then checks that MyContractActivity was the screen started.
        host.findNavigator().withPath("mine/contract/info").putArg("user_lease", LeaseContract(301, 77)).navigate(null)
        val contract = WalletTestSupport.follow(host, MyContractActivity::class.java)
        // The contract number comes in a reply that arrives after launch, so the tests that read
        // other fields depend on this wait.
        StartFlow.idleUntil("the contract") {
            contract.findViewById<TextView>(R.id.tv_contract_no).text.toString() == "HT77"
        }
        return contract
    }

    /** J38: the contract of the chosen lease shows, and is mailed only to a well-formed address. */
    @Test
    fun contractShowsAndIsMailed() {
        val contract = openContract("wallet-38")
        assertEquals("示例小区 301 室", contract.findViewById<TextView>(R.id.tv_apartment_address).text.toString())

        // The download link opens the mail dialog, which is read back as the latest dialog
        // Robolectric recorded.
        contract.findViewById<TextView>(R.id.tv_download).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DownloadContractDialog
        dialog.binding.txtDownload.performClick()
        // The empty address is refused at once, with no idle, so this check happens in the dialog
        // before any request is sent.
        assertEquals("邮箱不能为空！", ShadowToast.getTextOfLatestToast())

        dialog.binding.edtMail.setText("me@example")
        dialog.binding.txtDownload.performClick()
        // A malformed address passes the dialog and is refused by the server, which is why the
        // test waits for its toast.
        StartFlow.idleUntil("the server's refusal") { ShadowToast.getTextOfLatestToast() == "邮箱格式不正确" }

        dialog.binding.edtMail.setText("me@example.com")
        dialog.binding.txtDownload.performClick()
        StartFlow.idleUntil("the mail") { ShadowToast.getTextOfLatestToast() == "您的合同已发送到您的邮箱" }
        // A successful send also closes the dialog.
        assertTrue(!dialog.isShowing)
    }

    /** J39: a co-tenant added from the contract joins its people, and its row opens their details. */
    @Test
    fun cotenantIsAddedAndShown() {
        val contract = openContract("wallet-39")
        contract.binding.addCotenant.performClick()
        // The add form is started from the contract screen, so it is followed from there.
        val add = WalletTestSupport.follow(contract, AddCotenantActivity::class.java)
        add.findViewById<EditText>(R.id.tv_flat_people_name).setText("李四")
        add.findViewById<EditText>(R.id.tv_flat_people_phone).setText("13900000000")
        add.findViewById<EditText>(R.id.tv_flat_people_idcard).setText("110101199001011234")
        add.findViewById<TextView>(R.id.tv_confrim).performClick()
        // Confirming the form brings up a dialog, and the new row is awaited only after that
        // dialog's positive button is tapped.
        StartFlow.idleUntil("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // button1 is the positive button of a platform alert dialog. The ?. skips the click when
        // the dialog has no such view.
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.button1)?.performClick()

        val people = contract.findViewById<RecyclerView>(R.id.rv_tanant_info)
        // The list must hold two rows, and the row at position 1 is then opened as the new
        // co-tenant's.
        StartFlow.idleUntil("the co-tenant row") { WalletTestSupport.rows(people) == 2 }
        people.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val person = WalletTestSupport.follow(contract, ContractPersonActivity::class.java)
        assertTrue(WalletTestSupport.texts(person.window.decorView).contains("李四"))
    }
}
