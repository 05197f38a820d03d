/*
 * Requests a captcha through the activity's captchaViewModel, using the phone value currently held
 * in userLoginViewModel and passing false as the second argument.
 */
package app.mine.ui.listener

import android.view.View
import app.mine.viewmodel.CaptchaViewModel
import cn.norranix.app.mine.ui.activity.UserLoginActivity

class UserLoginSubmitClickListener(

        private val activity: UserLoginActivity

) : View.OnClickListener {

    override fun onClick(v: View?) {

        activity.captchaViewModel.requestCcCaptcha(

                activity.userLoginViewModel.phone.value,

                false

        )

    }

}
