/*
 * Opens the modou rule page by navigating to the /web route with a WebEntity built from
 * CommonWebUrlConst.modouRule under activity_transmit_data.
 */
package app.mine.ui.listener

import android.view.View
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.app.mine.ui.activity.ModouActivity
import cn.norranix.coresdk.baseui.entity.WebEntity
import cn.norranix.coresdk.router.findNavigator

class ModouWebClickListener(

        private val activity: ModouActivity

) : View.OnClickListener {

    override fun onClick(v: View) {

        activity.findNavigator().withPath("/web").putArg("activity_transmit_data", WebEntity(CommonWebUrlConst.modouRule)).navigate(null)

    }

}
