/*
 * Reaches About from the Mine tab's left toolbar item through Settings, then checks that the
 * version text is filled and that its two rows start the user agreement web page and a dial
 * intent. Each screen is launched from the intent that its parent started.
 */
package cn.norranix.app.mine.account

import android.content.Intent
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.ui.activity.MyWebActivity
import cn.norranix.app.mine.ui.activity.AboutActivity
import cn.norranix.app.mine.ui.activity.SettingActivity
import cn.norranix.coresdk.widget.ToolBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** About us (J13), reached through the settings screen's about row. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {

    @Test
    fun aboutShowsTheVersionAndOpensTheAgreementAndTheDialer() {
        val (main, mine) = MineFlow.openMineTab()
        MineFlow.toolbarItem(mine, ToolBar.Position.LEFT).performClick()
        val settings = launch(SettingActivity::class.java, nextStarted(main))
        settings.binding.about.performClick()
        val about = launch(AboutActivity::class.java, nextStarted(settings))
        assertTrue(about.getBinding().tvVersion.text.isNotEmpty())

        about.getBinding().flUser.performClick()
        // nextStarted takes the latest intent that About started, so the agreement check and the
        // dial check each read the intent of the row just clicked.
        val agreement = nextStarted(about)
        assertEquals(MyWebActivity::class.java.name, agreement.component!!.className)
        assertEquals("用户协议", agreement.getStringExtra("title"))

        about.getBinding().flTel.performClick()
        val dial = nextStarted(about)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4000000000", dial.data.toString())
    }
}
