package cn.norranix.app.common.web

import android.content.Intent
import android.view.View
import cn.norranix.app.R
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.common.entity.AppUpdate
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.common.ui.dialog.AppUpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.security.MessageDigest

/** The app update: the advertised package is downloaded, checked and handed to the installer. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateDownloadTest {

    @Test
    fun theDownloadedPackageGoesToTheInstallerThroughTheFileProvider() {
        val main = launch(MainActivity::class.java)
        val url = System.getProperty("app.server.url") + "download/norranix-6.9.6.apk"
        val hash = MessageDigest.getInstance("MD5").digest(URL(url).readBytes()).joinToString("") { "%02x".format(it) }
        shadowOf(main.packageManager).setCanRequestPackageInstalls(true)

        AppUpdateDialog(main).showUpdate(AppUpdate("6.9.6", 106, "1M", url, 1, hash, listOf("更新")))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_install).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idleUntil("the installer") { app.peekNextStartedActivity() != null }

        val install = app.nextStartedActivity
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.action)
        assertEquals("cn.norranix.app.file.path.share", install.data!!.authority)
        assertEquals("application/vnd.android.package-archive", install.type)
    }
}
