/*
 * Runs a login screen with two tabs, phone plus captcha quick login and account plus password
 * login, and also a WeChat authorization path. onCreate binds the form fields to
 * UserLoginViewModel, and observers of loginType and codeLoginEnabled reshape the same edit
 * fields, the register row and the submit label whenever either value changes. Submit and captcha
 * clicks are wrapped with validators. Both the API login and the WeChat login finish in
 * handleLoginSuccess, which publishes the user globally, posts the finish event and sets push and
 * analytics aliases. binding must not be read before setContentView, and onDestroy detaches the
 * keyboard watcher and cancels any running animation.
 */
package cn.norranix.app.mine.ui.activity

import android.animation.Animator
import android.app.ProgressDialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.app.mine.R
import cn.norranix.app.mine.service.UserAuthService
import cn.norranix.app.mine.service.UserLoginService
import cn.norranix.app.mine.viewmodel.UserLoginViewModel
import cn.norranix.app.wxapi.awaitAuth
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getDrawableById
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.widget.ToolBar
import com.analysys.AnalysysAgent
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.platform.AliasNoopCallback
import app.platform.PushAliasManager
import app.mine.binding.LoginFormBinding
import app.mine.ui.listener.CaptchaCountdownObserver
import app.mine.ui.listener.LoginKeyboardListener
import app.mine.ui.listener.TabTitleAdapter
import app.mine.ui.listener.UserLoginFinishClickListener
import app.mine.ui.listener.UserLoginForgotPasswordClickListener
import app.mine.ui.listener.UserLoginSubmitClickListener
import app.mine.ui.listener.UserLoginWxClickListener
import app.mine.viewmodel.CaptchaViewModel
import cn.norranix.app.mine.viewmodel.captchaViewModels
import cn.norranix.coresdk.baseui.util.bindText as bindTo
import app.platform.clickWithVerify as doClickEvent
import app.platform.postEvent
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout as textBy
import app.nav.KeyboardHeightWatcher
import app.validation.verify
import app.nav.ReflectUtils.invokeMethod
import app.validation.verifyAll as validateAll
import app.validation.Validators
import app.validation.Verifiable

open class UserLoginActivity : BaseActivity() {

    @JvmField var keyboardOpen: Boolean? = null
    /**
     * Kept so onDestroy can cancel an animation that is still running when the activity is torn
     * down.
     */
    @JvmField var currentAnimator: Animator? = null

