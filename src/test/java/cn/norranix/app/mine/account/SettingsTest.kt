package cn.norranix.app.mine.account

import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialog
import cn.norranix.app.StartFlow.idle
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.lang.ref.WeakReference

/** Settings (J11) and logging out (J12), reached from the Mine tab's settings icon. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun tearDown() {
        if (globalViewModel.userLiveData.value != null) globalViewModel.userLiveData.value = null
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun openSettings(): SettingActivity {
        val (main, mine) = MineFlow.openMineTab()
        MineFlow.toolbarItem(mine, ToolBar.Position.LEFT).performClick()
        return launch(SettingActivity::class.java, nextStarted(main))
    }

    private fun confirmLatestDialog() {
        (ShadowDialog.getLatestDialog() as MessageDialog).findViewById<TextView>(R.id.btn_pos)!!.performClick()
    }

    /**
     * The one sandbox keeps the activities of earlier tests, never destroyed; a night-mode change
     * recreates every activity that AppCompat knows, so only the settings screen stays known to it.
     */
    private fun forgetEarlierTestsActivities(settings: SettingActivity) {
        val field = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val delegates = field.get(null) as MutableCollection<WeakReference<AppCompatDelegate>>
        synchronized(delegates) { delegates.removeAll { it.get() !== settings.delegate } }
    }

    @Test
    fun clearingTheCacheDarkModeAndTheUpdateCheck() {
        val settings = openSettings()
        File(settings.cacheDir, "cached.bin").writeBytes(ByteArray(4096))
        settings.binding.clearMemory.performClick()
        confirmLatestDialog()
        assertFalse(File(settings.cacheDir, "cached.bin").exists())
        assertEquals("0B", settings.binding.clearMemory.value.toString())

        forgetEarlierTestsActivities(settings)
        settings.binding.dayNight.performClick()
        idle()
        val rows = findRecycler(ShadowDialog.getLatestDialog().window!!.decorView)
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("开启", settings.binding.dayNight.value.toString())

        settings.binding.update.performClick()
        idleUntil("the update answer") { settings.binding.update.value.toString() == "已是最新版本" }
    }

    @Test
    fun loggingOutClearsTheUser() {
        globalViewModel.userLiveData.value = MineFlow.testUser()
        val settings = openSettings()
        assertEquals("退出登录", settings.binding.exit.text.toString())
        settings.binding.exit.performClick()
        confirmLatestDialog()
        idleUntil("the user to be cleared") { globalViewModel.userLiveData.value == null }
        assertEquals("未登录", settings.binding.exit.text.toString())
        assertNull(globalViewModel.userLiveData.value)
    }

    private fun findRecycler(view: android.view.View): RecyclerView =
        view as? RecyclerView ?: (0 until (view as android.view.ViewGroup).childCount)
            .firstNotNullOf { i -> (view.getChildAt(i) as? android.view.ViewGroup)?.let { runCatching { findRecycler(it) }.getOrNull() } }
}
