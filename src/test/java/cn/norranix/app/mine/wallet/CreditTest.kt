/*
 * Covers the credit screens, opened by routing a WalletActivity host to the credit index path. The
 * first test waits for the profile and checks which profile rows are selected. It then opens the
 * reading, whose radar holds five values and whose pager has five pages. The second test loads the
 * job form, submits it empty, fills two text fields and three picker fields, and waits for the
 * credit screen's job row to turn selected.
 */
package cn.norranix.app.mine.wallet

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.norranix.app.StartFlow
import cn.norranix.app.mine.R
import cn.norranix.app.mine.ui.activity.WalletActivity
import cn.norranix.app.mine.ui.activity.credit.UserCreditActivity
import cn.norranix.app.mine.ui.activity.credit.UserCreditDetailActivity
import cn.norranix.app.mine.ui.activity.credit.UserCreditJobActivity
import cn.norranix.app.mine.ui.view.RadarChart
import cn.norranix.coresdk.router.findNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import cn.norranix.coresdk.widgets.InfoItemTopTitleView

@RunWith(RobolectricTestRunner::class)
class CreditTest {

    @After
    fun tearDown() = WalletTestSupport.signOut()

    /** J45: the credit score shows on its dashboard, and its reading draws the five parts on the radar. */
    @Test
    fun creditScoreAndItsRadar() {
        WalletTestSupport.signIn(uid = "wallet-45")
        val host = StartFlow.launch(WalletActivity::class.java)
        host.findNavigator().withPath("mine/user/credit/index").navigate(null)
        val credit = WalletTestSupport.follow(host, UserCreditActivity::class.java)
        val detail = credit.findViewById<TextView>(R.id.tv_xinyong_detail)
        // Waiting for the detail link to become visible is how this test waits for the profile to
        // load.
        StartFlow.idleUntil("the credit profile") { detail.visibility == View.VISIBLE }
        // Here, selected marks a finished profile part: the real-name row is selected and the
        // education row is not.
        assertTrue(credit.findViewById<TextView>(R.id.tv_shiming).isSelected)
        assertTrue(!credit.findViewById<TextView>(R.id.tv_edu).isSelected)

        detail.performClick()
        val reading = WalletTestSupport.follow(credit, UserCreditDetailActivity::class.java)
        val radar = reading.findViewById<RadarChart>(R.id.radarview)
        // a ledger of four entries, one of them a bill; a withdrawal; real name only
        assertEquals(listOf(140f, 100f, 220f, 150f, 40f), radar.radarData[0].value.let { v ->
            StartFlow.idleUntil("the radar's animation") { radar.animeUtil.animators.isEmpty() }
            v
        })
        // The pager has one page per radar part: five parts, five pages.
        assertEquals(5, reading.findViewById<ViewPager>(R.id.viewpager).adapter!!.count)
        assertTrue(WalletTestSupport.texts(reading.window.decorView).contains("履约程度"))
    }

    /** J45's profile: an incomplete job shows the form's own message; a complete one counts towards the score. */
    @Test
    fun jobProfileCompletesTheCredit() {
        WalletTestSupport.signIn(uid = "wallet-45-job")
        val host = StartFlow.launch(WalletActivity::class.java)
        host.findNavigator().withPath("mine/user/credit/index").navigate(null)
        val credit = WalletTestSupport.follow(host, UserCreditActivity::class.java)
        val jobRow = credit.findViewById<TextView>(R.id.tv_job)
        StartFlow.idleUntil("the credit profile") { credit.findViewById<View>(R.id.ll_xinyong).visibility == View.VISIBLE }
        jobRow.performClick()
        val job = WalletTestSupport.follow(credit, UserCreditJobActivity::class.java)
        // The pickers take their choices from jobLiveData, so the form must hold them before
        // anything is tapped.
        StartFlow.idleUntil("the job choices") { job.viewModel.jobLiveData.data != null }
        job.findViewById<View>(R.id.txt_submit).performClick()
        // An empty form is refused at once, and the company name is the field the refusal names.
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast())

        job.findViewById<InfoItemTopTitleView>(R.id.iittv_company_name).valueView.text = "示例公司"
        job.findViewById<InfoItemTopTitleView>(R.id.iittv_job_name).valueView.text = "工程师"
        // Each of the three pickers is opened and given an idle so its dialog shows. Its positive
        // button accepts the default choice, and a second idle lets that choice reach the form.
        for (id in listOf(R.id.iittv_job_in_time, R.id.iittv_job_type, R.id.iittv_job_salary)) {
            job.findViewById<View>(id).performClick()
            StartFlow.idle()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_positive).performClick()
            StartFlow.idle()
        }
        job.findViewById<View>(R.id.txt_submit).performClick()
        // The credit screen stays open underneath and marks its job row selected once the saved
        // job counts.
        StartFlow.idleUntil("the job to count") { jobRow.isSelected }
    }
}
