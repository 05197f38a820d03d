package app.mine.ui.listener

import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.mine.ui.activity.UserInfoActivity
import kotlinx.coroutines.launch

/**
 * Saves the profile: uploads a newly picked avatar first, then the user's fields.
 */
class SaveUserInfoClickListener(private val activity: UserInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.lifecycleScope.launch { activity.handleSaveUserInfo() }
    }
}
