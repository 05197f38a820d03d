/*
 * Holds a Celue together with a list of TanpingImage entries; both have defaults, so it can be
 * built with no arguments.
 */
package cn.norranix.app.common.entity

data class Tanping(
    val celue: Celue = Celue(),
    val tanping: List<TanpingImage> = ArrayList()
)
