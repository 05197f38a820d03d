package cn.norranix.app.mine.account

import cn.norranix.app.StartFlow
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.mine.R
import cn.norranix.app.mine.ui.activity.UserInfoActivity
import cn.norranix.app.mine.ui.activity.phone.UserPhoneActivity
import cn.norranix.app.mine.ui.activity.phone.UserPhoneAuthActivity
import cn.norranix.coresdk.widget.MultipleStatusLayout
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Changing my phone number (J8), which first checks who I am (J10: without a fingerprint, the
 * identity dialog takes an SMS code sent to my current number).
 */
@RunWith(RobolectricTestRunner::class)
class PhoneChangeTest {

    @After
    fun tearDown() {
        MineFlow.endCountdowns()
        StartFlow.signOut()
        // the number goes back to the shared test user's, as the same two steps would do it
        val token = JsonParser.parseString(MineFlow.post("v6/user/yzmLogin",
            "mobile=13700000009&yzm=${MineFlow.smsCode("13700000009")}&tokenSuffix=modifyNewMobile"))
            .asJsonObject["reqdata"].asJsonObject["temp_token"].asString
        MineFlow.post("v6_2/Modifymobile/modifyNewMobile", "uid=10001&mobile=13800000000" +
            "&yzm=${MineFlow.smsCode("13800000000")}&fangjian_bianhao=NX-A-101&temp_token=$token")
    }

    @Test
    fun theNewNumberTakesAnIdentityCheckAndACode() {
        StartFlow.signIn(MineFlow.testUser())
        val (main, mine) = MineFlow.openMineTab()
        mine.binding.userIconHide.performClick()
        val profile = launch(UserInfoActivity::class.java, nextStarted(main))
        // the nickname row is edited in place; the phone row opens the phone page
        (profile.binding.etNickname.parent as View).performClick()
        assertNull(shadowOf(profile).nextStartedActivity)
        profile.binding.flPhone.performClick()
        val status = launch(UserPhoneActivity::class.java, nextStarted(profile))
        idleUntil("the change status") { status.binding.sendButton.text.toString() == "更换手机号" }
        // the loaded page shows its content: no loading view and no dimming layer over it
        val layout = status.statusLayout as MultipleStatusLayout
        assertEquals(0, layout.status)
        assertTrue(layout.layerView == null || layout.layerView.visibility == View.GONE)
        assertEquals("13800000000", status.binding.currentPhoneContentText.text.toString())
        status.binding.sendButton.performClick()

        val change = launch(UserPhoneAuthActivity::class.java, nextStarted(status))
        change.binding.originPhoneEdit.setText("13700000009")
        change.binding.getAuthButton.performClick()
        idleUntil("the code for the new number") { change.authViewModel.ccCaptcha.data?.mobile == "13700000009" }
        change.binding.authCodeEdit.setText(change.authViewModel.ccCaptcha.data!!.yzm)
        change.binding.confirmButton.performClick()

        // the identity check: a code to the current number, once the first countdown is over
        idleUntil("the identity dialog") { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(R.id.tv_get_auth) != null } }
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<TextView>(R.id.tv_get_auth) != null }
        MineFlow.endCountdowns()
        dialog.findViewById<TextView>(R.id.tv_get_auth).performClick()
        idleUntil("the code for the current number") { change.authViewModel.ccCaptcha.data?.mobile == "13800000000" }
        dialog.findViewById<EditText>(R.id.et_auth_code).setText(change.authViewModel.ccCaptcha.data!!.yzm)
        dialog.findViewById<TextView>(R.id.ltv_confirm).performClick()

        idleUntil("the server's answer") { change.phoneViewModel.result.success }
        assertEquals("手机号已更换", change.phoneViewModel.result.message)
        assertEquals(UserPhoneActivity::class.java.name, nextStarted(change).component!!.className)
    }
}
