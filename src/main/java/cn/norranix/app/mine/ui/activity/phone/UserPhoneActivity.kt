/*
 * Shows the user's current phone number and a status panel whose message and button depend on
 * modifyStatusLiveData. While a status is loading, the status layout shows its no-network view.
 * Otherwise it shows custom content with the status message, and the status code picks the
 * button's text and visibility. The current number comes from the global user LiveData, and the
 * button's click handling is given to UserPhoneModifyClickListener with this activity.
 */
package cn.norranix.app.mine.ui.activity.phone

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.mine.binding.CurrentPhoneBinding
import app.mine.ui.click.phone.UserPhoneModifyClickListener
import app.nav.ReflectUtils
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.mine.R
import cn.norranix.app.mine.viewmodel.UserPhoneViewModel
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.coresdk.baseui.util.observeValue

class UserPhoneActivity : BaseActivity() {

    // Binds the first child of the content view through the binding's static "bind" method
    val binding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ReflectUtils.invokeMethod(
            CurrentPhoneBinding::class.java, null, "bind",
            arrayOf<Class<*>>(View::class.java), arrayOf<View>(rootView.getChildAt(0))
        ) as CurrentPhoneBinding
    }

    val userPhoneViewModel by viewModels<UserPhoneViewModel>()

    private val globalViewModel: GlobalViewModel by globalViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_phone)

        getToolBar().run {
            setTitle(getStringRes(R.string.modify_cell_phone))
            setUnderLineEnable(true)
        }

        binding.run {
            sendButton.setOnClickListener(UserPhoneModifyClickListener(this@UserPhoneActivity))
        }

        userPhoneViewModel.modifyStatusLiveData.observe(this) {
            // A loading status returns early, so the message and button keep their previous state.
            if (it.loading) {
                statusLayout?.showNoNetwork()
                return@observe
            }
            statusLayout?.showCustom()
            binding.tipsText.text = it.message
            // The status code decides which action the button offers
            when (it.code) {
                // Code 1 offers changing the phone.
                1 -> {
                    binding.sendButton.visibility = View.VISIBLE
                    binding.sendButton.text = getStringRes(R.string.modify_cell_phone)
                }
                -1 -> {
                    binding.sendButton.visibility = View.VISIBLE
                    binding.logoImage.setImageResource(R.drawable.ic_user_phone_new)
                    binding.sendButton.text = getStringRes(R.string.ok_i_know)
                }
                -2, -3 -> {
                    binding.sendButton.visibility = View.VISIBLE
                    val servicePhone = getStringRes(R.string.service_phone)
                    binding.sendButton.text = getStringRes(R.string.call_2) + servicePhone
                }
                else -> binding.sendButton.visibility = View.GONE
            }
        }
        // A null user, or one without a mobile, leaves the field empty.
        globalViewModel.userLiveData.observeValue(this) { binding.currentPhoneContentText.text = it?.mobile }

        // LiveData delivers values only once the activity is started, so this initial view stays
        // until the first status arrives.
        statusLayout?.showNoNetwork()
    }
}
