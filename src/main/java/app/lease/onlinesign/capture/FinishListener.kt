/*
 * Click handler that closes the held activity by calling finish on every click.
 */
package app.lease.onlinesign.capture

import android.view.View
import cn.norranix.app.lease.ui.activity.onlinsign.SignSuccessActivity

class FinishListener(val activity: SignSuccessActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
