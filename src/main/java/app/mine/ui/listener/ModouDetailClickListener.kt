/*
 * Navigates from the Modou activity to the mine/modou/detail route without passing any arguments.
 */
package app.mine.ui.listener

import android.view.View
import cn.norranix.app.mine.ui.activity.ModouActivity
import cn.norranix.coresdk.router.findNavigator

class ModouDetailClickListener(

    private val activity: ModouActivity

): View.OnClickListener {

    override fun onClick(v: View) {

        activity.findNavigator().withPath("mine/modou/detail").navigate(null)

    }

}
