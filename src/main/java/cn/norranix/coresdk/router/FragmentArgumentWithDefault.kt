/*
 * Function object returning the fragment argument under key, or default when arguments, entry or
 * value is absent.
 */
package cn.norranix.coresdk.router

import androidx.fragment.app.Fragment

class FragmentArgumentWithDefault(
    private val fragment: Fragment,
    private val key: String,
    private val default: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return fragment.arguments?.get(key) ?: default
    }
}
