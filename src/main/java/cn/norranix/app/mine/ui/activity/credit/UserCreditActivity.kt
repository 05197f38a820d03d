/*
 * Shows the user's credit score on a dashboard gauge and marks which of four checks (identity,
 * education, job, Zhima) are done, driven by the view model's credit LiveData. onCreate sets the
 * layout first, then lazily creates the binding from the content root, attaches click listeners,
 * and ties the LiveData to the status layout before observing it. A successful result fills the
 * gauge and selection states and reveals the credit section; a finished result without success
 * hides it. onAuthSucceed requests the data again so the same observer redraws the screen.
 */
package cn.norranix.app.mine.ui.activity.credit

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.showDialog
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.util.doSomethingAfterCheckUser
import cn.norranix.app.mine.R
import app.mine.binding.DashboardBinding
import app.mine.credit.click.CreditAuthClickListener
import app.mine.credit.click.CreditDetailClickListener
import app.mine.credit.click.CreditEduClickListener
import app.mine.credit.click.CreditJobClickListener
import cn.norranix.app.mine.viewmodel.UserCreditViewModel
import cn.norranix.coresdk.baseui.entity.WebEntity
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.toFloatOrDefault
import app.nav.ReflectUtils
import cn.norranix.coresdk.router.findNavigator
import kotlinx.coroutines.launch

class UserCreditActivity : BaseActivity() {

    /**
     * Binds to the first child of the content frame, so it must not be touched before
     * setContentView; until then the frame has no child and error() throws.
     */
    val binding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            error("you can only invoke this after setContentView")
        }
        // the binding is created through its static bind(View) method
        ReflectUtils.invokeMethod(
            DashboardBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as DashboardBinding
    }

    val viewModel by viewModels<UserCreditViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_credit)

        with(getToolBar()) {
            setTitle(getString(R.string.xinyong))
            setUnderLineEnable(true)
        }

        binding.tvXinyongDetail. setOnClickListener(CreditDetailClickListener(this))
        binding.tvShiming.  setOnClickListener(CreditAuthClickListener(this))
        binding.tvEdu.       setOnClickListener(CreditEduClickListener(this))
        binding.tvJob.       setOnClickListener(CreditJobClickListener(this))
        binding.tvZhima.setOnClickListener {
            // Only zmAuthorize equal to 1 counts as authorized; null data, a null field or any
            // other value such as 0 goes to the web authorization path.
            if (viewModel.creditLiveData.data?.zmAuthorize?.takeIf { it == 1 } != null) {
                //芝麻已经授权过
                showDialog(getStringRes(R.string.zhima_auth_succeed_tips))
            } else {
                // The web route opens only inside doSomethingAfterCheckUser's block, with uid and
                // password from that block appended as query parameters to the Zhima credit URL.
                doSomethingAfterCheckUser {
                    findNavigator()
                        .withPath("/web")
                        .putArg("activity_transmit_data", WebEntity(
                            Uri.parse(CommonWebUrlConst.zhimaXinyong)
                                .buildUpon()
                                .appendQueryParameter("uid", uid)
                                .appendQueryParameter("password", password)
                                .build()
                                .toString()
                        ))
                        .navigate(null)
                }
            }
        }

        viewModel.creditLiveData.bindStatusLayout(statusLayout)
        viewModel.creditLiveData.observe(this) {
            when {
                it.success -> {
                    // A successful result is assumed to carry data, so the !! throws if it is
                    // null; score goes through toFloatOrDefault before animating the gauge.
                    with(it.data!!) {
                        with(binding) {
                            dashboardView.setValueWithAnime(score.toFloatOrDefault())
                            // Each item is selected only when its flag equals 1; for example, job
                            // = 2 or job = null both leave tvJob unselected.
                            tvShiming.isSelected = is_authenticated == 1
                            tvEdu.isSelected = xueli?.let { it == 1 } ?: false
                            tvJob.isSelected = job?.let { it == 1 } ?: false
                            tvZhima.isSelected = zmAuthorize?.let { it == 1 } ?: false
                            tvXinyongDetail.visibility = View.VISIBLE
                            line.visibility = View.VISIBLE
                            tvTitle.visibility = View.VISIBLE
                            tvSubTitle.visibility = View.VISIBLE
                            llXinyong.visibility = View.VISIBLE
                        }
                    }
                }
                // Reached only when the result is neither successful nor still loading, so an
                // in-progress request leaves visibility unchanged; INVISIBLE keeps the space the
                // views take up.
                !it.loading -> {
                    with(binding) {
                        tvXinyongDetail.visibility = View.INVISIBLE
                        line.visibility = View.INVISIBLE
                        tvTitle.visibility = View.INVISIBLE
                        tvSubTitle.visibility = View.INVISIBLE
                        llXinyong.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * Reloads the credit data in the activity's lifecycle scope, so the request stops with the
     * activity, and the observer in onCreate redraws from the new value.
     */
    fun onAuthSucceed() {
        lifecycleScope.launch {
            viewModel.creditLiveData.notifyObserversWithRequestApi()
        }
    }

}
