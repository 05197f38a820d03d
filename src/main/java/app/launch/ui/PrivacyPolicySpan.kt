/*
 * Clickable text link that opens MyWebActivity on the privacy policy page. It passes the page
 * address and title as extras and draws the link without an underline.
 */
package app.launch.ui

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import cn.norranix.app.common.ui.activity.MyWebActivity

/**
 * 消息对话框的文本链接 — 隐私协议。
 */
class PrivacyPolicySpan(val holder: PromptDialog.Builder) : ClickableSpan() {

    override fun onClick(view: View) {
        MyWebActivity()
        val intent = Intent(holder.context, MyWebActivity::class.java)
        intent.putExtra("urlString", "https://m.app.example/policy/privacy.html")
        intent.putExtra("title", "隐私协议")
        holder.context.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Keeps the default link colour, which is applied before the underline is turned off
        // below.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }

}
