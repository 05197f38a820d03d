package core.app

import app.log.ActivityStack
import app.navigator.RouteManager
import app.platform.PushAliasManager
import app.platform.PushClickHandler
import app.service.InitializatorRegistry
import androidx.fragment.app.FragmentManager
import cn.norranix.app.common.NativeCodeProvider
import cn.norranix.app.common.const_.commonRoute
import cn.norranix.app.common.util.JsCall
import cn.norranix.app.common.util.PushRegisterCallback
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.coresdk.baseui.js.JsEntry
import com.baidu.mapapi.SDKInitializer
import com.tencent.mmkv.MMKV
import com.umeng.message.PushAgent

/**
 * The main version's Application: CoreApplication sets instance, then the router, activity stack,
 * storage, push, map SDK and request signer are set up.
 */
class MyApplication : CoreApplication() {

    override fun onCreate() {
        super.onCreate()
        // BaseCoreFragment.getView returns the content view, not the root: fragment 1.3's new state
        // manager would restore the alpha it zeroes on the root through getView and leave every
        // fragment invisible. The older one does not touch the alpha.
        @Suppress("DEPRECATION")
        FragmentManager.enableNewStateManager(false)
        RouteManager.application = this
        registerActivityLifecycleCallbacks(ActivityStack.getInstance())
        RouteManager.INSTANCE.addRouteMatcher(commonRoute)
        // Every in-app web page reaches the app through the "toApp" bridge.
        JsEntry.addGlobalJsEntry(JsEntry("toApp", JsCall::class.java))
        // The module helpers add their route matchers; a module not built yet is skipped.
        InitializatorRegistry()
        MMKV.initialize(this)
        // The app-wide view model builds LiveData, which only the main thread may do; requests on
        // background threads (the push token upload below among them) read it.
        globalViewModel
        val pushAgent = PushAgent.getInstance(this)
        pushAgent.register(PushRegisterCallback())
        pushAgent.setNotificationClickHandler(PushClickHandler(this))
        PushAliasManager.pushAgent = pushAgent
        SDKInitializer.initialize(this)
        NativeCodeProvider.nativeInit(this)
    }
}
