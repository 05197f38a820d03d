/*
 * Shows a bottom-anchored identity check that asks for either a password or an SMS code for the
 * user's phone, and hands a TempToken back to the caller. The init block inflates the phone-auth
 * form into the dialog layout once, and wires all listeners and LiveData observers against the
 * activity-scoped UserAuthViewModel and CaptchaViewModel. Each show() call builds a new
 * AppCompatDialog around the same views. When the confirm request succeeds, the result goes to the
 * callback passed to the latest show() and the dialog closes. Because callback is lateinit and is
 * only assigned in show(), the confirm path depends on show() having run first.
 */
package cn.norranix.app.mine.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.util.doSomethingAfterCheckUser
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.mine.R
import app.mine.viewmodel.CaptchaViewModel
import app.mine.binding.ResetPasswordBinding as ActivityUserPhoneAuthBinding
import cn.norranix.app.mine.databinding.DialogUserAuthBinding
import cn.norranix.app.mine.service.entity.TempToken
import cn.norranix.app.mine.viewmodel.UserAuthViewModel
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.setEditable
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatDialog as n
import androidx.fragment.app.FragmentActivity as b
import app.nav.ReflectUtils
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.app.mine.viewmodel.captchaViewModels
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindText

/**
 * tokenSuffix is used only once, when init copies it into viewModel.inviteCode.
 */
class UserAuthDialog(
    private val activity: b,
    private val tokenSuffix: String,
) {
    private val globalViewModel: GlobalViewModel by globalViewModels()
    private val smsServiceLazy: Lazy<CaptchaViewModel> = captchaViewModels()
    /**
     * Scoped to the activity, so the form state lives on across repeated show() calls and is
     * shared with anything else using that activity's UserAuthViewModel.
     */
    private val viewModelLazy: Lazy<UserAuthViewModel> = activity.viewModels()
    /**
     * Inflated once with no parent; init then attaches its root beneath the dialog layout.
     */
    private val activityBinding: ActivityUserPhoneAuthBinding =
        ActivityUserPhoneAuthBinding.bind(LayoutInflater.from(activity).inflate(R.layout.activity_user_phone_auth, null, false))
    private val dialogBinding: DialogUserAuthBinding = DialogUserAuthBinding.bind(LayoutInflater.from(activity).inflate(
        R.layout.dialog_user_auth, null, false))
    /**
     * A new dialog is stored on every show(); until the first show it is null, so the dismiss and
     * cancel calls made through ?. do nothing.
     */
    private var dialog: Dialog? = null
    private lateinit var callback: (TempToken) -> Unit

    /**
     * init reads viewModel and smsService, so both lazies resolve while the object is being
     * constructed.
     */
    init {
        (ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)).apply {
            // Places the auth form directly below the tip text inside the dialog's
            // ConstraintLayout.
            this.topToBottom = R.id.tv_top_tips
            dialogBinding.root.addView(activityBinding.getRoot(), this)
        }
        activityBinding.originPhoneText.text = getStringRes(R.string.phone_2)
        activityBinding.originPhoneEdit.setText(
            ReflectUtils.formatPhone(globalViewModel.userLiveData.value?.mobile))
        activityBinding.originPhoneEdit.setEditable(false)
        activityBinding.tipsText.setOnClickListener {
            // Flips the mode; the passwordLogin observer below swaps the visible input group and
            // rewrites this text.
            viewModel.passwordLogin.value = !viewModel.passwordLogin.value!!
        }
        activityBinding.getAuthButton.setOnClickListener {
            doSomethingAfterCheckUser {
                smsService.requestCcCaptcha(mobile)
            }
        }
        activityBinding.confirmButton.setOnClickListener {
            activity.lifecycleScope.launch {
                // requestApi suspends; lifecycleScope cancels it if the activity is destroyed.
                val api = viewModel.loginLiveData.requestApi()
                if (api.success) {
                    val loginUser = api.data!!
                    // The third TempToken field gets smsCode when passwordLogin is true (the code
                    // group is visible then), and an empty string otherwise.
                    callback(TempToken(
                        loginUser.temp_token,
                        loginUser.temp_token_expiration,
                        if (viewModel.passwordLogin.value!!) viewModel.smsCode.value else ""
                    ))
                    // On failure nothing is dismissed, so the user can retry in place.
                    dialog?.dismiss()
                }
            }
        }
        viewModel.inviteCode = tokenSuffix

        viewModel.passwordLogin.observe(activity) { isPasswordLogin ->
            val (content, label) = if (!isPasswordLogin) {
                activityBinding.authCodeGroup.visibility = View.GONE
                activityBinding.passwordGroup.visibility = View.VISIBLE
                getStringRes(R.string.auth_account_forget_password_tips) to getStringRes(R.string.use_phone_auth_code)
            } else {
                activityBinding.authCodeGroup.visibility = View.VISIBLE
                activityBinding.passwordGroup.visibility = View.GONE
                getStringRes(R.string.auth_account_forget_phone_tips) to getStringRes(R.string.input_password_for_auth)
            }
            activityBinding.tipsText.text = SpannableStringBuilder().apply {
                // Example: if content is 10 characters, start becomes 11 after the tab, and only
                // the label from 11 to the end is underlined, which marks it as the tappable part.
                append("$content\t")
                val start = length
                append(label)
                setSpan(UnderlineSpan(), start, length, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        viewModel.loginLiveData.bindStatusLayout(activityBinding.confirmButton)
        viewModel.loginLiveData.observe(activity) {
            // The dialog cannot be cancelled by back or an outside touch while the login request
            // is loading.
            dialog?.setCanceledOnTouchOutside(!it.loading)
            dialog?.setCancelable(!it.loading)
        }

        viewModel.password.bindText(activityBinding.passwordContentEdit)

        viewModel.smsCode.bindText(activityBinding.authCodeEdit)

        smsService.ccCaptcha.bindStatusLayout(activityBinding.getAuthButton)
        // A null countdown restores the clickable button; a value such as 59 shows "59 s" in gray
        // and blocks taps until the count clears.
        smsService.ccCountdown.observe(activity, Observer<Int?> {
            if (it == null) {
                activityBinding.getAuthButton.setText(R.string.get_quth_code)
                activityBinding.getAuthButton.isClickable = true
                activityBinding.getAuthButton.setTextColor(getColor(R.color.colorAccent))
            } else {
                activityBinding.getAuthButton.isClickable = false
                activityBinding.getAuthButton.setTextColor(Color.GRAY)
                activityBinding.getAuthButton.text = "$it s"
            }
        })
    }

    private val smsService: CaptchaViewModel
        get() = smsServiceLazy.value
    private val viewModel: UserAuthViewModel
        get() = viewModelLazy.value


    fun show(callback: (TempToken) -> Unit) {
        doSomethingAfterCheckUser {
            this@UserAuthDialog.callback = callback
            (dialogBinding.root.parent as ViewGroup?)?.removeView(dialogBinding.root)
            dialog = n(activity, 0).apply {
                supportRequestWindowFeature(1)
                show()
                window!!.apply {
                    setBackgroundDrawable(ColorDrawable(0x1ffffff))
                    setGravity(Gravity.BOTTOM)
                    setWindowAnimations(cn.norranix.coresdk.dialogs.R.style.anim_dialog_bttom)
                    setLayout(MATCH_PARENT, WRAP_CONTENT)
                    setContentView(dialogBinding.root)
                    decorView.setPadding(0, 0, 0, 0)
                }
            }
        }
    }
}
