/*
 * Runs the WeChat login from a logged-out login page by handing a SendAuth response to a newly
 * built WXEntryActivity, then waits for the server's request to bind a phone, shown as a
 * MessageDialog. The two tests pass different WeChat codes. One accepts the dialog and binds a new
 * phone, and the other declines it and checks that the login page stays open. tearDown runs out
 * SMS countdowns and signs out.
 */
package cn.norranix.app.mine.account

import cn.norranix.app.StartFlow
import android.widget.TextView
import app.dialog.MessageDialog
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.app.mine.ui.activity.SettingActivity
import cn.norranix.app.mine.ui.activity.UserLoginActivity
import cn.norranix.app.mine.ui.activity.phone.BindPhoneActivity
import cn.norranix.app.wxapi.WXEntryActivity
import cn.norranix.coresdk.R
import cn.norranix.coresdk.widget.ToolBar
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Logging in with WeChat (J6): WeChat's answer comes through WXEntryActivity (handed over by the
 * test, as the WeChat app would), the server asks for a phone, and binding one logs the user in.
 */
@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {

    @After
    fun tearDown() {
        MineFlow.endCountdowns()
        StartFlow.signOut()
    }

    /** From the Mine tab's settings, signs out and logs in by WeChat with the code; the server asks for a phone. */
    private fun weChatLoginAskingForAPhone(weChatCode: String): UserLoginActivity {
        val (main, mine) = MineFlow.openMineTab()
        MineFlow.toolbarItem(mine, ToolBar.Position.LEFT).performClick()
        val settings = launch(SettingActivity::class.java, nextStarted(main))
        settings.binding.exit.performClick()
        val login = launch(UserLoginActivity::class.java, nextStarted(settings))
        // The icon click starts the WeChat request; the answer arrives only through
        // WXEntryActivity, built below as the WeChat app would start it.
        login.binding.weixinIcon.performClick()

        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        // errCode 0 marks the response a success, so its code goes on to the server.
        entry.onResp(SendAuth.Resp().apply { code = weChatCode; errCode = 0 })
        // isShowing is checked as well, since the latest dialog could be one that has already
        // closed.
        idleUntil("the server's request for a phone") { ShadowDialog.getLatestDialog() is MessageDialog && ShadowDialog.getLatestDialog().isShowing }
        return login
    }

    @Test
    fun aWeChatLoginBindsAPhoneAndLogsIn() {
        val login = weChatLoginAskingForAPhone("wechat-7")
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_pos).performClick()

        val bind = launch(BindPhoneActivity::class.java, nextStarted(login))
        bind.binding.originPhoneEdit.setText("13900000007")
        // The captcha reference is kept so the wait can recognise the new answer by identity.
        val before = bind.captchaViewModel.captcha.data
        bind.binding.getAuthButton.performClick()
        idleUntil("the SMS code") { bind.captchaViewModel.captcha.data !== before }
        bind.binding.authCodeEdit.setText(bind.captchaViewModel.captcha.data!!.yzm)
        bind.binding.confirmButton.performClick()

        // The login page closing shows that binding logged the user in; the bound phone is then
        // read from the global user.
        idleUntil("the login page to close") { login.isFinishing }
        assertEquals("13900000007", globalViewModel.userLiveData.value!!.mobile)
    }

    @Test
    fun decliningThePhoneBindingLeavesTheLoginPageUsable() {
        val login = weChatLoginAskingForAPhone("wechat-8")
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_neg).performClick()

        // Declining must still close the login's progress dialog while leaving the page open.
        idleUntil("the login's progress dialog to close") { !login.loadingDialog.isShowing }
        assertFalse(login.isFinishing)
    }
}
