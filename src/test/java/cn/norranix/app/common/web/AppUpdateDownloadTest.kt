/*
 * Downloads the advertised update package and hands it to the installer. MainActivity provides the
 * screen, and the update comes from the same call the settings check uses. AppUpdateDialog's
 * install button starts the download, and the test waits until an installer intent appears on the
 * application, then checks its action, FileProvider authority and APK type.
 */
package cn.norranix.app.common.web

import android.content.Intent
import android.view.View
import cn.norranix.app.R
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import app.update.UpdateCache
import cn.norranix.app.common.service.getUpdate
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.common.ui.dialog.AppUpdateDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app update: the advertised package is downloaded, checked and handed to the installer. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateDownloadTest {

    @Test
    fun theDownloadedPackageGoesToTheInstallerThroughTheFileProvider() {
        val main = launch(MainActivity::class.java)
        // Granting package installs lets the install go straight to the installer intent.
        shadowOf(main.packageManager).setCanRequestPackageInstalls(true)

        // the server's update as settings' check gets it: the download passes its MD5 check
        val update = runBlocking { UpdateCache().getUpdate() }.data!!
        AppUpdateDialog(main).showUpdate(update)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_install).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peekNextStartedActivity does not consume the intent, so the read that follows still gets
        // it.
        idleUntil("the installer") { app.peekNextStartedActivity() != null }

        val install = app.nextStartedActivity
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.action)
        // The package is shared through a content URI from the app's FileProvider, not through a
        // file path.
        assertEquals("cn.norranix.app.file.path.share", install.data!!.authority)
        assertEquals("application/vnd.android.package-archive", install.type)
    }
}
