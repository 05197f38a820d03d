/*
 * Lets the user bind a phone number by entering it and a verification code. It reuses the
 * password-reset binding, hides its password fields and shows the code group instead. The phone
 * and code fields are bound to BindPhoneViewModel, and each button pairs a validation lambda with
 * its listener. On confirm, a coroutine requests the bind, reports the response to observers and,
 * on success, stores the returned user in GlobalViewModel, posts "on_finish_bind_phone" and hands
 * the navigator null data. Pressing back posts the same event with the current success flag.
 */
package cn.norranix.app.mine.ui.activity.phone

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.mine.binding.ResetPasswordBinding
import app.mine.ui.click.phone.BindPhoneAuthObserver
import app.mine.ui.click.phone.BindPhoneCaptchaClickListener
import app.mine.ui.click.phone.BindPhoneFinishClickListener
import app.mine.viewmodel.CaptchaViewModel
import app.nav.ReflectUtils
import app.validation.Validators
import app.validation.verify
import app.validation.verifyAll
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.mine.R
import cn.norranix.app.mine.viewmodel.BindPhoneViewModel
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.widget.ToolBar
import kotlinx.coroutines.launch
import app.platform.clickWithVerify
import app.platform.postEvent
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.app.mine.viewmodel.captchaViewModels
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindText

class BindPhoneActivity : BaseActivity() {

    // Binds the first child of the content view through the binding's static "bind" method
    val binding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // The lazy binding must not be read before setContentView; here the first read comes after
        // the layout is set in onCreate.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ReflectUtils.invokeMethod(
            ResetPasswordBinding::class.java, null, "bind",
            arrayOf<Class<*>>(View::class.java), arrayOf<View>(rootView.getChildAt(0))
        ) as ResetPasswordBinding
    }

    val captchaViewModel: CaptchaViewModel by captchaViewModels()

    val bindPhoneViewModel by viewModels<BindPhoneViewModel>()

    /**
     * Holds the user shared beyond this screen; a successful bind overwrites it.
     */
    private val globalViewModel: GlobalViewModel by globalViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_phone_auth)
        getToolBar().run {
            setTitle(getStringRes(R.string.bind_phone))
            setUnderLineEnable(true)
            getView<View>(ToolBar.Position.LEFT, 0).setOnClickListener(BindPhoneFinishClickListener(this@BindPhoneActivity))
        }

        binding.run {
            // The binding is shared with password reset, so the password views are hidden, and
            // only the code group is shown.
            passwordLabel.visibility = View.INVISIBLE
            passwordGroup.visibility = View.GONE
            authCodeGroup.visibility = View.VISIBLE
            originPhoneText.text = getStringRes(R.string.phone_2)
            originPhoneEdit.hint = getStringRes(R.string.phone_hint)
            // Requesting a code checks only the phone, as required and in phone format, since no
            // code exists yet.
            getAuthButton.clickWithVerify({
                verifyAll(
                    bindPhoneViewModel.phone.value.verify(Validators.REQUIRED, Validators.PHONE, name = getStringRes(R.string.phone_2))
                )
            }, BindPhoneCaptchaClickListener(this@BindPhoneActivity))
            // Confirming needs both the phone, as required and in phone format, and a non-empty
            // code.
            confirmButton.clickWithVerify({
                verifyAll(
                    bindPhoneViewModel.phone.value.verify(Validators.REQUIRED, Validators.PHONE, name = getStringRes(R.string.phone_2)),
                    bindPhoneViewModel.code.value.verify(Validators.REQUIRED,
                        name = getStringRes(R.string.login_hint_quth_code))
                )
            }, View.OnClickListener {
                    lifecycleScope.launch {
                        val response = bindPhoneViewModel.bindResult.requestApi()
                        // Observers are told of every response, failures included, so the status
                        // layout bound to the confirm button reflects the outcome before the
                        // success check.
                        bindPhoneViewModel.bindResult.notifyObserversWithApi(response)
                        if (response.success) {
                            // The response data is cast to a nullable User.
                            globalViewModel.userLiveData.value = response.data as User?
                            postEvent("on_finish_bind_phone", bindPhoneViewModel.bindResult.success)
                            this@BindPhoneActivity.findNavigator().withData(null)
                        }
                    }
                })
            bindPhoneViewModel.phone.bindText(originPhoneEdit)
            bindPhoneViewModel.code.bindText(authCodeEdit)
            bindPhoneViewModel.bindResult.bindStatusLayout(confirmButton)
            captchaViewModel.captcha.bindStatusLayout(getAuthButton)
        }
        // Countdown ticks from the captcha view model are handled by BindPhoneAuthObserver, which
        // gets this activity.
        captchaViewModel.countdown.observe(this, BindPhoneAuthObserver(this))
    }

    override fun onBackPressed() {
        // The event is posted on every back press, even with no bind done, carrying whatever
        // success value the bind result holds at that moment.
        postEvent("on_finish_bind_phone", bindPhoneViewModel.bindResult.success)
        super.onBackPressed()
    }
}
