/*
 * Signs in the test user and opens the Mine tab, where the WeChat notification tip dialog appears.
 * The test waits for the tip's text, filled from the notice kinds the server returns, and then
 * declines it. From settings it opens WxNotifyActivity, binds WeChat by handing a SendAuth
 * response to a new WXEntryActivity, turns notifications on, and checks wx_notify on the global
 * user. tearDown unbinds WeChat for uid 10001 on the server so the next run starts unbound.
 */
package cn.norranix.app.mine.account

import cn.norranix.app.StartFlow
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.app.mine.ui.activity.SettingActivity
import cn.norranix.app.mine.ui.activity.WxNotifyActivity
import cn.norranix.app.wxapi.WXEntryActivity
import cn.norranix.coresdk.widget.ToolBar
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import cn.norranix.app.mine.ui.dialog.WxNotifyTipsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * WeChat notifications (J15): the main screen's tip, then the settings row; binding WeChat (its
 * answer handed to WXEntryActivity by the test, as the WeChat app would) and turning them on.
 */
@RunWith(RobolectricTestRunner::class)
class WxNotifyTest {

    @After
    fun tearDown() {
        StartFlow.signOut()
        MineFlow.post("v6/weixin/unbind", "uid=10001")
    }

    @Test
    fun bindingWeChatAndTurningNotificationsOn() {
        StartFlow.signIn(MineFlow.testUser())
        val (main, mine) = MineFlow.openMineTab()
        // Opening the Mine tab for a signed-in user shows the tip, so it is the latest dialog
        // here.
        val tips = ShadowDialog.getLatestDialog() as WxNotifyTipsDialog
        assertTrue(tips.isShowing)
        idleUntil("the server's notice kinds") {
            tips.binding.tvContent.text.toString() == "开启微信通知后，账单、报修进度和合同到期将通过微信及时通知您"
        }
        tips.binding.tvNoOpen.performClick()
        assertFalse(tips.isShowing)
        MineFlow.toolbarItem(mine, ToolBar.Position.LEFT).performClick()
        val settings = launch(SettingActivity::class.java, nextStarted(main))
        // Declining the tip leaves the settings row still offering to turn notifications on.
        assertEquals("去开启", settings.binding.wxNotify.value.toString())
        settings.binding.wxNotify.performClick()

        val notify = launch(WxNotifyActivity::class.java, nextStarted(settings))
        assertEquals("未绑定", notify.binding.tvBind.text.toString())
        assertEquals("开启后，账单、报修进度和合同到期将通过微信通知您", notify.binding.tvTips.text.toString())
        notify.binding.tvBind.performClick()
        // The bind click starts the WeChat request, and its answer reaches the notify page through
        // a new WXEntryActivity.
        Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
            .onResp(SendAuth.Resp().apply { code = "notify-1"; errCode = 0 })
        idleUntil("the bound account") { notify.binding.tvBind.text.toString() == "已绑定" }
        // The bound account's nickname from the server carries the uid 10001.
        assertEquals("微信用户10001", notify.binding.tvNickname.text.toString())

        notify.binding.tvOpen.performClick()
        idleUntil("the notifications on") { notify.binding.tvOpen.text.toString() == "已开启" }
        // The on state is also stored on the global user, not only shown on this page.
        assertEquals(1, globalViewModel.userLiveData.value!!.wx_notify)
    }
}
