/*
 * Runs the screen where a user enters a new phone number and a verification code, built on the
 * reset-password layout with its password group hidden and its auth-code group shown. The confirm
 * button checks both fields, then reads bianhao from the global view model's service index. With
 * bianhao present, it gets a token, calls modifyNewMobile and reports the result through
 * phoneViewModel. Without it, it asks for the index to be reloaded and shows a dialog. The code
 * button checks only the phone and hands the click to UserPhoneAuthClickListener. setContentView
 * must run before binding is first read.
 */
package cn.norranix.app.mine.ui.activity.phone

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.mine.binding.ResetPasswordBinding
import app.mine.ui.click.phone.UserPhoneAuthClickListener
import app.mine.ui.click.phone.UserPhoneAuthObserver
import app.mine.viewmodel.CaptchaViewModel
import app.mine.viewmodel.InputViewModel
import app.nav.ReflectUtils.invokeMethod
import app.validation.joinMessages
import app.validation.verify
import cn.norranix.app.mine.util.authenticateUser
import cn.norranix.coresdk.baseui.util.showDialog
import kotlinx.coroutines.launch
import app.validation.Validators
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.mine.R
import cn.norranix.app.mine.service.UserPhoneService
import cn.norranix.app.mine.service.const_.TokenSuffix
import cn.norranix.coresdk.baseui.util.getStringRes as stringRes
import cn.norranix.coresdk.router.findNavigator
import app.platform.clickWithVerify
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.app.mine.viewmodel.captchaViewModels
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindText

class UserPhoneAuthActivity : BaseActivity() {

   // Binds the first child of the content view reflectively; only valid after setContentView
   val binding by lazy {
      val rootView: ViewGroup = findViewById<ViewGroup>(android.R.id.content)
      if (rootView.childCount <= 0) {
         throw IllegalStateException("you can only invoke this after setContentView")
      }
      // The receiver is null, so the static bind(View) method is invoked on the first child. lazy
      // keeps that first result for every later access.
      invokeMethod(
         ResetPasswordBinding::class.java,
         null,
         "bind",
         arrayOf<Class<*>>(View::class.java),
         arrayOf(rootView.getChildAt(0))
      ) as ResetPasswordBinding
   }

   val phoneViewModel by viewModels<InputViewModel>()

   val authViewModel: CaptchaViewModel by captchaViewModels()

   private val globalViewModel: GlobalViewModel by globalViewModels()

   private val userPhoneService = UserPhoneService()

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // This must come before the with(binding) block below, or the lazy binding throws.
      setContentView(R.layout.activity_user_phone_auth)

      getToolBar().setTitle(stringRes(R.string.modify_cell_phone))
      getToolBar().setUnderLineEnable(true)

      with(binding) {
         originPhoneText.text = stringRes(R.string.new_phone_2)
         passwordGroup.visibility = View.GONE
         authCodeGroup.visibility = View.VISIBLE
         tipsText.visibility = View.INVISIBLE

         // The phone must be present and match the phone format, while the code only has to be
         // present.
         confirmButton.clickWithVerify({
            arrayOf(
               phoneViewModel.input.value.verify(Validators.REQUIRED, Validators.PHONE, name = stringRes(R.string.phone_2)),
               phoneViewModel.inputSecond.value.verify(Validators.REQUIRED, name = stringRes(R.string.login_hint_quth_code))
            ).joinMessages()
         }, View.OnClickListener {
            // Any missing link gives null: no index data, no gongyu, or an empty list. That null
            // falls through to the reload branch.
            val bianhao = globalViewModel.serviceIndexLiveData.data?.gongyu?.getOrNull(0)?.bianhao
            if (!bianhao.isNullOrEmpty()) {
               lifecycleScope.launch {
                  val token =
                     authenticateUser(this@UserPhoneAuthActivity, TokenSuffix.MODIFY_NEW_MOBILE).temp_token
                  // Loading is set only after the token arrives, so the confirm button's status
                  // tracks the modify call and not the authentication step.
                  phoneViewModel.result.loading = true
                  val api = userPhoneService.modifyNewMobile(
                     phoneViewModel.input.value,
                     phoneViewModel.inputSecond.value,
                     bianhao,
                     token
                  )
                  // The result is published before navigation, so a failure reaches the bound
                  // button. Only a successful api leaves for the phone index page.
                  phoneViewModel.result.notifyObserversWithApi(api)
                  if (api.success) {
                     findNavigator().withPath("mine/user/phone/index").navigate(null)
                  }
               }
            } else {
               // The reload runs in the background and nothing retries the change, so the user
               // must press confirm again once the index has loaded.
               lifecycleScope.launch {
                  globalViewModel.serviceIndexLiveData.notifyObserversWithRequestApi()
               }
               showDialog(stringRes(R.string.contract_select_loading_tips))
            }
         })

         // Only the phone is validated here because a code is being requested, not submitted.
         getAuthButton.clickWithVerify({
            arrayOf(
               phoneViewModel.input.value.verify(Validators.REQUIRED, Validators.PHONE, name = stringRes(R.string.phone_2))
            ).joinMessages()
         }, UserPhoneAuthClickListener(this@UserPhoneAuthActivity))

         phoneViewModel.input.bindText(originPhoneEdit)
         phoneViewModel.inputSecond.bindText(authCodeEdit)
         phoneViewModel.result.bindStatusLayout(confirmButton)
         // The captcha status and the countdown both act on getAuthButton, the countdown through
         // UserPhoneAuthObserver.
         authViewModel.ccCaptcha.bindStatusLayout(getAuthButton)
         authViewModel.ccCountdown.observe(this@UserPhoneAuthActivity, UserPhoneAuthObserver(this@UserPhoneAuthActivity))
      }
   }
}
