package cn.norranix.app.mine.ui.listener

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import cn.norranix.app.mine.R
import cn.norranix.app.mine.ui.activity.AboutActivity

/**
 * Copies the WeChat official account's name, which the row shows, so it can be searched in WeChat.
 */
class AboutWxClickListener(private val activity: AboutActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("wx", activity.getBinding().tvWx.text))
        activity.showShortToast(activity.getString(R.string.copied))
    }
}
