/*
 * Covers three web-related paths, each driven through the UI or the navigator and checked against
 * what Robolectric recorded. The first opens a site page in WebActivity from a home shortcut and
 * exercises the JsCall bridge the page reaches as "toApp". The second resolves the app's own
 * custom-scheme link through navigateToUrl. The third writes a PNG, sends it through
 * UploadImageActivity and reads back the ImageEntity list it returns. The server is the base URL
 * in the app.server.url system property, so the first and third tests also fetch from it over the
 * network.
 */
package cn.norranix.app.common.web

import cn.norranix.app.StartFlow
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebView
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.entity.ImageEntity
import cn.norranix.app.common.entity.UploadImageParams
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.common.ui.activity.common.UploadImageActivity
import cn.norranix.app.common.ui.fragment.HomeFragment
import cn.norranix.app.common.util.JsCall
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.common.ui.activity.SplashOnActivity
import cn.norranix.coresdk.baseui.activity.WebActivity
import cn.norranix.coresdk.router.findNavigator
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** J69 (in-app web pages and their bridge, the app's own links) and J70 (attaching photos) from the home tab. */
@RunWith(RobolectricTestRunner::class)
class WebPageAndUploadTest {

    @After
    fun tearDown() {
        StartFlow.signOut()
    }

    @Test
    fun aHomeShortcutOpensTheSitePageWhoseBridgeReachesTheApp() {
        val main = launch(MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The click only records an intent; nextStarted(main) then hands that intent to launch,
        // which builds the WebActivity.
        home.binding.clickClear.performClick()

        val web = launch(WebActivity::class.java, nextStarted(main))
        val webView = shadowOf(web.webView as WebView)
        val url = webView.lastLoadedUrl
        // The URL must start with the server base plus the page name and carry app=1; passing url
        // as the message shows the actual URL when this fails.
        assertTrue(url, url.startsWith(System.getProperty("app.server.url") + "v5_baojie.html") && url.contains("app=1"))
        // Fetches the page itself, to check that it calls the bridge's goBackToNative, so this
        // line needs the server to be reachable.
        assertTrue(URL(url).readText().contains("toApp.goBackToNative()"))

        // The bridge is looked up by the same name the page uses, "toApp".
        val bridge = webView.getJavascriptInterface("toApp") as JsCall
        // The bridge was added before anyone signed in, so finding 10001 in getUser's result shows
        // that it reads the session when called.
        StartFlow.signIn(Gson().fromJson("""{"uid":"10001","password":"123456"}""", User::class.java))
        assertTrue(bridge.getUser()!!.contains("10001"))
        bridge.doTel("4000000000")
        // Waits until an intent is queued, since the dial from doTel is not checked to start at
        // once; peek leaves it in place for the next line to take.
        idleUntil("the dialer") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)

        // a link to another site opens in the browser, away from the bridge
        (web.webView as WebView).webViewClient.shouldOverrideUrlLoading(web.webView as WebView, "https://outside.example/page.html")
        // After shouldOverrideUrlLoading is called directly with a foreign link, a VIEW intent
        // must be started and the WebView's last loaded URL must still be the site page.
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        assertEquals(url, webView.lastLoadedUrl)
    }

    @Test
    fun theAppsOwnLinkOpensTheApp() {
        // The link is routed through MainActivity's navigator, and the result is an intent whose
        // data is the link itself.
        navigateToUrl("exampleapp://app/lease/bill/list", launch(MainActivity::class.java).findNavigator())

        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("exampleapp", link.data!!.scheme)
        // SplashOnActivity itself, or the normal launcher alias that the festival skin switches to
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        // targetActivity is set only when the resolved entry is an activity-alias; otherwise the
        // elvis falls back to the activity's own name, and either way it must be SplashOnActivity.
        assertEquals(SplashOnActivity::class.java.name, target.targetActivity ?: target.name)
    }

    @Test
    fun confirmedPhotosAreUploadedAndTheirServerAddressesGoBack() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        // Writes an 8x8 PNG at quality 100 into the cache dir, giving a real file whose byte
        // length is later compared with the uploaded copy.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val main = launch(MainActivity::class.java)
        // The file reaches the upload screen as a LocalMedia path inside UploadImageParams, passed
        // as navigator transmit data.
        main.findNavigator().withPath("/image/upload")
            .putTransmitData(UploadImageParams(listOf(LocalMedia().apply { path = file.path }))).navigate(null)

        // Built directly rather than through launch, so the controller is kept for the destroy at
        // the end; setup() takes the activity through create, start, resume and visible.
        val controller = Robolectric.buildActivity(UploadImageActivity::class.java, nextStarted(main)).setup()
        val upload = controller.get()
        upload.findViewById<android.view.View>(cn.norranix.app.common.R.id.btn_confirm).performClick()
        // The activity finishes itself once the upload has returned, which is the signal waited
        // for.
        idleUntil("the upload") { upload.isFinishing }

        @Suppress("UNCHECKED_CAST")
        val images = shadowOf(upload).resultIntent.getSerializableExtra("navigator_transmit_data_auto_key") as List<ImageEntity>
        val picture = images.single().url!!
        assertTrue(picture, picture.startsWith(System.getProperty("app.server.url") + "upload/"))
        // Downloading the returned address must give exactly as many bytes as the PNG written
        // above.
        assertEquals(file.length().toInt(), URL(picture).readBytes().size)
        // Ends the activity that this test built itself.
        controller.destroy()
    }
}
