/*
 * A non-cancelable fingerprint prompt with a tip text, a logo, a close button, and a switch button
 * whose clicks go to confirmListener. showError shows the failure tip and tints the tip and logo
 * red. After 500 ms on the main looper it restores the normal gray tip and untinted logo, then
 * runs the callback. showTips replaces the tip text and keeps the normal colors. Both methods read
 * the lazy binding, which requires onCreate's setContentView to have run, so call them only after
 * the dialog has been created.
 */
package cn.norranix.app.mine.ui.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.nav.ReflectUtils.invokeMethod
import app.nav.ReflectUtils.screenWidth
import app.mine.binding.SwitchTipsBinding
import cn.norranix.app.mine.R
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.getDrawableById
import cn.norranix.coresdk.baseui.util.getStringRes
import androidx.appcompat.app.AppCompatDialog as n

/**
 * @className FingerprintDialog
 * @description 指纹验证弹窗
 */
class FingerprintDialog(context: Context) : n(context, themeResId) {

    // Binds the first child of the content view through the generated static "bind" method
    val binding: SwitchTipsBinding by lazy {
        val rootView: ViewGroup = findViewById<ViewGroup>(android.R.id.content)!!
        check(rootView.childCount > 0) { "you can only invoke this after setContentView" }
        invokeMethod(
            SwitchTipsBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as SwitchTipsBinding
    }
    /**
     * Posts to the main looper, so the delayed reset in showError updates views on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    var confirmListener: View.OnClickListener? = null

    companion object {
        const val themeResId: Int = 0
    }

    init {
        // Done in init, before onCreate, so the background and animation apply from the first
        // show.
        window?.setBackgroundDrawable(getDrawableById(R.drawable.shape_dialog_background))
        window?.setWindowAnimations(R.style.anim_dialog_center)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_finger_print)
        // Width is 70% of the screen width, so 1080 px gives 756 px. Height is a fixed 170 dp.
        window?.setLayout((screenWidth * 0.7f).toInt(), 170.dpToPx())
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.apply {
            ivClose.setOnClickListener { dismiss() }
            // When confirmListener is null, the tap does nothing.
            tvSwitch.setOnClickListener { confirmListener?.onClick(it) }
        }
    }

    fun showError(callback: (() -> Unit)?) {
        binding.apply {
            tvTips.text = getStringRes(R.string.fingerprint_auth_failed_tips)
            val color = getColor(R.color.red)
            tvTips.setTextColor(color)
            ivLogo.imageTintList = ColorStateList.valueOf(color)
            ivLogo.invalidate()
        }

        // The reset and the callback run in the same delayed block, so the callback sees the
        // normal tip again.
        handler.postDelayed({
            binding.apply {
                tvTips.text = getStringRes(R.string.fingerprint_auth_tips)
                tvTips.setTextColor(getColor(R.color.text_gray))
                ivLogo.imageTintList = null
                ivLogo.invalidate()
            }
            callback?.invoke()
        }, 500)
    }

    fun showTips(text: CharSequence?) {
        // Null, empty or blank text leaves the current tip as it is, including a red error tip
        // that is still showing.
        if (text.isNullOrBlank()) return
        binding.apply {
            tvTips.text = text
            tvTips.setTextColor(getColor(R.color.text_gray))
            ivLogo.imageTintList = null
            ivLogo.invalidate()
        }
    }
}
