/*
 * Dials the service phone; inside apply, this is the AboutActivity, which supplies both the
 * context and getString for service_phone.
 */
package app.mine.ui.listener

import android.view.View
import app.nav.ReflectUtils
import cn.norranix.app.mine.R
import cn.norranix.app.mine.ui.activity.AboutActivity

class AboutServicePhoneClickListener(

        private val activity: AboutActivity

) : View.OnClickListener {

    override fun onClick(v: View) {

        activity.apply { ReflectUtils.dial(this, getString(R.string.service_phone)) }

    }

}
