package cn.norranix.app.mine.account

import android.os.Looper
import android.view.View
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.widget.ToolBar
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The main screen with its last tab, the Mine tab, selected. */
object MineFlow {

    fun openMineTab(): Pair<MainActivity, MineFragment> {
        val main = launch(MainActivity::class.java)
        val nav = main.binding.bnvBottomNav
        nav.selectedItemId = nav.menu.getItem(nav.menu.size() - 1).itemId
        idleUntil("the mine tab") { main.supportFragmentManager.fragments.any { it is MineFragment } }
        return main to main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    fun toolbarItem(mine: MineFragment, position: ToolBar.Position): View =
        mine.binding.toolBar.getView(position, 0)

    /**
     * The SMS countdowns live in the one CaptchaViewModel the screens share, and the main looper's
     * queue does not outlive a test: a test that asks for a code lets its countdowns run out.
     */
    fun endCountdowns() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))

    /** Calls the server stand-in directly, as the app would, to set its state back after a test. */
    fun post(path: String, form: String): String {
        val connection = URL(System.getProperty("app.server.url") + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** The SMS code the server stand-in sent to that phone. */
    fun smsCode(mobile: String): String =
        JsonParser.parseString(post("v6/user/getCaptcha", "mobile=$mobile&checkUser=0"))
            .asJsonObject["reqdata"].asJsonObject["yzm"].asString

    /** The shared test user that the server stand-in knows. */
    fun testUser() = User(
        "10001", "123456", "", "13800000000", 1, "", "tenant", 0, "", 0, 0, "", "", 0, "", 120, 1, 0,
        "8.50", "0.00", 0, 0, "0", ""
    )
}
