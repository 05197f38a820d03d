/*
 * Kotlin extension helpers for Android UI code: dp and sp conversion, URL query building, JSON
 * through one shared Gson, resource lookups, a lifecycle owner driven by a View's attach state,
 * and layout and parsing shortcuts. Every resource helper gets its Context from obtainContext.
 */
package cn.norranix.coresdk.baseui.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import cn.norranix.coresdk.baseui.R
import com.google.gson.Gson
import core.app.CoreApplication
import app.log.ActivityStack
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.reflect.KClass

/**
 * Uses the system display metrics, not a window's, and truncates toward zero: at density 1.5,
 * 3.dpToPx() computes 4.5 and returns 4.
 */
fun Number.dpToPx(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()

fun Number.spToPx(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics).toInt()

fun String.appendQueryParams(params: Map<String, String>): String {
    // Each entry is appended rather than replaced, so a key already in the URL ends up twice, in
    // the map's iteration order.
    val uriBuilder = Uri.parse(this).buildUpon()
    params.forEach {
        uriBuilder.appendQueryParameter(it.key, it.value)
    }
    return uriBuilder.build().toString()
}

/**
 * The lazy delegate belongs to the extension property, not to each receiver, so every object gets
 * the same main-looper Handler, created on first access.
 */
val Any.handler: Handler by lazy { Handler(Looper.getMainLooper()) }

/**
 * One Gson instance, created on first use, backs both fromJson overloads and toJson.
 */
val gson: Gson by lazy { Gson() }

fun <T : Any> String.fromJson(clazz: KClass<T>): T = gson.fromJson(this, clazz.java)

fun <T> String.fromJson(type: Type): T = gson.fromJson(this, type)

fun Any?.toJson(): String = gson.toJson(this)

fun getStringRes(@StringRes resId: Int): String = obtainContext().getString(resId)

fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(obtainContext(), resId)

fun getDrawableById(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(obtainContext(), resId)

fun loadBitmap(@DrawableRes resId: Int, options: BitmapFactory.Options? = null): Bitmap? {
    return BitmapFactory.decodeResource(obtainContext().resources, resId, options)
}

fun obtainContext(): Context {
    // Returns the top activity from ActivityStack when there is one, otherwise the application
    // instance.
    return ActivityStack.getInstance().topActivity() ?: CoreApplication.instance
}

fun View.createLifecycleOwner(): LifecycleOwner {
    return object : LifecycleOwner {
        /**
         * Here this is the anonymous owner; the state goes to STARTED at once if the view is
         * already attached, because the attach callback only fires on a later attach.
         */
        val lifecycleRegistry = LifecycleRegistry(this).also {
            it.currentState = Lifecycle.State.INITIALIZED
            if (this@createLifecycleOwner.isAttachedToWindow) {
                it.currentState = Lifecycle.State.STARTED
            }
        }

        override fun getLifecycle() = lifecycleRegistry

        init {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View?) {
                    lifecycleRegistry.currentState = Lifecycle.State.STARTED
                }

                // Detaching goes straight to DESTROYED, so LiveData observers bound to this owner
                // are removed on the first detach.
                override fun onViewDetachedFromWindow(v: View?) {
                    lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
                }

            })
        }
    }
}

fun TextView.setEditable(editable: Boolean) {
    isEnabled = editable
    isFocusable = editable
    isFocusableInTouchMode = editable
    // The hint shows in text_light_gray only while editable; when not editable it is painted
    // transparent.
    setHintTextColor(if (editable) getColor(R.color.text_light_gray) else Color.TRANSPARENT)
}

/**
 * Parses the text with [pattern] in the default locale; null or text that does not match throws
 * ParseException.
 */
fun String?.toDate(pattern: String): Date = SimpleDateFormat(pattern, Locale.getDefault()).parse(this ?: "")!!

fun String?.toIntOrDefault(default: Int = 0): Int {
    // Null or unparseable text gives the default: "12" gives 12, while "1.5" or null gives 0.
    return this?.toIntOrNull() ?: default
}

fun String?.toFloatOrDefault(default: Float = 0f): Float {
    return this?.toFloatOrNull() ?: default
}

fun String?.toDoubleOrDefault(default: Double = 0.0): Double {
    return this?.toDoubleOrNull() ?: default
}

fun View.setLayoutHeight(height: Int) {
    layoutParams.height = height
    requestLayout()
}

fun View.getLayoutHeight(): Int = layoutParams.height

fun View.setTopMargin(topMargin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        this.topMargin = topMargin
    }
    requestLayout()
}

fun View.getTopMargin(): Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

fun View.isVisibility() = visibility == View.VISIBLE

fun View.isNotShow() = !isShown

fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}

/**
 * 状态栏的高度
 */
inline fun Resources.getStatusBarHeight() = getDimensionPixelSize(
    getIdentifier(
        "status_bar_height",
        "dimen",
        "android"
    )
)
