package cn.norranix.app.service

import cn.norranix.app.StartFlow
import android.content.Intent
import cn.norranix.app.StartFlow.idle
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.app.common.util.JsCall
import cn.norranix.coresdk.baseui.activity.WebActivity
import cn.norranix.coresdk.baseui.entity.WebEntity
import cn.norranix.app.mine.account.MineFlow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Recommending a tenant (a web page calls the app's bridge, which opens the referral form), and sharing the app. */
@RunWith(RobolectricTestRunner::class)
class ReferralTest {

    @After
    fun logOut() = ServiceFlow.logOut()

    @Test
    fun aPagesSkipAgentOpensTheReferralFormOfTheLoggedInUser() {
        StartFlow.signIn(ServiceFlow.testUser)
        val page = launch(WebActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("activity_transmit_data", WebEntity(System.getProperty("app.server.url") + "tuijian/intro.html")))
        val bridge = shadowOf(page.webView).getJavascriptInterface("toApp") as JsCall

        bridge.skipAgent()
        idle()

        val form = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val url = (form.extras!!.get("activity_transmit_data") as WebEntity).url
        assertTrue(url, url.contains("tuijian/index.php") && url.contains("uid=10001") && url.contains("password=123456"))

        // the Mine tab's 推荐租客 row opens the same page of the configured site
        MineFlow.openMineTab().second.binding.tenantClicker.performClick()
        val row = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("url")!!
        assertTrue(row, row.startsWith(CommonWebUrlConst.zukeTuijian + "&uid=10001"))
    }

    /** J59: the Mine tab's invite row opens the share sheet. */
    @Test
    fun invitingFriendsOffersTheAppsDownloadPage() {
        val (_, mine) = MineFlow.openMineTab()
        mine.binding.inviteFriendText.performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<android.view.View>(cn.norranix.app.common.R.id.tv_share_wechat).isShown)

        // the share's thumbnail comes from the site, so the share goes on to WeChat instead of failing
        dialog.findViewById<android.view.View>(cn.norranix.app.common.R.id.tv_share_wechat).performClick()
        StartFlow.idleUntil("the thumbnail") { ShadowDialog.getLatestDialog()?.isShowing != true }
        assertNotEquals("分享失败", ShadowToast.getTextOfLatestToast())
    }
}
