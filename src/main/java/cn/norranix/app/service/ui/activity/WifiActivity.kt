/*
 * Shows a WiFi password that WifiViewModel loads, above four question tiles. Each tile gets its
 * own drawable and its own click listener. The password LiveData drives both the activity's status
 * layout and the password text, so loading and error states appear there while a successful result
 * fills the text.
 */
package cn.norranix.app.service.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.service.click.ServiceWebUrlClickListener
import app.service.click.ServiceWebUrlFourthClickListener
import app.service.click.ServiceWebUrlSecondClickListener
import app.service.click.ServiceWebUrlThirdClickListener
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.service.R
import app.service.binding.WifiPasswordBinding
import cn.norranix.app.service.viewmodel.WifiViewModel
import app.nav.ReflectUtils

class WifiActivity : BaseActivity() {

    // Binds the layout root that setContentView placed under android.R.id.content
    private val binding: WifiPasswordBinding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ReflectUtils.invokeMethod(
            WifiPasswordBinding::class.java, null, "bind",
            arrayOf(View::class.java), arrayOf(rootView.getChildAt(0))
        ) as WifiPasswordBinding
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to this activity by viewModels, so the loaded password survives configuration
     * changes.
     */
    private val viewModel: WifiViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wifi)

        getToolBar().let { bar ->
            bar.setTitle("WiFi")

            bar.setUnderLineEnable(true)
        }

        // Each tile reuses the same included layout, so only the icon drawable tells the four
        // apart.
        binding.layoutQ1.ivIcon.setImageResource(R.drawable.bg_wifi_question1)
        binding.layoutQ2.ivIcon.setImageResource(R.drawable.bg_wifi_question2)
        binding.layoutQ3.ivIcon.setImageResource(R.drawable.bg_wifi_question3)
        binding.layoutQ4.ivIcon.setImageResource(R.drawable.bg_wifi_question4)

        // The listeners are passed as objects rather than constructed, so each tile shares one
        // instance across every activity that uses it.
        binding.layoutQ1.ivIcon.setOnClickListener(ServiceWebUrlClickListener)
        binding.layoutQ2.ivIcon.setOnClickListener(ServiceWebUrlSecondClickListener)
        binding.layoutQ3.ivIcon.setOnClickListener(ServiceWebUrlThirdClickListener)
        binding.layoutQ4.ivIcon.setOnClickListener(ServiceWebUrlFourthClickListener)

        // Ties the base activity's statusLayout to the password request so its loading and failure
        // states are shown there.
        viewModel.passwordLiveData.bindStatusLayout(statusLayout)
        // Runs only with delivered data, copying the password field into the text view.
        viewModel.passwordLiveData.observeData(this) {
            binding.txtPasswordWifi.text = it.password
        }

    }
}
