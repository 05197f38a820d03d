/*
 * On click, asks the auth view model for a captcha, using the current input value from the phone
 * view model.
 */
package app.mine.ui.click.phone

import android.view.View
import cn.norranix.app.mine.ui.activity.phone.UserPhoneAuthActivity

class UserPhoneAuthClickListener(
    val activity: UserPhoneAuthActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.authViewModel.requestCcCaptcha(
            mobile = activity.phoneViewModel.input.value
        )
    }
}
