/*
 * Forwards each click to the supplied action, passing the msvIdcardHand status view and the view
 * model's idcardHandStatus, which may be null.
 */
package app.lease.onlinesign.capture

import android.view.View
import cn.norranix.app.lease.ui.activity.onlinsign.SignUserInfoActivity
import cn.norranix.coresdk.baseui.widget.MultipleStatusView

/**
 * 手持身份证以点击时
 */
class IdCardHandClickListener(
    private val activity: SignUserInfoActivity,
    private val action: (MultipleStatusView, Int?) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        action(activity.binding.msvIdcardHand, activity.viewModel.idcardHandStatus)
    }
}
