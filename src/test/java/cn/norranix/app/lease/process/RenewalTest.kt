/*
 * Walks one online renewal of the shared tenant's first lease across two visits to the renewal
 * route. The first visit applies and lands on the keeper page; the second reaches the
 * qualification form and, once that is filled, the contract web page. From there the page's toApp
 * bridge is called by reflection to reach the contract confirmation, which is paid by WeChat with
 * the Modou switch off.
 */
package cn.norranix.app.lease.process

import cn.norranix.app.lease.R
import cn.norranix.app.lease.ui.activity.renewal.RenewalActivity
import cn.norranix.app.lease.ui.activity.renewal.RenewalKeeperActivity
import cn.norranix.app.lease.ui.activity.renewal.RenewalQualificationActivity
import cn.norranix.app.lease.ui.activity.renewal.RenewalConfirmContractActivity
import cn.norranix.app.lease.ui.activity.renewal.RenewalPayActivity
import cn.norranix.app.lease.ui.activity.onlinsign.SignSuccessActivity
import cn.norranix.app.lease.bill.BillFlow
import cn.norranix.coresdk.baseui.activity.WebActivity
import cn.norranix.coresdk.baseui.entity.WebEntity
import android.widget.EditText
import cn.norranix.app.StartFlow
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J30: renew a lease online, from the application to the paid renewal contract. */
@RunWith(RobolectricTestRunner::class)
class RenewalTest {

    @Before
    fun setUp() = LeaseFlow.login()

    @After
    fun tearDown() = LeaseFlow.logout()

    @Test
    fun applyingShowsTheRenewalTermsAndWaitsForTheKeeper() {
        val index = LeaseFlow.open("lease/renewal/index", RenewalActivity::class.java)
        // The terms load asynchronously, and a non-empty title is taken as the sign that the block
        // has been bound.
        LeaseFlow.waitFor("the renewal terms") { index.findViewById<android.widget.TextView>(R.id.tv_info_title)?.text?.isNotEmpty() == true }
        assertEquals("阳光花园 3号楼 1单元 A101", LeaseFlow.text(index, R.id.tv_info_title))
        assertEquals("2027-02-01", LeaseFlow.text(index, R.id.tv_relet_date))

        LeaseFlow.tap(index, R.id.tv_apply)
        // Applying starts the keeper page only after the server answers, so the wait only peeks
        // and leaves the intent for LeaseFlow.next to take.
        LeaseFlow.waitFor("the keeper page") { shadowOf(index).peekNextStartedActivity() != null }
        val keeper = LeaseFlow.next(index, RenewalKeeperActivity::class.java)
        assertEquals("续租申请已提交", LeaseFlow.text(keeper, R.id.tv_status))
        assertEquals("王管家", LeaseFlow.text(keeper, R.id.tv_name))

        // the keeper confirms; the next visit goes on to the qualification form
        val again = LeaseFlow.open("lease/renewal/index", RenewalActivity::class.java)
        LeaseFlow.waitFor("the qualification step") { shadowOf(again).peekNextStartedActivity() != null }
        val form = LeaseFlow.next(again, RenewalQualificationActivity::class.java)
        LeaseFlow.waitFor("the form") { form.findViewById<android.view.View>(R.id.tv_company_name)?.isShown == true }
        LeaseFlow.tap(form, R.id.tv_confrim)
        assertEquals(form.getString(R.string.emergency_contact_name_hint), LeaseFlow.lastToast())

        form.findViewById<EditText>(R.id.tv_company_name).setText("星河科技")
        form.findViewById<EditText>(R.id.tv_company_address).setText("滨江区1号")
        form.findViewById<EditText>(R.id.tv_position_name).setText("工程师")
        form.findViewById<EditText>(R.id.tv_emergency_contact_name).setText("张父")
        form.findViewById<EditText>(R.id.tv_emergency_contact_phone).setText("13700000000")
        LeaseFlow.tap(form, R.id.tv_confrim)
        LeaseFlow.waitFor("the contract page") { shadowOf(form).peekNextStartedActivity() != null }
        val web = shadowOf(form).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The web screen gets its page as a WebEntity under the activity transmit key, and that
        // page's URL must carry a qianyue_id parameter.
        assertTrue((web.getSerializableExtra("activity_transmit_data") as WebEntity).url.contains("qianyue_id="))

        // the contract page confirms the renewal order through its toApp bridge
        val page = StartFlow.launch(WebActivity::class.java, web)
        // The bridge object comes from the shadow of the first WebView found under the content
        // view. qianyueOrder is looked up with a String and a primitive int parameter, since
        // getMethod matches parameter types exactly and would not find it through the boxed
        // Integer class; it is then invoked with "0" and 2.
        val toApp = shadowOf(page.findViewById<android.view.ViewGroup>(android.R.id.content).let { LeaseFlow.webView(it)!! }).getJavascriptInterface("toApp")
        toApp.javaClass.getMethod("qianyueOrder", String::class.java, Int::class.javaPrimitiveType).invoke(toApp, "0", 2)
        // The looper is idled so that any work the bridge call queued has run before the
        // confirmation intent is read.
        StartFlow.idle()
        val confirm = LeaseFlow.next(page, RenewalConfirmContractActivity::class.java)
        LeaseFlow.waitFor("the contract") { LeaseFlow.text(confirm, R.id.tv_total_price).isNotEmpty() }
        // the contract's total, without the user's Modou
        LeaseFlow.waitFor("the pay types") { confirm.viewModel.payTypeLiveData.data != null }
        // the Modou the pay types bring is offered at once, before the switch is touched
        assertTrue(LeaseFlow.text(confirm, R.id.tv_modou).contains("¥"))
        val modou = confirm.findViewById<android.widget.CompoundButton>(R.id.sc_modou_contract)
        // Setting isChecked fires the switch's change listener as a tap would, so the total is
        // expected to be recomputed without idling.
        modou.isChecked = false
        assertEquals("¥2300", LeaseFlow.text(confirm, R.id.tv_total_price))
        // The finally block restores the switch even when the payment wait or an assertion throws.
        try {
            // the renewal is paid by WeChat, whose server's notice the test sends
            LeaseFlow.payByWeChat(confirm, RenewalPayActivity::class.java, "10001")
            val done = LeaseFlow.next(confirm, SignSuccessActivity::class.java)
            // Row 1 of the success list holds the paid amount, shown with two decimals where the
            // confirmation total had none.
            val paid = BillFlow.rows(done.findViewById(R.id.rv_content))[1]
            assertEquals("¥2300.00", paid.findViewById<android.widget.TextView>(R.id.tv_content).text.toString())
        } finally {
            // the switch is the app's for every pay screen: it goes back on
            modou.isChecked = true
        }
    }
}
