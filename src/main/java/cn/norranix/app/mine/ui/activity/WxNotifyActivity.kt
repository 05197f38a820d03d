/*
 * Lets the user bind or unbind a wx account and switch wx notices on or off. Each button runs a
 * request through its own live data in WxNotifyViewModel, and that live data reports progress to
 * the button's status layout. On success, the returned user's wx fields are copied into the global
 * user live data, and its observer redraws the page. setContentView must run before binding is
 * first read.
 */
package cn.norranix.app.mine.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.mine.binding.UnOpenHintsBinding
import app.mine.ui.listener.OpenWxClickListener
import app.mine.ui.listener.WxNotifyUserObserver
import app.nav.ReflectUtils
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.mine.R
import cn.norranix.app.mine.viewmodel.WxNotifyViewModel
import cn.norranix.coresdk.baseui.util.confirm
import cn.norranix.coresdk.baseui.util.getStringRes
import kotlinx.coroutines.launch
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout

class WxNotifyActivity : BaseActivity() {

    companion object {
        // Copies the WeChat fields of the returned user into the cached global user
        fun updateWxInfo(activity: WxNotifyActivity, user: User) {
            // Assigning the value again, rather than only changing the object, makes userLiveData
            // notify its observers; if no user is cached, apply is skipped and the value stays
            // null.
            activity.globalViewModel.userLiveData.value =
                activity.globalViewModel.userLiveData.value?.apply {
                    wx_id = user.wx_id
                    wx_notify = user.wx_notify
                    wx_nickname = user.wx_nickname
                }
        }
    }

    // Binds the view that setContentView placed inside the content frame
    val binding: UnOpenHintsBinding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // Before setContentView the content frame has no child, so reading binding then throws
        // instead of binding nothing.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // bind(View) is static, so it is called with a null receiver.
        ReflectUtils.invokeMethod(
            UnOpenHintsBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as UnOpenHintsBinding
    }

    private val viewModel by viewModels<WxNotifyViewModel>()

    val globalViewModel: GlobalViewModel by globalViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must come before the first read of the lazy binding below.
        setContentView(R.layout.activity_wx_notify)

        getToolBar().setTitle(getStringRes(R.string.wx_notify))

        binding.tvBind.setOnClickListener {
            // A non-null wx_id means an account is already bound, so the request waits for
            // confirmation; otherwise it is sent at once. Both paths send the same request.
            if (globalViewModel.userLiveData.value?.wx_id != null) {
                confirm(getStringRes(R.string.wx_notify_unbind_tips_content)) {
                    lifecycleScope.launch {
                        // This runs in lifecycleScope, so the request is cancelled if the activity
                        // is destroyed.
                        val apiResult = viewModel.bindLiveData.requestApi()
                        // Observers hear the result whether or not it succeeded, before the cached
                        // user changes.
                        viewModel.bindLiveData.notifyObserversWithApi(apiResult)
                        if (apiResult.success) {
                            // A successful result is taken to carry a user; null data would throw
                            // here.
                            updateWxInfo(this@WxNotifyActivity, apiResult.data!!)
                        }
                    }
                }
            } else {
                lifecycleScope.launch {
                    val apiResult = viewModel.bindLiveData.requestApi()
                    viewModel.bindLiveData.notifyObserversWithApi(apiResult)
                    if (apiResult.success) {
                        updateWxInfo(this@WxNotifyActivity, apiResult.data!!)
                    }
                }
            }
        }

        binding.tvOpen.setOnClickListener {
            // Only wx_notify equal to 1 counts as on and asks before closing; any other value, or
            // no cached user, sends the request straight away.
            if (globalViewModel.userLiveData.value?.wx_notify == 1) {
                confirm(getStringRes(R.string.wx_notify_close_tips_content)) {
                    lifecycleScope.launch {
                        val apiResult = viewModel.changeStatusLiveData.requestApi()
                        viewModel.changeStatusLiveData.notifyObserversWithApi(apiResult)
                        if (apiResult.success) {
                            updateWxInfo(this@WxNotifyActivity, apiResult.data!!)
                        }
                    }
                }
            } else {
                lifecycleScope.launch {
                    val apiResult = viewModel.changeStatusLiveData.requestApi()
                    viewModel.changeStatusLiveData.notifyObserversWithApi(apiResult)
                    if (apiResult.success) {
                        updateWxInfo(this@WxNotifyActivity, apiResult.data!!)
                    }
                }
            }
        }

        binding.tvOpenWx.setOnClickListener(OpenWxClickListener(this))

        // One observer is kept so that text changes can replay the current user through it.
        val userObserver = WxNotifyUserObserver<User?>(this)
        globalViewModel.userLiveData.observe(this, userObserver)
        // The tips name the server's notice kinds, fetched while this page observes them.
        globalViewModel.textDescLiveData.observe(this) { userObserver.onChanged(globalViewModel.userLiveData.value) }

        // Ties each request's status to the button that started it.
        viewModel.bindLiveData.bindStatusLayout(binding.tvBind)
        viewModel.changeStatusLiveData.bindStatusLayout(binding.tvOpen)
    }
}
