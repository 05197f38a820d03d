/*
 * On click, runs the activity's handleCreate with preview off. SubletCreateClickListener makes the
 * same call with preview on.
 */
package app.lease.ui.sublet.listener

import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.lease.ui.activity.sublet.SubletEditActivity
import kotlinx.coroutines.launch

class SubletSaveClickListener(
    private val activity: SubletEditActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.lifecycleScope.launch { activity.handleCreate(preview = false) }
    }

}
