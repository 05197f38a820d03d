package cn.norranix.app.mine.ui.listener

import android.content.Intent
import android.view.View
import app.common.info.AppInfo
import cn.norranix.app.common.ui.activity.MyWebActivity
import cn.norranix.app.mine.R
import cn.norranix.app.mine.ui.activity.AboutActivity
import cn.norranix.coresdk.component.ComponentHelper

/**
 * Opens the official website, the site root the app's web pages hang off, in the web page.
 */
class AboutWebsiteClickListener(private val activity: AboutActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val intent = Intent(activity, MyWebActivity::class.java)
        intent.putExtra("urlString", ComponentHelper.getService(AppInfo::class.java, "main").token)
        intent.putExtra("title", activity.getString(R.string.official_website))
        activity.startActivity(intent)
    }
}
