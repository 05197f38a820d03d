/*
 * On click, posts the on_finish_bind_phone event with the bind result's success flag, and only
 * then passes null data to the activity's navigator.
 */
package app.mine.ui.click.phone

import android.view.View
import cn.norranix.app.mine.ui.activity.phone.BindPhoneActivity
import cn.norranix.coresdk.router.findNavigator
import app.platform.postEvent

class BindPhoneFinishClickListener(
    val activity: BindPhoneActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        postEvent("on_finish_bind_phone", activity.bindPhoneViewModel.bindResult.success)
        activity.findNavigator().withData(null)
    }
}
