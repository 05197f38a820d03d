/*
 * Runs the activity's handleSubmit in a new coroutine on its lifecycle scope for each click. The
 * coroutine is cancelled when that lifecycle is destroyed.
 */
package app.lease.onlinesign.capture.base

import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.lease.ui.activity.onlinsign.base.BaseQualificationActivity
import kotlinx.coroutines.launch

/**
 * 提交按钮点击时
 */
class SubmitClickListener(
    private val activity: BaseQualificationActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.lifecycleScope.launch {
            activity.handleSubmit()
        }
    }
}
