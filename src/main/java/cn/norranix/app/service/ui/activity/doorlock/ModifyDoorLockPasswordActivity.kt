/*
 * Drives a screen for changing a door lock password. The user picks a door type, enters a new
 * numeric password and fetches a temporary token, and the view model holds each of these as
 * observable state. The door type observer enables submit only when that door's status field in
 * the loaded door lock status equals 1. Submitting first runs the validators, then requests the
 * modify result, passes it to modifyResult and, on success, navigates to the result route. The
 * binding can be read only after setContentView.
 */
package cn.norranix.app.service.ui.activity.doorlock

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.mine.bridge.TokenProvider
import app.service.binding.AuthPasswordBinding
import app.service.doorlock.click.DoorLockTokenObserver
import app.nav.ReflectUtils.invokeMethod
import app.platform.clickWithVerify
import app.validation.verify
import app.validation.verifyAll
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindTagCheckedSelect
import cn.norranix.coresdk.baseui.util.bindText
import app.validation.Validators
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.mine.service.const_.TokenSuffix
import cn.norranix.app.service.R
import cn.norranix.app.service.viewmodel.ModifyDoorLockPasswordViewModel
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.component.ComponentHelper
import cn.norranix.coresdk.router.findNavigator
import kotlinx.coroutines.launch

class ModifyDoorLockPasswordActivity : BaseActivity() {
    // calls the generated static bind(View) of the binding class by reflection
    val binding by lazy {
        (findViewById<ViewGroup>(android.R.id.content)
            .run {
                // The lazy binding uses the first child of the content frame, so reading it before
                // setContentView throws; onCreate sets the layout before any binding access.
                if (childCount <= 0)
                    throw IllegalStateException("you can only invoke this after setContentView")
                else getChildAt(0)
            }).let {
            invokeMethod(
                AuthPasswordBinding::class.java,
                null,
                "bind",
                arrayOf<Class<*>>(View::class.java),
                arrayOf(it)
            ) as AuthPasswordBinding
        }
    }
    private val viewModel by viewModels<ModifyDoorLockPasswordViewModel>()
    /**
     * Looked up by interface and the key "main" on first use, which happens on the first click of
     * the user auth view rather than at creation.
     */
    private val componentServiceLazy by lazy {
        ComponentHelper.getService(
            TokenProvider::class.java,
            "main"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_door_lock_password)

        getToolBar().run {  //toolbar初始化
            setTitle("修改门锁密码")
            setUnderLineEnable(true)
        }

        //userAuth
        binding.tvUserAuth.setOnClickListener {  //用户验证

            lifecycleScope.launch {
                // The token is written to viewModel.tempToken, which the submit validation and the
                // DoorLockTokenObserver registered below both read.
                val tempToken = componentServiceLazy.fetchTempToken(
                    this@ModifyDoorLockPasswordActivity,
                    TokenSuffix.EDIT_LOCK_PASSWORD
                ).also {
                    viewModel.tempToken.value = it
                }
            }

        }

        //submit
        binding.btnSubmit.clickWithVerify(
            {
                // All three checks must pass before the request runs: a chosen door type, a
                // password that is present and numeric (its failure message reuses the field's
                // hint), and a token from the user auth step.
                verifyAll(
                    viewModel.selectedDoorType.value.verify(Validators.REQUIRED, message = "请选择门锁类型"),
                    viewModel.password.value.verify(
                        Validators.REQUIRED, Validators.NUMBER,
                        message = binding.etNewPassword.hint.toString()
                    ),
                    viewModel.tempToken.value.verify(
                        Validators.REQUIRED,
                        message = getStringRes(R.string.please_auth_identity)
                    )
                )
            },
            {
                lifecycleScope.launch {
                    // Runs in the lifecycle scope, so leaving the activity cancels it; the result
                    // goes to notifyObserversWithApi first, and navigation happens only when its
                    // success flag is true.
                    viewModel.modifyResult.requestApi().run {
                        viewModel.modifyResult.notifyObserversWithApi(this)
                        if (success) this@ModifyDoorLockPasswordActivity.findNavigator()
                            .withPath("service/doorlock/password/modify/result")
                            .navigate(null)
                    }
                }


            }
        )


        //selectGate

        viewModel.selectedDoorType.bindTagCheckedSelect(binding.radioGroup).apply {
            // Example: choosing rb_room_door while fangjianStatus is 2, or while the status data
            // is still null, disables submit and shows the offline text; fangjianStatus 1 enables
            // it and restores the submit label.
            viewModel.selectedDoorType.observe(this@ModifyDoorLockPasswordActivity) {
                binding.btnSubmit.isEnabled =
                    when (it) {
                        R.id.rb_room_door ->
                            if (viewModel.doorLockStatus.data?.fangjianStatus == 1) true
                            else false

                        R.id.rb_house_door ->
                            if (viewModel.doorLockStatus.data?.gongyuStatus == 1) true
                            else false

                        else -> {
                            // With no door selected, the button is disabled and shows a prompt,
                            // then the observer returns so the offline or submit text below does
                            // not overwrite it.
                            binding.btnSubmit.isEnabled = false
                            binding.btnSubmit.text = "请选择门锁类型"
                            return@observe
                        }
                    }

                // The enabled flag from the when above stands in for the online state, so the
                // label follows it.
                if (!binding.btnSubmit.isEnabled) binding.btnSubmit.text = "该门锁离线，不可修改"
                else binding.btnSubmit.text = getStringRes(R.string.submit)

            }
        }
        //input
        viewModel.password.bindText(binding.etNewPassword)

        // Observed with this activity as lifecycle owner, so it reacts to each new token,
        // including the one set by the user auth click.
        viewModel.tempToken.observe(this, DoorLockTokenObserver<Any>(this))  //TokenObserver

        // Until this status loads, its data is null and both door types leave submit disabled.
        viewModel.doorLockStatus.bindStatusLayout(statusLayout)  //门锁状态

        viewModel.modifyResult.bindStatusLayout(binding.btnSubmit) //提交绑定结果
    }
}
