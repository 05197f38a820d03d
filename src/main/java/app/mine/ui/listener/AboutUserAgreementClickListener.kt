/*
 * Opens MyWebActivity on the user agreement page, passing the page address under the urlString
 * extra and its title under the title extra.
 */
package app.mine.ui.listener

import android.content.Intent
import android.view.View
import cn.norranix.app.common.ui.activity.MyWebActivity
import cn.norranix.app.mine.ui.activity.AboutActivity

class AboutUserAgreementClickListener(

        private val activity: AboutActivity

) : View.OnClickListener {

    override fun onClick(v: View) {

        // Inside apply, startActivity resolves to the AboutActivity, so the web screen is launched
        // from that activity.
        activity.apply {

            var intent = Intent(activity, MyWebActivity::class.java)

            intent.putExtra("urlString", "https://m.lease-app.example/policy/customer.html")

            intent.putExtra("title", "用户协议")

            startActivity(intent)

        }

    }

}
