/*
 * Opens SettingActivity from the Mine tab's left toolbar item and works its rows: clearing the
 * cache, checking for updates, logging out, and choosing a night mode. Rows that ask first show a
 * MessageDialog, which confirmLatestDialog accepts through its positive button. tearDown signs out
 * so each test starts logged out.
 */
package cn.norranix.app.mine.account

import cn.norranix.app.StartFlow
import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialog
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.app.mine.ui.activity.SettingActivity
import cn.norranix.coresdk.R
import cn.norranix.coresdk.widget.ToolBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Settings (J11) and logging out (J12), reached from the Mine tab's settings icon. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun tearDown() {
        StartFlow.signOut()
    }

    private fun openSettings(): SettingActivity {
        val (main, mine) = MineFlow.openMineTab()
        MineFlow.toolbarItem(mine, ToolBar.Position.LEFT).performClick()
        return launch(SettingActivity::class.java, nextStarted(main))
    }

    /**
     * This takes the latest dialog, so it must be called right after the click that shows it.
     */
    private fun confirmLatestDialog() {
        (ShadowDialog.getLatestDialog() as MessageDialog).findViewById<TextView>(R.id.btn_pos)!!.performClick()
    }

    @Test
    fun clearingTheCacheAndCheckingForUpdates() {
        val settings = openSettings()
        // A 4096-byte file ensures the cache is not empty before it is cleared.
        File(settings.cacheDir, "cached.bin").writeBytes(ByteArray(4096))
        settings.binding.clearMemory.performClick()
        confirmLatestDialog()
        assertFalse(File(settings.cacheDir, "cached.bin").exists())
        // The row's value is recomputed after clearing and reads 0B once the file is gone.
        assertEquals("0B", settings.binding.clearMemory.value.toString())

        settings.binding.update.performClick()
        // The update check finishes later, so the row's text is polled.
        idleUntil("the update answer") { settings.binding.update.value.toString() == "已是最新版本" }
    }

    @Test
    fun loggingOutClearsTheUser() {
        StartFlow.signIn(MineFlow.testUser())
        val settings = openSettings()
        // Signed in, the exit row offers logging out; after logout the same row shows the
        // logged-out label.
        assertEquals("退出登录", settings.binding.exit.text.toString())
        settings.binding.exit.performClick()
        confirmLatestDialog()
        idleUntil("the user to be cleared") { globalViewModel.userLiveData.value == null }
        assertEquals("未登录", settings.binding.exit.text.toString())
        assertNull(globalViewModel.userLiveData.value)
    }

    @Test
    fun nightModeDarkensThePages() {
        val before = AppCompatDelegate.getDefaultNightMode()
        openSettings().binding.dayNight.performClick()
        // Lets the options dialog show before its list is looked up.
        StartFlow.idle()
        // the options: 跟随系统, 关闭, 开启
        val options = (ShadowDialog.getLatestDialog().window!!.decorView as android.view.ViewGroup).descendants.filterIsInstance<RecyclerView>().single()
        // Position 2 is the third option, the one that turns night mode on.
        options.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        try {
            // A fresh settings page resolves its theme under the new mode, and its background must
            // be dark, with luminance under 0.2.
            val background = TypedValue().also { openSettings().theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data
            assertTrue(Color.luminance(background) < 0.2f)
        } finally {
            // The default night mode is process-wide, so it is restored even if the assertion
            // fails.
            AppCompatDelegate.setDefaultNightMode(before)
        }
    }
}
