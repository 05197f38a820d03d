package cn.norranix.app.service

import android.content.Intent
import cn.norranix.app.StartFlow.idle
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.common.util.JsCall
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.coresdk.baseui.activity.WebActivity
import cn.norranix.coresdk.baseui.entity.WebEntity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Recommending a tenant: a web page calls the app's bridge, which opens the referral form. */
@RunWith(RobolectricTestRunner::class)
class ReferralTest {

    @After
    fun logOut() = ServiceFlow.logOut()

    @Test
    fun aPagesSkipAgentOpensTheReferralFormOfTheLoggedInUser() {
        globalViewModel.userLiveData.value = ServiceFlow.testUser
        val page = launch(WebActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("activity_transmit_data", WebEntity("http://127.0.0.1/tuijian/intro.html")))
        val bridge = shadowOf(page.webView).getJavascriptInterface("toApp") as JsCall

        bridge.skipAgent()
        idle()

        val form = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val url = (form.extras!!.get("activity_transmit_data") as WebEntity).url
        assertTrue(url, url.contains("tuijian/index.php") && url.contains("uid=10001") && url.contains("password=123456"))
    }
}
