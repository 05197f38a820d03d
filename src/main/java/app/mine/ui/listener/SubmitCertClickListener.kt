/*
 * Hands every click straight to the activity's handleSubmit; the listener keeps no state of its
 * own.
 */
package app.mine.ui.listener

import android.view.View
import cn.norranix.app.mine.ui.activity.StudentCertApplyActivity

/** Sends the checked certificate form. */
class SubmitCertClickListener(private val activity: StudentCertApplyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.handleSubmit()
    }
}
