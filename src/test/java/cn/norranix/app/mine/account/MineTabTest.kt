package cn.norranix.app.mine.account

import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.widget.ToolBar
import android.view.View
import android.widget.TextView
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
        if (globalViewModel.userLiveData.value != null) globalViewModel.userLiveData.value = null
    }

    @Test
    fun theLastTabShowsTheUserOrAskForLogin() {
        val main = launch(MainActivity::class.java)
        val nav = main.binding.bnvBottomNav
        nav.selectedItemId = nav.menu.getItem(nav.menu.size() - 1).itemId
        idleUntil("the mine tab") { main.supportFragmentManager.fragments.any { it is MineFragment } }
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        val title = mine.binding.toolBar.getView<View>(ToolBar.Position.CENTER, 0) as TextView
        assertEquals("未登录", title.text.toString())

        globalViewModel.userLiveData.value = user()
        idleUntil("the user's name") { title.text.toString() == "tenant" }
        assertEquals("120积分", mine.binding.integralText.text.toString())
        assertEquals("8.50元", mine.binding.topUpText.text.toString())
    }

    private fun user() = User(
        "10001", "123456", "", "13800000000", 1, "", "tenant", 0, "", 0, 0, "", "", 0, "", 120, 1, 0,
        "8.50", "0.00", 0, 0, "0", ""
    )
}
