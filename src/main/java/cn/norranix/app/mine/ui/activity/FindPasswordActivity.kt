/*
 * Turns the login screen into a password-reset form by hiding the tab switch and third-party login
 * and showing the register layout. Submitting validates the inputs, then calls
 * UserService.findPassword in a coroutine and answers with a non-cancelable dialog or a toast.
 * Captcha results warn about an unregistered number and switch on code login.
 */
package cn.norranix.app.mine.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.validation.verify
import app.validation.verifyAll as firstErrorOf
import cn.norranix.coresdk.baseui.util.showDialog
import app.validation.Validators
import cn.norranix.app.mine.R
import cn.norranix.app.mine.service.UserService
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.router.findNavigator
import kotlinx.coroutines.launch
import app.platform.clickWithVerify
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout

class FindPasswordActivity : UserLoginActivity() {
    val userService = UserService()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getToolBar().setTitle(getString(R.string.find_password))
        binding.switchTab.visibility = View.GONE
        binding.thirdLoginText.visibility = View.GONE
        binding.thirdLoginLayout.visibility = View.GONE
        binding.registerLayout.visibility = View.VISIBLE

        // The first lambda returns the first validation error, the listener runs only when there is none
        binding.submitButton.clickWithVerify({
            // Checks run in the order phone, password, code, so an empty phone is reported before
            // anything else; each message names its field by a string resource or an edit hint.
            firstErrorOf(
                    userLoginViewModel.phone.value.verify(Validators.REQUIRED, Validators.PHONE, name = getStringRes(R.string.phone_2)),
                    userLoginViewModel.password.value.verify(Validators.REQUIRED, name = binding.passwordEdit.hint.toString()),
                    userLoginViewModel.verifyCode.value.verify(Validators.REQUIRED, name = binding.registerPasswordEdit.hint.toString()))
        }, View.OnClickListener {
            lifecycleScope.launch {
                // The button's state is switched before the request and restored with showCustom
                // after it returns, whatever the result.
                binding.submitButton.showNoNetwork()
                val result = userService.findPassword(userLoginViewModel.phone.value,
                        userLoginViewModel.password.value, userLoginViewModel.verifyCode.value)
                binding.submitButton.showCustom()
                if (result.success) {
                    // The dialog cannot be cancelled, so the user must confirm it, and confirming
                    // calls withData(null) on the navigator.
                    showDialog(result.message, cancelable = false) {
                        findNavigator().withData(null)
                    }
                } else {
                    showShortToast(result.message)
                }
            }
        })

        val captchaLiveData = captchaViewModel.ccCaptcha
        captchaLiveData.bindStatusLayout(binding.captchaText)
        captchaLiveData.observeData(this) {
            // The mobile check ignores a result for a number other than the one now in the phone
            // field; is_user 0 shows the not-registered dialog.
            if (it.is_user == 0 && it.mobile == userLoginViewModel.phone.value) {
                showDialog(getStringRes(R.string.user_un_exist), cancelable = false) {
                    findNavigator().withData(null)
                }
            }
            // Code login is switched on whether or not the user exists.
            userLoginViewModel.codeLoginEnabled.value = true
        }

        // Every change of codeLoginEnabled relabels the submit button with the confirm text.
        userLoginViewModel.codeLoginEnabled.observe(this) {
            userLoginViewModel.codeLoginEnabled.value = true
            binding.submitButton.setText(R.string.confirm)
        }
    }
}
