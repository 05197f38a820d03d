/*
 * Forwards every click to the login activity's handleWxLogin method.
 */
package app.mine.ui.listener

import android.view.View
import cn.norranix.app.mine.ui.activity.UserLoginActivity

class UserLoginWxClickListener(

        private val activity: UserLoginActivity

) : View.OnClickListener {

    override fun onClick(v: View) {

        activity.handleWxLogin()

    }

}
