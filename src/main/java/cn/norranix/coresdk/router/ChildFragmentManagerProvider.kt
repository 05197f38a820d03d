/*
 * Supplies a fragment's child fragment manager as a no-argument function, read on each call.
 */
package cn.norranix.coresdk.router

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class ChildFragmentManagerProvider(
        private val fragment: Fragment
) : () -> FragmentManager {

    override fun invoke(): FragmentManager {
        return fragment.childFragmentManager;
    }
}
