/*
 * Click handler that forwards every click to the held activity's handleAddEvaluation method.
 */
package app.lease.onlinesign.capture

import android.view.View
import cn.norranix.app.lease.ui.activity.onlinsign.SignSuccessActivity

class AddEvaluationListener(val activity: SignSuccessActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.handleAddEvaluation()
    }
}
