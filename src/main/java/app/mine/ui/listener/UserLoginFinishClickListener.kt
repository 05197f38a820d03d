/*
 * Posts the on_finish_user_login event carrying the login live data's success value, then calls
 * withData with null on the activity's navigator.
 */
package app.mine.ui.listener

import android.view.View
import cn.norranix.app.mine.ui.activity.UserLoginActivity
import cn.norranix.coresdk.router.findNavigator
import app.platform.postEvent

class UserLoginFinishClickListener(

        private val activity: UserLoginActivity

) : View.OnClickListener {

    override fun onClick(v: View) {

        postEvent("on_finish_user_login", activity.userLoginViewModel.loginLiveData.success)

        activity.findNavigator().withData(null)

    }

}
