package cn.norranix.app.mine.account

import android.view.View
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.widget.ToolBar

/** The main screen with its last tab, the Mine tab, selected. */
object MineFlow {

    fun openMineTab(): Pair<MainActivity, MineFragment> {
        val main = launch(MainActivity::class.java)
        val nav = main.binding.bnvBottomNav
        nav.selectedItemId = nav.menu.getItem(nav.menu.size() - 1).itemId
        idleUntil("the mine tab") { main.supportFragmentManager.fragments.any { it is MineFragment } }
        return main to main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    fun toolbarItem(mine: MineFragment, position: ToolBar.Position): View =
        mine.binding.toolBar.getView(position, 0)

    /** The shared test user that the server stand-in knows. */
    fun testUser() = User(
        "10001", "123456", "", "13800000000", 1, "", "tenant", 0, "", 0, 0, "", "", 0, "", 120, 1, 0,
        "8.50", "0.00", 0, 0, "0", ""
    )
}