    // 通过反射调用生成的 bind() 绑定内容根视图
    val binding: LoginFormBinding by lazy {
        // The inflated layout is the first child of android.R.id.content, so an empty container
        // means no layout has been set yet and the lazy init fails fast.
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // Calls the static bind(View) with a null receiver on that first child. Because the
        // delegate is lazy, every later access reuses this one binding.
        invokeMethod(
            LoginFormBinding::class.java,
            null,
            "bind",
            arrayOf(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as LoginFormBinding
    }

    val userLoginViewModel by viewModels<UserLoginViewModel>()
    val captchaViewModel: CaptchaViewModel by captchaViewModels()
    private val globalViewModel: GlobalViewModel by globalViewModels()
    /**
     * Used directly for the WeChat third-party login, bypassing the view model.
     */
    private val userLoginService = UserLoginService()

    val keyboardChangeManager by lazy { KeyboardHeightWatcher(this) }
    /**
     * Frozen by lazy on first access, so it must be read after layout. View.height is 0 before
     * layout, and that 0 would be cached.
     */
    val logoOriginHeight by lazy { binding.logoIcon.height }

    /**
     * The index order is relied on elsewhere: 0 is account, 1 code, 2 number and 3 cipher. Each
     * icon is bounded to a 14dp square because setCompoundDrawables draws with the drawable's own
     * bounds.
     */
    private val loginFormDrawables by lazy {
        val d = 14.dpToPx()
        arrayOf(
            getDrawableById(R.drawable.ic_login_account)?.apply { setBounds(0, 0, d, d) },
            getDrawableById(R.drawable.ic_login_code)?.apply { setBounds(0, 0, d, d) },
            getDrawableById(R.drawable.ic_login_number)?.apply { setBounds(0, 0, d, d) },
            getDrawableById(R.drawable.ic_login_cipher)?.apply { setBounds(0, 0, d, d) },
        )
    }

    override fun onBackPressed() {
        // Posts the finish event with the current success flag of loginLiveData before the default
        // back handling closes the screen.
        postEvent("on_finish_user_login", userLoginViewModel.loginLiveData.success)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any binding access, since the lazy binding throws while the content
        // container is empty.
        setContentView(R.layout.activity_user_login)

        getToolBar().apply {
            setTitle(getStringRes(R.string.login))
            getView<View>(ToolBar.Position.LEFT, 0).setOnClickListener(UserLoginFinishClickListener(this@UserLoginActivity))
        }

        // The tab order makes position 0 quick login and 1 account login, and the select listener
        // below writes that position straight into loginType.
        arrayOf(getString(R.string.quick_login), getString(R.string.account_login)).let {
            binding.switchTab.setAdapter(TabTitleAdapter(it))
        }

        binding.run {
            // The verify-code field always shows the cipher icon, and the loginType observer never
            // changes it.
            registerPasswordEdit.setCompoundDrawables(loginFormDrawables[3], null, null, null)

            switchTab.setOnTabSelectListener { position, _ ->
                userLoginViewModel.loginType.value = position
            }

            // Before this click is handled, only the phone number is checked, as required and
            // phone-shaped.
            captchaText.doClickEvent(
                validator = {
                    validateAll(
                        userLoginViewModel.phone.value.verify(Validators.REQUIRED, Validators.PHONE, name = getStringRes(R.string.phone_2))
                    )
                },
                listener = UserLoginSubmitClickListener(this@UserLoginActivity)
            )

            submitButton.doClickEvent(
                validator = {
                    val arr = mutableListOf<Verifiable>().apply {
                        add(
                            userLoginViewModel.phone.value.verify(Validators.REQUIRED, Validators.PHONE, name = getStringRes(R.string.phone_2))
                        )
                        add(
                            userLoginViewModel.password.value.verify(Validators.REQUIRED, name = passwordEdit.hint.toString()
                            )
                        )
                        // The verify code is required only in the register flow: code login
                        // enabled on the quick tab, where the password field carries the captcha.
                        if (userLoginViewModel.codeLoginEnabled.value && userLoginViewModel.loginType.value == LOGIN_TYPE_QUICK) {
                            add(
                                userLoginViewModel.verifyCode.value.verify(Validators.REQUIRED, name = registerPasswordEdit.hint.toString()
                                )
                            )
                        }
                    }.toTypedArray()
                    validateAll(*arr)
                },
                listener = object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        lifecycleScope.launch {
                            // The result goes to observers first, so the state bound to
                            // submitButton updates; the user is handled only when success is true
                            // and data is non-null.
                            userLoginViewModel.loginLiveData.requestApi().run {
                                userLoginViewModel.loginLiveData.notifyObserversWithApi(this)
                                if (success && data != null) handleLoginSuccess(data!!)
                            }
                        }
                    }
                }
            )

            forgetPasswordText.setOnClickListener(UserLoginForgotPasswordClickListener(this@UserLoginActivity))
            weixinIcon.setOnClickListener(UserLoginWxClickListener(this@UserLoginActivity))
            keyboardChangeManager.listener = LoginKeyboardListener(this@UserLoginActivity)
        }

        // 登录方式变化
        userLoginViewModel.loginType.observe(this) { type ->
            binding.passwordEdit.setText("")
            // The password field is cleared before this, so a captcha typed on the quick tab is
            // never submitted as a password on the account tab. Type 0 shows the captcha button
            // and switches both fields to numeric input.
            when (type) {
                LOGIN_TYPE_QUICK -> { // 验证码登录
                    binding.run {
                        captchaText.isVisible = true
                        usernameEdit.setCompoundDrawables(loginFormDrawables[1], null, null, null)
                        usernameEdit.inputType = InputType.TYPE_CLASS_NUMBER
                        usernameEdit.setHint(R.string.login_hint_phone)

                        passwordEdit.setCompoundDrawables(loginFormDrawables[2], null, null, null)
                        passwordEdit.setHint(R.string.login_hint_quth_code)
                        passwordEdit.inputType = InputType.TYPE_CLASS_NUMBER

                        forgetPasswordText.isVisible = false
                        // Uses codeLoginEnabled as it is at the moment of switching; the
                        // codeLoginEnabled observer below keeps the row in sync if that value
                        // changes later.
                        registerLayout.isVisible = userLoginViewModel.codeLoginEnabled.value
                        submitButton.setText(if (userLoginViewModel.codeLoginEnabled.value) R.string.register else R.string.login)
                    }
                }
                // Any position other than 0 or 1 leaves the form as it was, apart from the cleared
                // password.
                1 -> { // 账号密码登录
                    binding.run {
                        captchaText.isVisible = false
                        usernameEdit.setCompoundDrawables(loginFormDrawables[0], null, null, null)
                        usernameEdit.inputType = InputType.TYPE_CLASS_TEXT
                        usernameEdit.setHint(R.string.login_hint_user_phone)

                        passwordEdit.setCompoundDrawables(loginFormDrawables[3], null, null, null)
                        passwordEdit.setHint(R.string.login_hint_password)
                        // Reuses whatever input type the layout gives registerPasswordEdit, instead
                        // of repeating it here.
                        passwordEdit.inputType = registerPasswordEdit.inputType

                        forgetPasswordText.isVisible = true
                        registerLayout.isVisible = false
                        submitButton.setText(R.string.login)
                    }
                }
            }
        }


        // 验证码请求结果
        captchaViewModel.ccCaptcha.run {
            textBy(binding.captchaText)
            observeData(this@UserLoginActivity) {
                // An is_user of 0 turns code login on (the register flow). Any other value turns
                // it off; for example, a reply with is_user 1 hides registerLayout and labels the
                // button Login.
                userLoginViewModel.codeLoginEnabled.value = (it.is_user == 0)
            }
        }

        captchaViewModel.ccCountdown.observe(this, CaptchaCountdownObserver(this))

        // These bindings supply the phone, password and verifyCode values that the submit and
        // captcha validators read.
        userLoginViewModel.phone.bindTo(binding.usernameEdit, this)
        userLoginViewModel.password.bindTo(binding.passwordEdit, this)
        userLoginViewModel.verifyCode.bindTo(binding.registerPasswordEdit, this)

        // Mirrors the quick-tab logic of the loginType observer, so a captcha reply can show or
        // hide the register row without a tab switch.
        userLoginViewModel.codeLoginEnabled.observe(this) { v ->
            if (v && userLoginViewModel.loginType.value == LOGIN_TYPE_QUICK) {
                binding.registerLayout.isVisible = true
                binding.submitButton.setText(R.string.register)
            } else {
                binding.registerLayout.isVisible = false
                binding.submitButton.setText(R.string.login)
            }
        }

        userLoginViewModel.loginLiveData.run {
            textBy(binding.submitButton)
        }
    }


