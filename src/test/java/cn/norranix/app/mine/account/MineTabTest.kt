package cn.norranix.app.mine.account

import cn.norranix.app.StartFlow
import android.view.View
import android.widget.TextView
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.coresdk.widget.ToolBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Mine tab: the main screen's last tab shows the logged-in user's name, points and balance. */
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
        idleUntil("the user's name") { title.text.toString() == "tenant" }
        assertEquals("120积分", mine.binding.integralText.text.toString())
        assertEquals("8.50元", mine.binding.topUpText.text.toString())
    }
}
