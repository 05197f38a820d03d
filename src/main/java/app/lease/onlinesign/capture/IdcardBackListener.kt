/*
 * Click handler that passes the back-side status view and the view model's idcardBack to the
 * supplied statusCallback, leaving all handling to that callback.
 */
package app.lease.onlinesign.capture

import android.view.View
import cn.norranix.app.lease.ui.activity.onlinsign.SignUserInfoActivity
import cn.norranix.coresdk.baseui.widget.MultipleStatusView

class IdcardBackListener(
    val activity: SignUserInfoActivity,
    val statusCallback: (MultipleStatusView?, Any?) -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        statusCallback(activity.binding.msvIdcardBack, activity.viewModel.idcardBack)
    }
}
