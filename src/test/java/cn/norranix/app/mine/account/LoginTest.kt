/*
 * Drives the login page under Robolectric from a logged-out start and checks the shared global
 * user live data after each attempt. Each test reaches UserLoginActivity through the Mine tab's
 * left toolbar item, then settings, then the exit row, building every activity from the intent the
 * one before it just started. The tests wait on view-model state with idleUntil instead of
 * sleeping. tearDown runs out the SMS countdowns before signing out, so no pending countdown or
 * user is left for the next test.
 */
package cn.norranix.app.mine.account

import cn.norranix.app.StartFlow
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.app.mine.ui.activity.SettingActivity
import cn.norranix.app.mine.ui.activity.UserLoginActivity
import cn.norranix.coresdk.widget.ToolBar
import android.widget.TextView
import cn.norranix.app.mine.ui.activity.phone.UserPhoneActivity
import cn.norranix.coresdk.R
import cn.norranix.coresdk.router.findNavigator
import app.dialog.MessageDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Logging in (J4 by SMS code, J5 by password), reached from settings while logged out, and the
 * login-expired answer that logs the user out (LogoutHandlerImpl) and opens the login page.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @After
    fun tearDown() {
        // Countdowns started by a code request are still pending on the main looper, so they are
        // run out before the user is cleared.
        MineFlow.endCountdowns()
        StartFlow.signOut()
    }

    /**
     * With no user signed in, the settings exit row starts the login page instead of asking to log
     * out; each launch builds the activity from the intent its caller just started.
     */
    private fun openLogin(): UserLoginActivity {
        val (main, mine) = MineFlow.openMineTab()
        MineFlow.toolbarItem(mine, ToolBar.Position.LEFT).performClick()
        val settings = launch(SettingActivity::class.java, nextStarted(main))
        settings.binding.exit.performClick()
        return launch(UserLoginActivity::class.java, nextStarted(settings))
    }

    @Test
    fun loggingInWithTheCodeTheServerSent() {
        val login = openLogin()
        login.binding.usernameEdit.setText("13800000000")
        // The current captcha reference is kept so the wait below can recognise a fresh answer by
        // identity, even when it holds equal values.
        val before = login.captchaViewModel.ccCaptcha.data
        login.binding.captchaText.performClick()
        idleUntil("the SMS code") { login.captchaViewModel.ccCaptcha.data !== before }
        // A button text ending in seconds shows that the request succeeded and the resend
        // countdown is running.
        assertTrue(login.binding.captchaText.text.endsWith(" s"))
        val code = login.captchaViewModel.ccCaptcha.data!!.yzm

        // Picks a code that cannot match the real one: if the server sent 000000 the test types
        // 111111, otherwise 000000, so this submit must be refused and the user stays null.
        login.binding.passwordEdit.setText(if (code == "000000") "111111" else "000000")
        login.binding.submitButton.performClick()
        // The wait is on the request finishing, not on a user, because a refused login never sets
        // one.
        idleUntil("the server's answer") { !login.userLoginViewModel.loginLiveData.loading }
        assertNull(globalViewModel.userLiveData.value)

        login.binding.passwordEdit.setText(code)
        login.binding.submitButton.performClick()
        idleUntil("the logged-in user") { globalViewModel.userLiveData.value != null }
        // 10001 is the uid the server holds for 13800000000, the same pair MineFlow.testUser
        // carries.
        assertEquals("10001", globalViewModel.userLiveData.value!!.uid)
        idleUntil("the login page to close") { login.isFinishing }
    }

    /** J4 with a new phone: the code turns the page to registering, and each new user gets a uid no user has. */
    @Test
    fun registeringNewUsers() {
        // Each phone is unknown to the server, so its code leads to registration; the map runs the
        // whole flow once per phone and yields the uid each was given.
        val uids = listOf("13600000001", "13600000002").map { phone ->
            val login = openLogin()
            login.binding.usernameEdit.setText(phone)
            login.binding.captchaText.performClick()
            idleUntil("the SMS code") { login.userLoginViewModel.codeLoginEnabled.value }
            login.binding.passwordEdit.setText(login.captchaViewModel.ccCaptcha.data!!.yzm)
            // A new number also needs a password to register with, in the field the code shows
            // once it turns the page to registering.
            login.binding.registerPasswordEdit.setText("123456")
            login.binding.submitButton.performClick()
            // Matching this phone, not only a non-null user, ties the wait to the user just
            // registered.
            idleUntil("the new user") { globalViewModel.userLiveData.value?.mobile == phone }
            // The countdown is run out here so the next pass can press the code button again.
            MineFlow.endCountdowns()
            // The uid is read before signing out, so the next pass starts logged out.
            globalViewModel.userLiveData.value!!.uid.also { StartFlow.signOut() }
        }
        // No new uid may equal one already held by the users listed here.
        assertEquals(emptySet<String>(), uids.intersect(setOf("10001", "10003", "10004", "10005", "10006")))
        // Two passes must also give two distinct uids.
        assertEquals(2, uids.toSet().size)

        // the shared captcha still answers for a new phone, yet the password tab logs in without a register password
        val login = openLogin()
        (login.binding.switchTab.getTabView(1)!!.parent as android.view.View).performClick()
        // On the password tab only the number and password are filled; the register password field
        // stays empty.
        login.binding.usernameEdit.setText("13800000000")
        login.binding.passwordEdit.setText("123456")
        login.binding.submitButton.performClick()
        idleUntil("the logged-in user") { globalViewModel.userLiveData.value?.uid == "10001" }
    }

    @Test
    fun loggingInWithThePassword() {
        val login = openLogin()
        (login.binding.switchTab.getTabView(1)!!.parent as android.view.View).performClick()
        // The tab is switched by clicking its view's parent, and loginType 1 confirms the account
        // tab took effect before submitting.
        idleUntil("the account tab") { login.userLoginViewModel.loginType.value == 1 }
        // An empty phone is refused with a toast, with no request sent.
        login.binding.submitButton.performClick()
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast())

        login.binding.usernameEdit.setText("13800000000")
        login.binding.passwordEdit.setText("123456")
        login.binding.submitButton.performClick()
        idleUntil("the logged-in user") { globalViewModel.userLiveData.value != null }
        // nicheng is the name the server keeps for 10001, matching testUser.
        assertEquals("tenant", globalViewModel.userLiveData.value!!.nicheng)
        // 10001 rents two rooms, so a lease entry waits for its leases instead of saying it has none
        assertEquals(1, globalViewModel.userLiveData.value!!.is_zuke)
        idleUntil("the login page to close") { login.isFinishing }
    }

    @Test
    fun anExpiredLoginLogsOutAndOpensTheLoginPage() {
        // A uid the server does not know, so the first request sent with it gets the login-expired
        // answer.
        StartFlow.signIn(MineFlow.testUser().copy(uid = "99999"))
        val (main, _) = MineFlow.openMineTab()
        // Route navigation by path starts the phone page; launch then builds it from the intent
        // main just started.
        main.findNavigator().withPath("mine/user/phone/index").navigate(null)
        launch(UserPhoneActivity::class.java, nextStarted(main))
        idleUntil("the server's login-expired answer") { ShadowDialog.getLatestDialog() is MessageDialog }
        // The user is already cleared when the dialog shows, before it is confirmed.
        assertNull(globalViewModel.userLiveData.value)
        // Confirming starts the login page from the application context, so the check reads the
        // application's next started activity instead of main's.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_pos).performClick()
        assertEquals(UserLoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}

