/*
 * Checks the Mine tab logged out and then after signing in, reading its toolbar title and its
 * points and balance rows. It also checks that three rule rows open web pages on the test server.
 * Each click is followed by launching the activity it started, and assertSitePage compares the web
 * view's last loaded URL with the base URL held in the app.server.url system property.
 */
package cn.norranix.app.mine.account

import cn.norranix.app.StartFlow
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.bellebex.ui.activity.mall.ScoreMallActivity
import cn.norranix.coresdk.baseui.activity.WebActivity
import cn.norranix.coresdk.widget.ToolBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Mine tab: the main screen's last tab shows the logged-in user's name, points and balance; J60 its rules pages. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    @After
    fun tearDown() {
        StartFlow.signOut()
    }

    @Test
    fun theLastTabShowsTheUserOrAsksForLogin() {
        val (_, mine) = MineFlow.openMineTab()
        val title = MineFlow.toolbarItem(mine, ToolBar.Position.CENTER) as TextView
        assertEquals("未登录", title.text.toString())

        StartFlow.signIn(MineFlow.testUser())
        // The title changes to the nickname without reopening the tab, so it follows the global
        // user.
        idleUntil("the user's name") { title.text.toString() == "tenant" }
        // Points (120) and balance (8.50) come from testUser's fields, each shown with its unit
        // after it.
        assertEquals("120积分", mine.binding.integralText.text.toString())
        assertEquals("8.50元", mine.binding.topUpText.text.toString())
    }

    /** J60: the rules and FAQ rows, and the points mall's rules, open the site's pages. */
    @Test
    fun theRulesAndFaqRowsOpenTheSitesPages() {
        val (main, mine) = MineFlow.openMineTab()
        // Each row is paired with the page name its web page must load.
        val pages = listOf(mine.binding.specificationText to "v5_guifan.php", mine.binding.faqText to "v5_wenti.php")
        for ((row, page) in pages) {
            row.performClick()
            assertSitePage(launch(WebActivity::class.java, nextStarted(main)), page)
        }
        // The mall's rules sit one level deeper: the points row opens ScoreMallActivity, and its
        // rules link starts the web page from the mall.
        mine.binding.integralContentText.performClick()
        val mall = launch(ScoreMallActivity::class.java, nextStarted(main))
        mall.binding.tvJfgz.performClick()
        assertSitePage(launch(WebActivity::class.java, nextStarted(mall)), "jifen.html")
    }

    private fun assertSitePage(web: WebActivity, page: String) {
        val url = shadowOf(web.webView as WebView).lastLoadedUrl
        // startsWith leaves room for anything after the page name, and the URL is the failure
        // message.
        assertTrue(url, url.startsWith(System.getProperty("app.server.url") + page))
    }
}
