/*
 * On click, requests a captcha through the captcha view model, using the phone value held by the
 * bind-phone view model.
 */
package app.mine.ui.click.phone

import android.view.View
import cn.norranix.app.mine.ui.activity.phone.BindPhoneActivity

class BindPhoneCaptchaClickListener(
    val activity: BindPhoneActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.captchaViewModel.requestNorranixCaptcha(
            mobile = activity.bindPhoneViewModel.phone.value
        )
    }
}
