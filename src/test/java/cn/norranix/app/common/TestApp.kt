package cn.norranix.app.common

import cn.norranix.app.common.viewmodel.globalViewModel
import com.tencent.mmkv.MMKV
import core.app.CoreApplication
import org.robolectric.RuntimeEnvironment
import server.StubServer

/**
 * What the application sets up at start that the common layer reads: the application instance,
 * MMKV, the server the app talks to (one stub server for the test JVM, started by the first test
 * that asks for it; HttpKt reads the address once) and the global view model, which the first
 * screen creates on the main thread before any request is made.
 */
object TestApp {
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        CoreApplication.instance = app
        MMKV.initialize(app)
        synchronized(System::class.java) {
            if (System.getProperty("app.server.url") == null) {
                System.setProperty("app.server.url", StubServer().start(0))
            }
        }
        globalViewModel
    }
}
