/*
 * Calls withData with null on the Modou activity's navigator; no route or arguments are set first.
 */
package app.mine.ui.listener

import android.view.View
import cn.norranix.app.mine.ui.activity.ModouActivity
import cn.norranix.coresdk.router.findNavigator

class ModouBackClickListener(

    private val activity: ModouActivity

): View.OnClickListener {

    override fun onClick(v: View) {

        activity.findNavigator().withData(null)

    }

}
