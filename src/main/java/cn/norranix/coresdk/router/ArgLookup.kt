/*
 * Reads one keyed argument from a source; null if arguments are missing.
 */
package cn.norranix.coresdk.router

import app.navigator.BundleSource

class ArgLookup(private val source: BundleSource, private val key: String) : () -> Any? {
    override fun invoke(): Any? {
        return source.getArguments()?.get(key)
    }
}
