package app.mine.ui.click.phone

import android.view.View
import androidx.appcompat.app.AppCompatDelegateImpl
import cn.norranix.app.mine.ui.activity.phone.BindPhoneActivity
import cn.norranix.coresdk.router.findNavigator

class BindPhoneFinishClickListener(
    val activity: BindPhoneActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The bind result's success flag is reported under this key before the navigator receives
        // null data.
        AppCompatDelegateImpl.i.P0(
            "on_finish_bind_phone",
            activity.bindPhoneViewModel.bindResult.success
        )
        activity.findNavigator().withData(data = null)
    }
}
