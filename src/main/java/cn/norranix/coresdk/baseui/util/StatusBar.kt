package cn.norranix.coresdk.baseui.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.WindowManager

/**
 * True unless the night theme is on, i.e. when the status bar should take dark icons.
 */
fun Context.isLightMode(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES

/**
 * MIUI's own switch for dark status bar icons; false where the system has none.
 */
fun Activity.setMiuiStatusBarDarkMode(dark: Boolean): Boolean = try {
    val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
    val darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams)
    window.javaClass.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        .invoke(window, if (dark) darkModeFlag else 0, darkModeFlag)
    true
} catch (e: Exception) {
    false
}

/**
 * Flyme's own switch for dark status bar icons; false where the system has none.
 */
fun Activity.setFlymeStatusBarDarkMode(dark: Boolean): Boolean = try {
    val attributes = window.attributes
    val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
    val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
    darkFlag.isAccessible = true
    meizuFlags.isAccessible = true
    val bit = darkFlag.getInt(null)
    val flags = meizuFlags.getInt(attributes)
    meizuFlags.setInt(attributes, if (dark) flags or bit else flags and bit.inv())
    window.attributes = attributes
    true
} catch (e: Exception) {
    false
}
