/*
 * Resets the shared user's password from the login page with a fetched SMS code, then logs in with
 * the new password. The flow goes from the Mine tab through Settings' exit to the login page, and
 * switches to the tab at index 1 before it uses the forgot-password link. The teardown puts the
 * old password back through the server's API so that other tests can still sign in as that user.
 */
package cn.norranix.app.mine.account

import cn.norranix.app.StartFlow
import android.widget.TextView
import app.dialog.MessageDialog
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.mine.ui.activity.FindPasswordActivity
import cn.norranix.app.mine.ui.activity.SettingActivity
import cn.norranix.app.mine.ui.activity.UserLoginActivity
import cn.norranix.coresdk.R
import cn.norranix.coresdk.widget.ToolBar
import cn.norranix.app.common.viewmodel.globalViewModel
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Resetting a forgotten password (J7) from the login page, then logging in with the new one. */
@RunWith(RobolectricTestRunner::class)
class FindPasswordTest {

    @Test
    fun aResetPasswordLogsIn() {
        val (main, mine) = MineFlow.openMineTab()
        MineFlow.toolbarItem(mine, ToolBar.Position.LEFT).performClick()
        val settings = launch(SettingActivity::class.java, nextStarted(main))
        settings.binding.exit.performClick()
        val login = launch(UserLoginActivity::class.java, nextStarted(settings))
        (login.binding.switchTab.getTabView(1)!!.parent as android.view.View).performClick()
        login.binding.forgetPasswordText.performClick()

        val find = launch(FindPasswordActivity::class.java, nextStarted(login))
        find.binding.usernameEdit.setText("13800000000")
        // The captcha data from before the click is kept so the wait can tell the new response
        // apart by reference, even if the new code equals an old one.
        val before = find.captchaViewModel.ccCaptcha.data
        find.binding.captchaText.performClick()
        idleUntil("the SMS code") { find.captchaViewModel.ccCaptcha.data !== before }
        // The code the server returned is typed in straight from the view model, so no SMS is
        // needed.
        find.binding.passwordEdit.setText(find.captchaViewModel.ccCaptcha.data!!.yzm)
        find.binding.registerPasswordEdit.setText("654321")
        find.binding.submitButton.performClick()
        // Only a showing MessageDialog counts as the answer, since a different dialog could be the
        // latest one while the request runs.
        idleUntil("the server's answer") { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog() is MessageDialog }
        assertEquals("密码已重置", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt_msg).text.toString())
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_pos).performClick()
        assertTrue(find.isFinishing)

        // the new password logs in
        val again = launch(UserLoginActivity::class.java)
        (again.binding.switchTab.getTabView(1)!!.parent as android.view.View).performClick()
        again.binding.usernameEdit.setText("13800000000")
        again.binding.passwordEdit.setText("654321")
        again.binding.submitButton.performClick()
        idleUntil("the logged-in user") { globalViewModel.userLiveData.value != null }
    }

    /** Sets the shared test user's password back, as the reset page would, for the other tests. */
    @After
    fun tearDown() {
        // Countdowns are stopped and the session is ended first; then the password is set back
        // through the API with a fresh code.
        MineFlow.endCountdowns()
        StartFlow.signOut()
        // The captcha response carries the code as yzm inside its reqdata object.
        val code = JsonParser.parseString(MineFlow.post("v6/user/getCaptcha", "mobile=13800000000&checkUser=1"))
            .asJsonObject["reqdata"].asJsonObject["yzm"].asString
        MineFlow.post("v6/User/getBackPassword", "mobile=13800000000&password=123456&yzm=$code")
    }
}
