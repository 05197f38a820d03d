/*
 * Treats a click as a back press on the activity, so the activity's own back handling applies.
 */
package app.lease.onlinesign.capture.base

import android.view.View
import cn.norranix.app.lease.ui.activity.onlinsign.base.BasePayActivity

/**
 * 返回按钮单击事件
 */
class BackClickListener(private val activity: BasePayActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
