/*
 * Checks the door-lock password form reached from the service tab's door-lock screen. With the
 * first lease, the room lock refuses a new password that is not six digits and stores a valid one.
 * With the second lease, the room lock shows as offline. The tests wait on the form's ViewModel
 * for the lock status and put the temporary token straight into it. The stored password is read
 * back from DoorLockService once the result screen has been started.
 */
package cn.norranix.app.service

import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.mine.service.entity.TempToken
import cn.norranix.app.service.service.DoorLockService
import cn.norranix.app.service.ui.activity.doorlock.DoorLockActivity
import cn.norranix.app.service.ui.activity.doorlock.ModifyDoorLockPasswordActivity
import cn.norranix.app.service.ui.activity.doorlock.ModifyDoorLockPasswordResultActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Changing a door-lock password. Proving who one is (the SMS code behind the temporary token) is
 * the mine module's, so the test hands the form the token that step gives.
 */
@RunWith(RobolectricTestRunner::class)
class DoorLockTest {

    @After
    fun logOut() = ServiceFlow.logOut()

    /**
     * ViewModelProvider returns the instance already held in the form's ViewModelStore under this
     * class, so each call reaches the state the form reads rather than a fresh copy.
     */
    private fun model(form: ModifyDoorLockPasswordActivity) =
        androidx.lifecycle.ViewModelProvider(form)[cn.norranix.app.service.viewmodel.ModifyDoorLockPasswordViewModel::class.java]

    @Test
    fun anOnlineLocksNewPasswordIsStoredAndAnOfflineLockRefusesTheForm() {
        val lock = ServiceFlow.openEntry(ServiceFlow.serviceTab(), R.id.iv_door_lock, DoorLockActivity::class.java)
        val form = ServiceFlow.tapText(lock, "修改密码", ModifyDoorLockPasswordActivity::class.java)
        val submit = form.findViewById<TextView>(R.id.btn_submit)
        // The submit label set by choosing the room door depends on the lock status, so the tap
        // waits until that status has loaded.
        idleUntil("the lock status") { model(form).doorLockStatus.success }
        form.findViewById<RadioButton>(R.id.rb_room_door).performClick()
        assertEquals("提交", submit.text.toString())
        form.findViewById<EditText>(R.id.et_new_password).setText("65a321")
        // The same "token-1" string is used at the end to read the password back, so the check
        // sees what this submit stored.
        model(form).tempToken.value = TempToken("token-1", 0, "1234")
        // "65a321" has six characters but one is a letter, so the six-digit rule refuses it.
        submit.performClick()
        assertEquals("请输入6位数字新密码", ShadowToast.getTextOfLatestToast())

        form.findViewById<EditText>(R.id.et_new_password).setText("654321")
        submit.performClick()
        idleUntil("the result page") {
            // The result screen's intent is only peeked at, not launched, and its appearance is
            // taken as the save having finished.
            org.robolectric.Shadows.shadowOf(form).peekNextStartedActivity()?.component?.className ==
                ModifyDoorLockPasswordResultActivity::class.java.name
        }
        // runBlocking waits for the suspend call, so the assertion compares the server's stored
        // password with the one typed.
        assertEquals("654321", runBlocking { DoorLockService().getLockPassword(101, 1, "token-1") }.data!!.password)
    }

    @Test
    fun anOfflineRoomLockCannotBeChanged() {
        // leasePosition = 1 picks the second lease in the selection dialog, and the test expects
        // that lease's room lock to be offline.
        val lock = ServiceFlow.openEntry(ServiceFlow.serviceTab(), R.id.iv_door_lock, DoorLockActivity::class.java, leasePosition = 1)
        val form = ServiceFlow.tapText(lock, "修改密码", ModifyDoorLockPasswordActivity::class.java)
        idleUntil("the lock status") { model(form).doorLockStatus.success }
        form.findViewById<RadioButton>(R.id.rb_room_door).performClick()
        // Here the offline state appears as the submit button's own text, not as a toast.
        assertEquals("该门锁离线，不可修改", form.findViewById<TextView>(R.id.btn_submit).text.toString())
    }
}
