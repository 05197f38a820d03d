/*
 * On click, runs the activity's suspend handleCreate with preview on, inside the activity's
 * lifecycleScope.
 */
package app.lease.ui.sublet.listener

import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.lease.ui.activity.sublet.SubletEditActivity
import kotlinx.coroutines.launch

class SubletCreateClickListener(
    private val activity: SubletEditActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.lifecycleScope.launch { activity.handleCreate(preview = true) }
    }

}
