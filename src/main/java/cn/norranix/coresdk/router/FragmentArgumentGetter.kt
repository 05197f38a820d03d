/*
 * Function object that returns the fragment argument stored under key on each invoke, or null.
 */
package cn.norranix.coresdk.router

import androidx.fragment.app.Fragment

class FragmentArgumentGetter(private val fragment: Fragment, private val key: String) :
    () -> Any? {
    override operator fun invoke(): Any? {
        return fragment.arguments?.get(key)
    }
}
