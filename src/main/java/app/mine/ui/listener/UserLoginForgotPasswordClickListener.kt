/*
 * Navigates from the login activity to the mine/user/password route without passing any arguments.
 */
package app.mine.ui.listener

import android.view.View
import cn.norranix.app.mine.ui.activity.UserLoginActivity
import cn.norranix.coresdk.router.findNavigator

class UserLoginForgotPasswordClickListener(

        private val activity: UserLoginActivity

) : View.OnClickListener {

    override fun onClick(v: View?) {

        activity.findNavigator().withPath("mine/user/password").navigate(null)

    }

}
