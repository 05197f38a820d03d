/*
 * Reads one keyed argument, returning the default when arguments are missing or the value is null.
 */
package cn.norranix.coresdk.router

import app.navigator.BundleSource

class ArgLookupWithDefault(
        private val source: BundleSource,
        private val key: String,
        private val default: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return source.getArguments()?.get(key) ?: default;
    }
}
