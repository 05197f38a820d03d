/*
 * Runs the WeChat entry path under Robolectric. It signs a user in, starts the main screen, and
 * then hands WXEntryActivity a ShowMessageFromWX request whose messageExt is a JSON object. It
 * then expects MyBillActivity to be started, carrying a LeaseContract whose hetong_id is the
 * message's hetongId. The sign-out after the test clears the session that StartFlow holds for
 * every test.
 */
package cn.norranix.app.common.web

import cn.norranix.app.StartFlow
import cn.norranix.app.StartFlow.idle
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.lease.ui.activity.bill.MyBillActivity
import cn.norranix.app.wxapi.WXEntryActivity
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** WeChat's entry point: a message shown from WeChat (a bill notice) opens that contract's bills. */
@RunWith(RobolectricTestRunner::class)
class WeChatMessageTest {

    @After
    fun logOut() {
        // Runs after each test, so the session opened by signIn never reaches the next test.
        StartFlow.signOut()
    }

    @Test
    fun aBillNoticeFromWeChatOpensTheContractsBills() {
        StartFlow.signIn(Gson().fromJson("""{"uid":"10001","password":"123456"}""", User::class.java))
        launch(MainActivity::class.java)
        // Only create() is run on the entry activity, and onReq is then called on it directly, so
        // no WeChat intent is needed.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        entry.onReq(ShowMessageFromWX.Req().apply {
            message = WXMediaMessage().apply { messageExt = """{"hetongId":5001,"bianhao":"NX-A-101"}""" }
        })
        // Lets the work queued by onReq run before the started activities are read.
        idle()

        // Reads an intent that Robolectric recorded for a started activity; if none was started,
        // the !! below fails the test.
        val bills = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MyBillActivity::class.java.name, bills.component!!.className)
        // 5001 is the hetongId written in messageExt, so the contract under "user_lease" must have
        // been built from the message.
        assertEquals(5001, (bills.extras!!.get("user_lease") as LeaseContract).hetong_id)
    }
}
