package cn.norranix.app.mine.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.lifecycle.lifecycleScope
import app.module.base.util.checkAllWith
import app.module.base.util.checkWith
import app.module.base.util.firstErrorOf
import app.validation.Validators
import cn.norranix.app.mine.R
import cn.norranix.app.mine.service.UserService
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.router.findNavigator
import kotlinx.coroutines.launch
import app.platform.clickWithVerify
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout

/**
 * Reuses the login screen, hiding the tab switch and third-party login and showing the register
 * block for the second password field.
 */
class FindPasswordActivity : UserLoginActivity() {
    val userService = UserService()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolBar.setTitle(getString(R.string.find_password))
        binding.htvSwitchTab.visibility = View.GONE
        binding.tvThirdLogin.visibility = View.GONE
        binding.llThirdLogin.visibility = View.GONE
        binding.llRegister.visibility = View.VISIBLE

        // The first lambda returns the first validation error, the listener runs only when there is none
        binding.btnSubmit.clickWithVerify({
            // Checks run in order and only the first failure is shown: mobile (required, then
            // phone format), then password, then the register password.
            firstErrorOf(
                    loginViewModel.mobileLiveData.value.checkAllWith(
                            arrayOf(Validators.REQUIRED, Validators.PHONE), getStringRes(R.string.phone_2)),
                    loginViewModel.passwordLiveData.value.checkWith(
                            Validators.REQUIRED, hint = binding.etPassword.hint.toString()),
                    loginViewModel.registerPasswordLiveData.value.checkWith(
                            Validators.REQUIRED, hint = binding.etRegisterPassword.hint.toString()))
        }, View.OnClickListener {
            lifecycleScope.launch {
                binding.btnSubmit.showNoNetwork()
                val result = userService.findPassword(loginViewModel.mobileLiveData.value,
                        loginViewModel.passwordLiveData.value, loginViewModel.registerPasswordLiveData.value)
                binding.btnSubmit.showCustom()
                if (result.success) {
                    AppCompatDelegateImpl.i.t1(this@FindPasswordActivity, result.message, null, null, false, {
                        findNavigator().navigate(null)
                    }, 6)
                } else {
                    showShortToast(result.message)
                }
            }
        })

        val captchaLiveData = captchaViewModel.captchaLiveData
        captchaLiveData.bindStatusLayout(binding.tvGetCaptcha)
        captchaLiveData.observeData(this) {
            // Only a reply for the mobile still entered counts. When it reports no such user, a
            // dialog appears and closing it navigates away.
            if (it.is_user == 0 && it.mobile == loginViewModel.mobileLiveData.value) {
                AppCompatDelegateImpl.i.t1(this, getStringRes(R.string.user_un_exist), null, null, false, {
                    findNavigator().navigate(null)
                }, 6)
            }
            // Submit is enabled after every captcha reply, whether or not the user exists.
            loginViewModel.submitEnabledLiveData.value = true
        }

        loginViewModel.submitEnabledLiveData.observe(this) {
            loginViewModel.submitEnabledLiveData.value = true
            // The button text changes to the confirm label each time the enabled state is emitted.
            binding.btnSubmit.setText(R.string.confirm)
        }
    }
}