    override fun onDestroy() {
        // 移除键盘布局监听
        keyboardChangeManager.run {
            // The watcher removes itself as a global layout listener from the view it kept, if it
            // holds one.
            contentView?.let { it.viewTreeObserver.removeOnGlobalLayoutListener(this) }
        }
        currentAnimator?.cancel()
        super.onDestroy()
    }

    fun handleWxLogin() {
        lifecycleScope.launch {
            // Suspends until the WeChat authorization returns. A null or empty code shows a toast
            // and returns before any dialog is opened.
            val result = awaitAuth(this@UserLoginActivity)
            val code = result.code

            if (code.isNullOrEmpty()) {
                showShortToast(getStringRes(R.string.wx_oauth_fail_tips))
                return@launch
            }
            // This dialog is closed either by handleLoginSuccess or by the failure branch below.
            loadingDialog =
                ProgressDialog.show(this@UserLoginActivity, "", getStringRes(R.string.oauthorizing_please_wait))
            userLoginService.thirdLogin(code, 1, null).run {
                // On failure only the dialog is dismissed, and no message is shown.
                if (success && data != null) handleLoginSuccess(data!!) else dismissLoading()
            }
        }
    }

    private fun handleLoginSuccess(user: User) {
        // GlobalScope is not bound to this activity's lifecycle, so posting the user, the push
        // alias and the analytics setup are not cancelled when the screen closes.
        GlobalScope.launch {
            globalViewModel.userLiveData.postValue(user)
            postEvent("on_finish_user_login", true)
            // push
            val alias = user.mobile
            // The push alias is the mobile number, and it is skipped when that number is null or
            // empty.
            if (!alias.isNullOrEmpty()) {
                PushAliasManager.pushAgent?.addAlias(alias, "MYID", AliasNoopCallback.INSTANCE)
            }
            // Runs only after the alias step, within the same coroutine.
            UserAuthService().obtainUserFingerKey(user)
            AnalysysAgent.alias(this@UserLoginActivity, user.yijia_openid)
            AnalysysAgent.profileSet(this@UserLoginActivity, "phone", user.mobile)
        }
        // Runs right away, without waiting for the launched block to finish.
        dismissLoading()
        findNavigator().withData(null)
    }

    companion object {

        /**
         * Matches tab position 0. The account tab has no constant and is matched as the literal 1
         * in the loginType observer.
         */
        const val LOGIN_TYPE_QUICK = 0
    }


}
