/*
 * Tests the student certificate form. One test reaches it from the Mine tab and takes it from an
 * empty submit to a pending review. The other recreates the form and counts the result registers
 * in its fragment manager. The pick helper opens a picker field, idles so its dialog shows, taps
 * the dialog's positive button and idles again so the choice lands on the form.
 */
package cn.norranix.app.mine.wallet

import android.view.View
import android.widget.TextView
import cn.norranix.app.StartFlow
import cn.norranix.app.mine.R
import cn.norranix.app.mine.ui.activity.StudentCertApplyActivity
import cn.norranix.app.mine.account.MineFlow
import cn.norranix.coresdk.router.ResultBlankFragment
import cn.norranix.coresdk.widgets.InfoItemTopTitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StudentTest {

    @After
    fun tearDown() = WalletTestSupport.signOut()

    private fun StudentCertApplyActivity.pick(id: Int) {
        findViewById<View>(id).performClick()
        StartFlow.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_positive).performClick()
        StartFlow.idle()
    }

    /**
     * J46, from the Mine tab's 学生认证 row, which the service index enables: an incomplete form
     * shows its own message; a complete one waits for review.
     */
    @Test
    fun studentCertificateIsAppliedFor() {
        WalletTestSupport.signIn(uid = "wallet-46")
        // openMineTab returns the main screen and the Mine fragment. The form is followed from
        // main, the activity that starts it.
        val (main, mine) = MineFlow.openMineTab()
        StartFlow.idleUntil("the 学生认证 row") { mine.binding.studentCertGroup.visibility == View.VISIBLE }
        mine.binding.studentCertText.performClick()
        val form = WalletTestSupport.follow(main, StudentCertApplyActivity::class.java)
        StartFlow.idleUntil("the rule") { form.findViewById<TextView>(R.id.tv_rule).text.startsWith("在校学生凭学生证认证") }
        val status = form.findViewById<TextView>(R.id.tv_status)
        // Before any application is made, the review state reads as not applied.
        StartFlow.idleUntil("the review state") { status.text.toString() == "未申请" }

        form.findViewById<View>(R.id.tv_submit).performClick()
        // An empty submit is refused at once, and the name field is the one the refusal names.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast())

        form.findViewById<InfoItemTopTitleView>(R.id.iittv_name).valueView.text = "王五"
        form.findViewById<InfoItemTopTitleView>(R.id.iittv_idcard).valueView.text = "110101200101011237"
        form.findViewById<InfoItemTopTitleView>(R.id.iittv_school).valueView.text = "示例大学"
        form.pick(R.id.iittv_edu)
        form.pick(R.id.iittv_time)
        form.findViewById<View>(R.id.tv_submit).performClick()
        // After a complete submit, the state turns to awaiting certification and the submit button
        // is hidden.
        StartFlow.idleUntil("the review") { status.text.toString() == "待认证" }
        assertEquals(View.GONE, form.findViewById<View>(R.id.tv_submit).visibility)
    }

    /** J46: the form made again (the screen turns) leaves no result register of the old form behind. */
    @Test
    fun aRecreatedFormKeepsOneResultRegister() {
        WalletTestSupport.signIn(uid = "wallet-46")
        val form = Robolectric.buildActivity(StudentCertApplyActivity::class.java).setup()
        // findOrAddFragment returns the fragment that holds the registers, adding it if it is
        // absent. The same collection is read before and after recreate, so equal sizes mean the
        // new form left no extra register in it.
        val registers = ResultBlankFragment.findOrAddFragment(form.get().supportFragmentManager).registers
        val count = registers.size
        form.recreate()
        assertEquals(count, registers.size)
    }
}
