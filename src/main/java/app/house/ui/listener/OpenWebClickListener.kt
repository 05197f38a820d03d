/*
 * Click handler that opens MyWebActivity through an explicit Intent built from the fragment's
 * context; unlike the router-based listeners beside it, it adds no extras.
 */
package app.house.ui.listener

import android.content.Intent
import android.view.View
import cn.norranix.app.ServiceHomeFragment
import cn.norranix.app.service.ui.activity.MyWebActivity

/**
 * 打开网页点击事件。
 */
class OpenWebClickListener(val fragment: ServiceHomeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = fragment.context
        MyWebActivity()
        fragment.startActivity(Intent(context, MyWebActivity::class.java))
    }


}
