/*
 * Supplies an activity's support fragment manager as a no-argument function, read fresh on each
 * call.
 */
package cn.norranix.coresdk.router

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class ActivityFragmentManagerProvider(
        private val activity: FragmentActivity
) : () -> FragmentManager {

    override fun invoke(): FragmentManager {
        return activity.supportFragmentManager;
    }
}
