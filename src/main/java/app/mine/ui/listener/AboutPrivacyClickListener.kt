/*
 * Opens MyWebActivity on the privacy policy page, passing the page address under the urlString
 * extra and its title under the title extra.
 */
package app.mine.ui.listener

import android.content.Intent
import android.view.View
import cn.norranix.app.common.ui.activity.MyWebActivity
import cn.norranix.app.mine.ui.activity.AboutActivity

class AboutPrivacyClickListener(

        private val activity: AboutActivity

) : View.OnClickListener {

    override fun onClick(v: View) {

        // Inside apply, startActivity resolves to the AboutActivity, so the web screen is launched
        // from that activity.
        activity.apply {

            var intent = Intent(activity, MyWebActivity::class.java)

            intent.putExtra("urlString", "https://m.lease-app.example/policy/privacy.html")

            intent.putExtra("title", "隐私协议")

            startActivity(intent)

        }

    }

}
